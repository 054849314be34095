/*
 * Stores an integer status for each permission in shared preferences, using the permission name as
 * the key.
 */
package com.lanberex.findnow.utils.helper

import android.content.SharedPreferences

class PermissionManager(val pref: SharedPreferences)  {

    fun changePermissionStatus(permissionName: String, permissionStatus : Int){
        with(PreferenceHelper) { pref[permissionName] = permissionStatus }
    }

}
