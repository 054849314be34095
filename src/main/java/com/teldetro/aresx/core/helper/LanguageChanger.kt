/*
 * Reloads static keys in the device's language after a locale change, but only when the global
 * config enables device language. It reads the current device locale, skips the reload if utils
 * already has that language, and otherwise runs the reload in the background on the IO dispatcher.
 */
package com.teldetro.aresx.core.helper

import android.content.Context
import android.os.Build
import com.orhanobut.logger.Logger
import com.teldetro.aresx.core.helper.config.AresXConfigObject
import com.teldetro.aresx.network.domain.StaticKeysUseCase
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class LanguageChanger(
    private val staticKeysUseCase: StaticKeysUseCase ,
    private val utils: AresXUtils
) {

    /**
     * A SupervisorJob means one failed child does not cancel the scope, so later calls can still
     * launch.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO) + job

    fun invoke(context: Context?) {
        Logger.d("LOCALE_CHANGED")
        if (AresXConfigObject.configData?.useDeviceLanguage == true) {
            // API 24 and newer use the first locale in the list, older versions use the single
            // locale, and a null context or locale ends the call.
            val locale: Locale =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) context?.resources?.configuration?.locales?.get(0) else context?.resources?.configuration?.locale)
                    ?: return
            if (utils.language == locale.language) return
            Logger.d("locale: $locale")
            // Starts the work without waiting, so invoke returns before the keys finish loading.
            scope.launch {
                Logger.d("start localization change")
                val language = locale.language
                staticKeysUseCase.invoke(language)
                Logger.d("finish localization change")
            }
        } else {
            Logger.d("App uses its own language settings. In order to use device language use AresXConfigData.useDeviceLanguage")
        }
    }
}
