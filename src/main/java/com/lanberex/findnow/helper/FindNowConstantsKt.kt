/*
 * Keeps a private main-activity-open flag, false initially, behind a read-only property and an
 * explicit setter.
 */
@file:JvmName("FindNowConstantsKt")

package com.lanberex.findnow.helper

private var mainActivityOpen: Boolean = false

val isMainActivityOpen: Boolean
    get() = mainActivityOpen

fun setMainActivityOpen(isMainActivityOpen: Boolean) {
    mainActivityOpen = isMainActivityOpen
}
