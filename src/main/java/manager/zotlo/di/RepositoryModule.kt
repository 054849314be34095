package manager.zotlo.di

import manager.zotlo.models.ZotloEnvironment
import manager.zotlo.repository.ZotloRepository

internal object RepositoryModule {

    fun provideZotloRepository(apiKey: String, environment: ZotloEnvironment): ZotloRepository =
        ZotloRepository(NetworkModule.provideService(apiKey, environment == ZotloEnvironment.SANDBOX))
}
