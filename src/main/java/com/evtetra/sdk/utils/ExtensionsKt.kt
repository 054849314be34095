/*
 * Small internal helpers for the SDK: integer and time formatting, mapping provider settings to
 * screen types, checking installed apps and resolvable intents, building an SMS intent, and
 * fragment back-stack and animation shortcuts. mapInstallStatus and String.isInstall both go
 * through isAppInstalled and take their context from ContextModule.provideContext.
 */
package com.evtetra.sdk.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.util.TypedValue
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.evtetra.sdk.core.def.ValidationAppPackageName
import com.evtetra.sdk.core.def.ValidationMethod
import com.evtetra.sdk.core.di.ContextModule
import com.evtetra.sdk.core.model.response.init.ForceMsisdnFirstButtonViewType
import com.evtetra.sdk.core.model.response.init.ProviderListItem
import com.evtetra.sdk.core.model.response.otp.InboundModel
import com.evtetra.sdk.ui.uimodel.ProviderScreenType
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Integer division truncates, so 3.percentageOf(8) gives 300 / 8 = 37; a total of 0 throws
 * ArithmeticException.
 */
internal fun Int.percentageOf(total: Int): Int = this * 100 / total

internal fun Int.toDp(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics
    ).roundToInt()
}

/**
 * Minutes are not capped at 60, so 125000 ms gives seconds 125 % 60 = 5 and minutes 2, formatted
 * as 02:05, while 3600000 ms gives 60:00.
 */
internal fun Long.formatMillis(pattern: String = "%02d:%02d"): String {
    val seconds = this / 1_000L % 60L
    val minutes = this / 1_000L / 60L

    return pattern.format(minutes, seconds)
}

internal fun Int.formatSeconds(): String {
    return (this * 1_000L).formatMillis()
}

internal fun Long.toMinutes(): Long = TimeUnit.MILLISECONDS.toMinutes(this)

internal fun Long.toSeconds(): Long = this * 1000

internal fun <K, V : Any> Map<K, V>.toValueList(): List<V> = this.values.toList()

internal infix fun <T : Any> List<T>.isDifference(list: List<T>): Boolean = this == list

internal fun ForceMsisdnFirstButtonViewType.decideViewType(): ProviderScreenType =
    when (this) {
        ForceMsisdnFirstButtonViewType.RADIO_BUTTON -> ProviderScreenType.RadioButtonScreenType
        ForceMsisdnFirstButtonViewType.CLASSIC_BUTTON -> ProviderScreenType.ButtonScreenType
    }

/**
 * True only for exactly one provider whose method is OTP; an empty list gives false because size
 * is checked before index 0 is read.
 */
internal val List<ProviderListItem>.isCanOpenOtpFlow
    get(): Boolean = size == 1 && get(0).validationMethod == ValidationMethod.OTP

/**
 * Keys are enum names lowercased with the English locale, so device language does not change them;
 * values are 1 when the package is installed and 0 otherwise.
 */
internal fun Array<ValidationAppPackageName>.mapInstallStatus(): Map<String, Int> {
    val map = HashMap<String, Int>()
    this.forEach {
        map[it.name.lowercase(Locale.ENGLISH)] = ContextModule.provideContext().packageManager
            .let { packageManager -> if (packageManager.isAppInstalled(it.packageName)) 1 else 0 }
    }
    return map
}

/**
 * Lets startIfExist skip startActivity when no activity resolves the intent, instead of throwing
 * ActivityNotFoundException.
 */
internal infix fun PackageManager.isExist(intent: Intent): Boolean =
    intent.resolveActivity(this) != null

internal infix fun Intent.startIfExist(context: Context) {
    if (context.packageManager.isExist(this@startIfExist)) {
        context.startActivity(this@startIfExist)
    }
}

internal infix fun Intent.isExist(context: Context): Boolean =
    context.packageManager.isExist(this@isExist)

internal fun InboundModel.toSmsIntent(): Intent {
    return Intent(Intent.ACTION_SENDTO).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        data = Uri.parse("smsto:" + phoneNumber)
        putExtra("sms_body", smsMessage)
    }
}

internal fun FragmentManager.popAllBackStack() {
    popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
}

internal fun FragmentTransaction.addDefaultAnimations() {
    setCustomAnimations(
        com.evtetra.sdk.R.anim.vk_slide_in_right,
        com.evtetra.sdk.R.anim.vk_slide_out_left,
        com.evtetra.sdk.R.anim.vk_slide_in_right,
        com.evtetra.sdk.R.anim.vk_slide_out_left
    )
}

internal fun String.isInstall(): Boolean =
    ContextModule.provideContext().packageManager.isAppInstalled(this)

/**
 * Null or empty names return false without a lookup, and any exception from getPackageInfo, such
 * as NameNotFoundException, also gives false.
 */
internal infix fun PackageManager.isAppInstalled(packageName: String?): Boolean =
    if (packageName.isNullOrEmpty()) {
        false
    } else {
        try {
            getPackageInfo(packageName, 0)
            true
        } catch (e: Exception) {
            false
        }
    }
