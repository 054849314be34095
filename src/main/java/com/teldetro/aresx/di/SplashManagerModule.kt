/*
 * Assembles AresXSplashManager in three singleton layers. First, the register, init and referrals
 * use cases are bundled into SplashManagerUseCaseParams. That bundle is then wrapped with
 * localization, utils and the Firebase logger into SplashManagerParams. Finally,
 * SplashManagerParams is combined with the application context and Gson to build the manager.
 * Because every provider is @Singleton, the manager and both parameter objects are created once
 * and shared by all injection sites.
 */
package com.teldetro.aresx.di

import android.content.Context
import com.google.gson.Gson
import com.teldetro.aresx.core.helper.AresXUtils
import com.teldetro.aresx.core.helper.FirebaseLogger
import com.teldetro.aresx.core.helper.localization.AresXLocalization
import com.teldetro.aresx.network.domain.InitUseCase
import com.teldetro.aresx.network.domain.ReferralsUseCase
import com.teldetro.aresx.network.domain.RegisterUseCase
import com.teldetro.aresx.splash.AresXSplashManager
import com.teldetro.aresx.splash.SplashManagerParams
import com.teldetro.aresx.splash.SplashManagerUseCaseParams
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object SplashManagerModule {

    @Provides
    @Singleton
    fun provideSplashManagerUseCaseParams(
        registerUseCase: RegisterUseCase,
        initUseCase: InitUseCase,
        referralsUseCase: ReferralsUseCase
    ): SplashManagerUseCaseParams {
        // Argument order follows the SplashManagerUseCaseParams constructor: register, init,
        // referrals.
        return SplashManagerUseCaseParams(registerUseCase, initUseCase, referralsUseCase)
    }

    @Provides
    @Singleton
    fun provideSplashManagerParams(
        splashManagerUseCaseParams: SplashManagerUseCaseParams,
        aresXLocalization: AresXLocalization,
        aresXUtils: AresXUtils,
        firebaseLogger: FirebaseLogger
    ): SplashManagerParams {
        return SplashManagerParams(
            splashManagerUseCaseParams,
            aresXLocalization,
            aresXUtils,
            firebaseLogger
        )
    }

    @Provides
    @Singleton
    fun provideSplashManagerModule(
        @ApplicationContext context: Context,
        gson: Gson,
        splashManagerParams: SplashManagerParams
    ): AresXSplashManager {
        // Only the application context reaches the manager, so the singleton never retains an
        // Activity.
        return AresXSplashManager(
            context,
            gson,
            splashManagerParams
        )
    }
}
