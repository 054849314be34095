/*
 * Builds a view intent for the Play Store subscriptions page from the first SKU of the first
 * purchase and this app's package name, and returns null when there is no such SKU.
 */
@file:JvmName("SettingsFragmentKt")

package com.lanberex.findnow.view.fragment.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import manager.purchasekit.Purchase

internal fun Activity.subscriptionManagementIntent(subs: List<Purchase>): Intent? {
    return subs.firstOrNull()?.skus?.firstOrNull()?.let {
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse(
                String.format(
                    "https://play.google.com/store/account/subscriptions?sku=%s&package=%s",
                    it,
                    packageName
                )
            )
        )
    }
}
