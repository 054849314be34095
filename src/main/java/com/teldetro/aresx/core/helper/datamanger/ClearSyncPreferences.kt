/*
 * Removes every key from a mutable preferences object by calling clear().
 */
package com.teldetro.aresx.core.helper.datamanger

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.clearSyncPreferences() {
    clear()
}
