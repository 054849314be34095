/*
 * Decides which verification screen fragment to show and which provider entries to keep, by
 * checking installed apps through PackageManager. factoryFragment maps each EvteTraScreen variant
 * to a fragment factory and falls back to NoProviderFragment. tidyUpThirdPartyApps drops known
 * third-party app entries whose app is not installed. The private map and list helpers filter
 * providers by validation method and install state.
 */
package com.evtetra.sdk.utils

import android.content.pm.PackageManager

import com.evtetra.sdk.base.BaseFragment
import com.evtetra.sdk.core.def.ValidationAppPackageName
import com.evtetra.sdk.core.def.ValidationMethod
import com.evtetra.sdk.core.model.response.init.ProviderListItem
import com.evtetra.sdk.ui.entercallernumber.EnterCallerNumberFragment
import com.evtetra.sdk.ui.flashcall.FlashCallFragment
import com.evtetra.sdk.ui.otp.CodeVerificationFragment
import com.evtetra.sdk.ui.otp.NumberValidationFragment
import com.evtetra.sdk.ui.otp.SendOtpCodeFragment
import com.evtetra.sdk.ui.thirdpartyinfo.ThirdPartyInfoFragment
import com.evtetra.sdk.ui.uimodel.EvteTraScreen
import com.evtetra.sdk.ui.verificationprovider.NoProviderFragment
import com.evtetra.sdk.ui.verificationprovider.ProviderFragment

private fun Map<ValidationMethod, ProviderListItem>.isExist(validation: ValidationMethod): Boolean {
    return this[validation] != null
}

/**
 * Returns true when at least one entry's app is installed; an empty map gives false.
 */
private fun Map<ValidationMethod, ProviderListItem>.isAllInstalled(packageManager: PackageManager): Boolean {
    val result = this.filter { provider ->
        packageManager.isAppInstalled(provider.value.appPackage)
    }
    return result.isNotEmpty()
}

private fun List<ProviderListItem>.filterValidProviders(packageManager: PackageManager): Map<ValidationMethod, ProviderListItem> {
    val validResult = mutableMapOf<ValidationMethod, ProviderListItem>()
    forEach { provider ->
        when (provider.validationMethod) {
            // OTP and flash call need no app and are always kept; other methods need their app
            // installed. When two providers share a method, the later one overwrites the earlier
            // one.
            ValidationMethod.OTP, ValidationMethod.FLASH_CALL -> {
                validResult[provider.validationMethod] = provider
            }
            else -> {
                if (packageManager.isAppInstalled(provider.appPackage)) {
                    validResult[provider.validationMethod] = provider
                }
            }
        }
    }
    return validResult
}

@JvmSynthetic
internal fun EvteTraScreen.factoryFragment(): BaseFragment<*, *> {
    return when (this) {
        is EvteTraScreen.CodeVerificationScreen -> {
            CodeVerificationFragment.newInstance(this.flow)
        }

        is EvteTraScreen.CallVerificationScreen -> {
            // With call permission, the flash-call screen handles the call itself; without it, the
            // user types the caller number. Both screens get the same send-call result.
            if (sendCallResultWithPermission.callPermission) {
                FlashCallFragment.newInstance(sendCallResultWithPermission.senCallResult)
            } else {
                EnterCallerNumberFragment.newInstance(sendCallResultWithPermission.senCallResult)
            }
        }

        is EvteTraScreen.InBoundSmsScreen -> {
            val inboundModel = sendOtpResult.inboundModel
            val sendOtpCodeFragment = inboundModel?.let {
                SendOtpCodeFragment.newInstance(it)
            }
            // A missing inbound model falls back to the no-provider screen instead of failing.
            sendOtpCodeFragment ?: NoProviderFragment.newInstance()
        }

        is EvteTraScreen.ThirdPartyScreen -> {
            ThirdPartyInfoFragment.newInstance()
        }

        is EvteTraScreen.AllProviderScreen -> {
            ProviderFragment.newInstance(this.screenType)
        }

        is EvteTraScreen.EmptyScreen -> {
            NoProviderFragment.newInstance()
        }

        is EvteTraScreen.OtpScreen -> {
            NumberValidationFragment.newInstance()
        }

        else -> NoProviderFragment.newInstance()
    }
}

@JvmSynthetic
internal fun List<ProviderListItem>.tidyUpThirdPartyApps(): List<ProviderListItem> {
    val packageNames = ValidationAppPackageName.values()
    // A working copy is filled so that removals never touch the receiver list.
    val thirdPartyApps = mutableListOf<ProviderListItem>().also {
        it.addAll(this)
    }
    // map is used only to loop; its result is thrown away. For each package name, only the first
    // matching entry is checked.
    packageNames.map { validationApp ->
        val index = thirdPartyApps.indexOfFirst { item ->
            item.appPackage == validationApp.packageName
        }
        // An entry is removed unless isInstall() returns true, so a null appPackage also leads to
        // removal.
        if (index != -1 && thirdPartyApps[index].appPackage?.isInstall() != true)
            thirdPartyApps.removeAt(index)
        index
    }
    return thirdPartyApps
}
