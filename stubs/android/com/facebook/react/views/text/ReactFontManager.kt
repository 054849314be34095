// Stand-in for React Native (com.facebook.react:react-android), whose AAR with its native JS engine cannot run here:
// the registry of custom typefaces by family and style.
package com.facebook.react.views.text

import android.graphics.Typeface

class ReactFontManager private constructor() {

    private val typefaces = HashMap<String, HashMap<Int, Typeface?>>()

    @Synchronized
    fun setTypeface(fontFamilyName: String, style: Int, typeface: Typeface?) {
        typefaces.getOrPut(fontFamilyName) { HashMap() }[style] = typeface
    }

    @Synchronized
    fun getTypeface(fontFamilyName: String, style: Int): Typeface? = typefaces[fontFamilyName]?.get(style)

    companion object {
        private val instance = ReactFontManager()

        @JvmStatic
        fun getInstance(): ReactFontManager = instance
    }
}
