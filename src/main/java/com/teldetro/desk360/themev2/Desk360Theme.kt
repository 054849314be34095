package com.teldetro.desk360.themev2

import android.graphics.Color

/**
 * Colours of the ticket-creation screen; the server's theme may replace the defaults.
 */
object Desk360Theme {
    var buttonBackgroundColor: Int = Color.parseColor("#FF3D5AFE")
    var buttonTextColor: Int = Color.WHITE
    var footerTextColor: Int = Color.parseColor("#FF6B7080")
    var uploadTextColor: Int = Color.parseColor("#FF3D5AFE")
    var fileNameTextColor: Int = Color.parseColor("#FF1F2330")

    fun update(colors: Map<String, String>) {
        fun parse(key: String, current: Int) =
            colors[key]?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: current
        buttonBackgroundColor = parse("button_background_color", buttonBackgroundColor)
        buttonTextColor = parse("button_text_color", buttonTextColor)
        footerTextColor = parse("footer_text_color", footerTextColor)
        uploadTextColor = parse("upload_text_color", uploadTextColor)
        fileNameTextColor = parse("file_name_text_color", fileNameTextColor)
    }
}
