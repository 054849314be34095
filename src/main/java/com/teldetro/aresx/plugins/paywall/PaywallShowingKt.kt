/*
 * Extension functions pass paywall actions to PaywallShowing.payWallClient and do nothing when
 * that client is null. showPaywall takes the receiver as the Activity, or uses a Fragment's host
 * Activity; any other receiver type is ignored without an error, unlike the ad helpers, which
 * throw.
 */
@file:JvmName("PaywallShowingKt")

package com.teldetro.aresx.plugins.paywall

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import java.lang.reflect.Field

fun PaywallShowing.showPaywall(action: String, extra: Bundle = bundleOf(), onError: (String) -> Unit = {}){
    when (this) {
        is Activity -> payWallClient?.showPaywall(
            this,
            action,
            extra,
            onError
        )
        is Fragment -> payWallClient?.showPaywall(
            requireActivity(),
            action,
            extra,
            onError
        )
    }
}

fun PaywallShowing.closePaywall(){
    payWallClient?.closePaywall()
}

fun PaywallShowing.consumeProduct(sku: String){
    payWallClient?.consumeProduct(sku)
}

fun PaywallShowing.setFonts(fields: Array<Field>){
    payWallClient?.setFontFields(fields)
}
