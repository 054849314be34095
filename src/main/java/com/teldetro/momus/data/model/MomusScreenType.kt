/*
 * Lists three presentation styles: full screen, popup and bottom sheet.
 */
package com.teldetro.momus.data.model

enum class MomusScreenType {
    FULL_SCREEN,
    POPUP,
    BOTTOM_SHEET
}
