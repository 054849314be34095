/*
 * Carries a single optional background color; when none is given it defaults to null.
 */
package com.evtetra.sdk

data class EvteTraTheme(val backgroundColor: Int? = null)
