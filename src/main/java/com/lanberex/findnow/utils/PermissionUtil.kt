/*
 * Builds TedPermission requests for location, storage and contacts, with denial dialogs that use
 * localized text. Each function adapts the caller's grant and deny lambdas through
 * setPermissionListener. On Android R and above, location is asked for in two stages: the
 * foreground request comes first, and its grant callback starts a second request for background
 * location. Only a grant of that second request reaches the caller's permissionGranted, while a
 * denial at either stage goes to permissionDenied.
 */
package com.lanberex.findnow.utils

import android.content.Context
import android.os.Build
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.teldetro.aresx.core.helper.localization.AresXLocalization

/**
 * Wraps two lambdas in a PermissionListener. Both default to no-ops, so a caller can leave out
 * either outcome.
 */
fun setPermissionListener(
    permissionGranted: () -> Unit = {},
    permissionDenied: (List<String>) -> Unit = {},
) = object : PermissionListener {
    override fun onPermissionGranted() {
        permissionGranted()
    }

    override fun onPermissionDenied(deniedPermissions: List<String>) {
        permissionDenied(deniedPermissions)
    }
}

/**
 * The permission list grows with the SDK level. For example, on API 33 it holds fine, coarse,
 * background and notifications, but background is filtered out of the first request, so the user
 * sees fine, coarse and notifications first and background afterwards.
 */
fun Context.locationPermissionDialog(
    aresXLocalization: AresXLocalization,
    permissionGranted: () -> Unit = {},
    permissionDenied: (List<String>) -> Unit = {}
) {
    // From R the background permission must be asked for on its own, after foreground access.
    val listener = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // The outer listener's grant handler starts the background-only request. The caller's
        // callbacks are attached to that inner request, so permissionGranted waits for both
        // stages.
        setPermissionListener({
            TedPermission.create()
                .setPermissionListener(setPermissionListener(permissionGranted, permissionDenied))
                .setDeniedMessage(aresXLocalization.getStaticKeyValue("PERMISSION_BACKGROUND_LOCATION_DESCRIPTION"))
                .setDeniedCloseButtonText(aresXLocalization.getStaticKeyValue("PERMISSION_CLOSE_BUTTON"))
                .setGotoSettingButtonText(aresXLocalization.getStaticKeyValue("PERMISSION_SETTINGS_BUTTON"))
                .setPermissions(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                .check()
        }, permissionDenied)
    } else {
        // Below R there is a single request, so the caller's lambdas are used directly.
        setPermissionListener(permissionGranted, permissionDenied)
    }

    // The branches are checked from newest to oldest SDK. Q adds background location, and TIRAMISU
    // adds the notification permission on top of that.
    val permissions = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            arrayOf(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                android.Manifest.permission.POST_NOTIFICATIONS
            )
        }
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
            arrayOf(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
        }
        else -> {
            arrayOf(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }
    }
    // On R and above, background location is stripped from this request and left to the chained
    // one. On Q it stays in this same request, and below Q it is absent.
    TedPermission.create()
        .setPermissionListener(listener)
        .setDeniedMessage(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                aresXLocalization.getStaticKeyValue("PERMISSION_BACKGROUND_LOCATION_DESCRIPTION")
            else
                aresXLocalization.getStaticKeyValue("PERMISSION_LOCATION_DESCRIPTION")
        )
        .setDeniedCloseButtonText(aresXLocalization.getStaticKeyValue("PERMISSION_CLOSE_BUTTON"))
        .setGotoSettingButtonText(aresXLocalization.getStaticKeyValue("PERMISSION_SETTINGS_BUTTON"))
        .setPermissions(
            *if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                permissions.filter { it != android.Manifest.permission.ACCESS_BACKGROUND_LOCATION }.toTypedArray()
            else
                permissions
        )
        .check()
}

/**
 * From TIRAMISU on, only READ_MEDIA_IMAGES is requested. Older versions ask for both external
 * storage read and write.
 */
fun Context.readWritePermissionDialog(
    aresXLocalization: AresXLocalization,
    permissionGranted: () -> Unit = {},
    permissionDenied: (List<String>) -> Unit = {},
) {
    val listener = setPermissionListener(permissionGranted, permissionDenied)
    TedPermission.create()
        .setPermissionListener(listener)
        .setDeniedMessage(aresXLocalization.getStaticKeyValue("PERMISSION_STORAGE_DESCRIPTION"))
        .setDeniedCloseButtonText(aresXLocalization.getStaticKeyValue("PERMISSION_CLOSE_BUTTON"))
        .setGotoSettingButtonText(aresXLocalization.getStaticKeyValue("PERMISSION_SETTINGS_BUTTON"))
        .setPermissions(
            *if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES)
            else
                arrayOf(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
        ).check()
}

/**
 * Asks for the single READ_CONTACTS permission, using the same listener adapter and dialog text
 * pattern as the other requests.
 */
fun Context.readContactsPermissionDialog(
    aresXLocalization: AresXLocalization,
    permissionGranted: () -> Unit = {},
    permissionDenied: (List<String>) -> Unit = {},
) {
    val listener = setPermissionListener(permissionGranted, permissionDenied)
    TedPermission.create()
        .setPermissionListener(listener)
        .setDeniedMessage(aresXLocalization.getStaticKeyValue("PERMISSION_CONTACT_DESCRIPTION"))
        .setDeniedCloseButtonText(aresXLocalization.getStaticKeyValue("PERMISSION_CLOSE_BUTTON"))
        .setGotoSettingButtonText(aresXLocalization.getStaticKeyValue("PERMISSION_SETTINGS_BUTTON"))
        .setPermissions(
            android.Manifest.permission.READ_CONTACTS
        ).check()
}
