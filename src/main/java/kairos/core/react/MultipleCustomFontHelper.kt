/*
 * Registers typefaces with React Native's font manager from three sources: bundled font resources,
 * font files stored earlier in the app's external files directory, and files downloaded from each
 * font's url. setTypeFaceForReact resets the shared lists, loads bundled fonts from the given
 * resource fields, and controlLocalfonts registers incoming fonts that match a bundled name. The
 * rest go to compareWithLocal, which reads the list saved with Paper under "LOCAL_FONTS" and, by
 * updatedAt, either loads the stored file or queues a download. The lists and context are object
 * state shared by these steps.
 */
package kairos.core.react

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import androidx.core.content.res.ResourcesCompat
import com.facebook.react.views.text.ReactFontManager
import com.github.kittinunf.fuel.Fuel
import io.paperdb.Paper
import java.io.File
import java.io.IOException
import java.lang.reflect.Field
import kairos.core.helper.LogHelper
import kairos.core.models.CustomFont
import kairos.core.models.MultipleDynamicFont

@Suppress("SENSELESS_COMPARISON")
object MultipleCustomFontHelper {

    val fontUrl = "https://www.1001fonts.com/download/font/alex-brush.regular.ttf"
    var context: Context? = null
    /**
     * Holds incoming fonts that matched a bundled resource by name.
     */
    private val clearFontsFromClient = arrayListOf<CustomFont>()
    /**
     * Starts as every incoming font; after removeAll it holds only those with no bundled match.
     */
    private val clearFontsFromServerSide = arrayListOf<CustomFont>()

    /**
     * Collects bundled fonts; retrieveFontNames returns this same list rather than a new one.
     */
    private val typeFaces = arrayListOf<MultipleDynamicFont>()

    fun setTypeFaceForReact(context: Context, fontFields: Array<Field>, fonts: ArrayList<CustomFont>) {
        this.context = context
        // Clearing first keeps fonts from an earlier call out of this call's matching.
        clearFontsFromClient.clear()
        clearFontsFromServerSide.clear()
        typeFaces.clear()

        val bundledTypeFaces = retrieveFontNames(fontFields, context)
        controlLocalfonts(fonts, bundledTypeFaces)
    }

    private fun retrieveFontNames(fontFields: Array<Field>, context: Context): ArrayList<MultipleDynamicFont> {
        try {
            fontFields.forEach {
                try {
                    Log.i("TAG", it.name)
                    // Each field is read statically as an int resource id; a field that fails to
                    // read or load is logged and skipped.
                    val typeFace = ResourcesCompat.getFont(context, it.getInt(null))
                    typeFaces.add(MultipleDynamicFont(typeFace, it.name))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }catch (e : IOException){
            e.printStackTrace()
        }
        return typeFaces
    }

    private fun controlLocalfonts(fonts: ArrayList<CustomFont>, typeFaces: ArrayList<MultipleDynamicFont>) {
        fonts.forEach { served ->
            clearFontsFromServerSide.add(served)
            for (bundled in typeFaces) {
                // Names are compared exactly; the first bundled match ends the search for that
                // font.
                if (served.name == bundled.typeName) {
                    clearFontsFromClient.add(served)
                    // A bundled match with a null typeface still counts as matched, but nothing is
                    // registered for it.
                    bundled.typeFace?.style?.let {
                        setFontToReact(bundled.typeName, it, bundled.typeFace)
                    }
                    break
                }
            }
        }
        // For example, incoming A, B, C with only B bundled leaves A and C.
        clearFontsFromServerSide.removeAll(clearFontsFromClient)
        compareWithLocal(clearFontsFromServerSide)
    }

     private fun downloadFonts(fonts: ArrayList<CustomFont>) {
        val dir = context?.getExternalFilesDir("DeepWallFonts")
        fonts.forEach { it ->
            val target = fontFile(dir, it.name) ?: run {
                LogHelper.logError("FontException", "Invalid font name")
                return@forEach
            }
            // The download runs asynchronously; the response callback loads the written file and
            // registers it, logging rather than throwing on failure.
            Fuel.download(it.url)
                .fileDestination { _, _ ->
                    target
                }
                .progress { _, _ -> }
                .response { _ ->
                    try {
                        val newFont = Typeface.createFromFile(target)
                        setFontToReact(it.name, newFont.style, newFont)
                    } catch (exception: Exception) {
                        LogHelper.logError("FontException", "Font file not found")
                    }
                }
        }
    }

    private fun compareWithLocal(customFont: ArrayList<CustomFont>) {
        // A failed read falls back to an empty list, which, like null, sends every font to
        // download.
        val localFonts = try {
            Paper.book().read<ArrayList<CustomFont>>("LOCAL_FONTS")
        } catch (ex: Exception) {
            arrayListOf()
        }

        val needToBeDownloaded = arrayListOf<CustomFont>()

        if (localFonts != null && localFonts.isNotEmpty()) {

            customFont.forEach { served ->
                var checker = false
                localFonts.forEach { local ->
                    if (served.name == local.name) {
                        // A stored entry at least as new is reused from disk: stored 5 with
                        // incoming 5 is reused, incoming 6 is downloaded. If loading fails, the
                        // font is queued here once, since checker is still set.
                        if (local.updatedAt >= served.updatedAt) {
                            try {
                                val dir = context?.getExternalFilesDir("DeepWallFonts")
                                val fontPath = fontFile(dir, local.name) ?: throw IOException("Invalid font name")
                                val newFont = Typeface.createFromFile(fontPath)
                                setFontToReact(local.name, newFont.style, newFont)
                            } catch (ex: Exception) {
                                needToBeDownloaded.add(served)
                            }
                            checker = true
                        } else {
                            // An outdated stored font does not count as a match
                            checker = false
                        }
                    }
                }
                // An incoming font with no stored match, or whose stored entry is outdated, is
                // downloaded from its incoming url.
                if (!checker) {
                    needToBeDownloaded.add(served)
                }
            }
            downloadFonts(needToBeDownloaded)
        } else {
            downloadFonts(customFont)
        }
        // Saves the unmatched incoming fonts as the local record; this runs right after downloads
        // start, without waiting for them to finish.
        Paper.book().write("LOCAL_FONTS", customFont)
    }

    private fun fontFile(dir: File?, name: String): File? {
        return try {
            val file = File(dir, "$name.ttf")
            // With a null dir, both the file and the base resolve against the working directory.
            val base = (dir ?: File("")).canonicalFile
            // Appending the separator requires the file to lie inside the directory, so a name
            // like "../x" or a sibling directory sharing the prefix gives null.
            if (file.canonicalFile.path.startsWith(base.path + File.separator)) file else null
        } catch (e: IOException) {
            null
        }
    }

    internal fun setFontToReact(fontName: String, style: Int, typeface: Typeface?) {
        // Every font is registered under the normal style
        ReactFontManager.getInstance().setTypeface(fontName, Typeface.NORMAL, typeface)
    }
}
