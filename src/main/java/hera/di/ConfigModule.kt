package hera.di

internal object ConfigModule {

    private val adMobConfiguration by lazy { AdMobConfiguration() }

    fun provideAdMobConfiguration(): AdMobConfiguration = adMobConfiguration
}
