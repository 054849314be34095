/*
 * Small Android helpers: one launches a deep link as an ACTION_VIEW intent for a result, one
 * checks that five permissions are all granted, and one reads the text of the first clipboard
 * item.
 */
package com.evtetra.sdk.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity

@SuppressLint("QueryPermissionsNeeded")
internal fun FragmentActivity.startDeepLink(deepLink: String?, requestCode: Int): Boolean {
    // Any exception thrown while parsing or starting the activity, such as
    // ActivityNotFoundException when no app handles the link, becomes false instead of
    // propagating.
    return try {
        val uri = deepLink?.toUri()
        val deepLinkIntent = Intent(Intent.ACTION_VIEW, uri)
        startActivityForResult(deepLinkIntent, requestCode)
        true
    } catch (e: Exception) {
        false
    }
}

internal fun Context.isFlashCallPermissionsGranted(): Boolean {
    val permissions = arrayOf(
        Manifest.permission.INTERNET,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.CALL_PHONE,
        Manifest.permission.READ_CALL_LOG,
        Manifest.permission.ACCESS_NETWORK_STATE,
    )

    // True only when none of the listed permissions is denied; a single missing grant gives false.
    return permissions.none { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }
}

internal fun Context.getCopyText(): CharSequence? {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    return clipboard.primaryClip?.getItemAt(0)?.text
}
