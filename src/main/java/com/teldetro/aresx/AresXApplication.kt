/*
 * Sets up logging and then ads when the app starts, and reapplies the language through the
 * injected LanguageChanger on every configuration change. Ad setup reads the global config object.
 * Without config data or a Hera API key it does nothing. With auto-init on it starts Hera with the
 * debug flag, which is false when unset, and otherwise it only publishes AdsReady.
 */
package com.teldetro.aresx

import android.app.Application
import android.content.res.Configuration
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.FormatStrategy
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.teldetro.aresx.core.events.ad.AdEvent
import com.teldetro.aresx.core.events.ad.AdEventNotifier
import com.teldetro.aresx.core.helper.LanguageChanger
import com.teldetro.aresx.core.helper.config.AresXConfigObject
import hera.Hera
import javax.inject.Inject

abstract class AresXApplication : Application() {
    @Inject
    lateinit var languageChanger: LanguageChanger

    override fun onCreate() {
        super.onCreate()
        startLogger()
        initAds()
    }

    private fun initAds(){
        // A null here stops setup, so neither Hera.init nor the AdsReady event happens.
        val configData = AresXConfigObject.configData ?: return
        val heraApiKey = configData.heraApiKey ?: return
        if (configData.adsAutoInit) {
            Hera.init(heraApiKey, configData.isDebuggable ?: false)
        } else AdEventNotifier.publish(AdEvent.AdsReady)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // languageChanger is lateinit, so it must be injected before any configuration change
        // reaches this call.
        languageChanger.invoke(this)
    }

    private fun startLogger() {
        Logger.addLogAdapter(AndroidLogAdapter())
        val formatStrategy: FormatStrategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(true)  // Whether to show thread info or not
            .methodCount(2)         // How many method lines to show
            .methodOffset(7)        // Skips some method invokes in stack trace
            .tag("AresX_LOG")   // Global tag for every log
            .build()

        Logger.addLogAdapter(AndroidLogAdapter(formatStrategy))
        // This third adapter accepts every priority and tag, and every log call goes to all three
        // adapters, so one message can show up several times.
        Logger.addLogAdapter(object : AndroidLogAdapter() {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return true
            }
        })
    }
}
