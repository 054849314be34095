/*
 * Extension that removes every key from a mutable DataStore preferences object.
 */
package com.teldetro.aresx.core.helper.datamanger

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.clearPreferences() {
    clear()
}
