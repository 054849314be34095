/*
 * Turns an IOException from a Preferences flow into one empty snapshot after printing it, so
 * collection continues; every other throwable is rethrown unchanged.
 */
package com.teldetro.aresx.core.helper.datamanger

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal inline suspend fun FlowCollector<Preferences>.readFloatFlowCatch(e: Throwable) {
    if (e is IOException){
        e.printStackTrace()
        emit(emptyPreferences())
    } else {
        throw e
    }

}
