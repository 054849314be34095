/*
 * Declares an empty class with no members or behaviour.
 */
package com.lanberex.findnow.ui.settigns

class SettingsHandlers()
