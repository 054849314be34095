package kairos.core.react

import android.graphics.Typeface
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import kairos.core.helper.LogHelper

/**
 * Lets the page register a font file it downloaded under a family name.
 */
class DynamicFontsModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String = "DynamicFonts"

    @ReactMethod
    fun loadFontFromFile(name: String, filePath: String) {
        try {
            val typeface = Typeface.createFromFile(filePath)
            MultipleCustomFontHelper.setFontToReact(name, typeface.style, typeface)
        } catch (e: Exception) {
            LogHelper.logError("FontException", "Font file not found: $filePath")
        }
    }
}
