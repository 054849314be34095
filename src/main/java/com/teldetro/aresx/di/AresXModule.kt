/*
 * Supplies Dagger with the app's shared helpers. A single AresXDataStore backs both AresXUtils and
 * AresXLocalization, and LanguageChanger is built on top of AresXUtils and an injected
 * StaticKeysUseCase. The Rx event handler wraps the injected FirebaseLogger. Every provider except
 * the analytics one is @Singleton, so those objects are created once per component and then
 * reused.
 */
package com.teldetro.aresx.di

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.teldetro.aresx.core.helper.AresXRxEventHandler
import com.teldetro.aresx.core.helper.AresXUtils
import com.teldetro.aresx.core.helper.FirebaseLogger
import com.teldetro.aresx.core.helper.LanguageChanger
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore
import com.teldetro.aresx.core.helper.localization.AresXLocalization
import com.teldetro.aresx.network.domain.StaticKeysUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object AresXModule {

    @Provides
    @Singleton
    fun provideAresXDataStore(@ApplicationContext context: Context): AresXDataStore =
        AresXDataStore(context)

    @Provides
    @Singleton
    fun provideAresXUtils(@ApplicationContext context: Context, aresXDataStore: AresXDataStore): AresXUtils =
        AresXUtils(context, aresXDataStore)

    @Provides
    @Singleton
    fun provideAresXLocalization(aresXDataStore: AresXDataStore): AresXLocalization =
        AresXLocalization(aresXDataStore)

    /**
     * Unscoped, so Dagger calls Firebase.analytics again on every injection.
     */
    @Provides
    fun provideFirebaseAnalytics(): FirebaseAnalytics = Firebase.analytics

    @Provides
    @Singleton
    fun provideAresRxEventHandler(fbLogger: FirebaseLogger): AresXRxEventHandler =
        AresXRxEventHandler(fbLogger)

    @Provides
    @Singleton
    fun provideLanguageChanger(staticKeysUseCase: StaticKeysUseCase, utils: AresXUtils): LanguageChanger =
        LanguageChanger(staticKeysUseCase, utils)
}
