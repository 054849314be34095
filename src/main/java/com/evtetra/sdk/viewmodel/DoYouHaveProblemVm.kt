/*
 * Holds the problem screen's text as LiveData. showText launches one coroutine that posts the
 * localized strings in order. For changePhoneNumber it puts the user's formatted phone number into
 * a localized template in place of "%@". The phone number and country come from the user
 * repository, and the strings come from the localization repository. Both repositories are
 * resolved lazily from RepositoryModule.
 */
package com.evtetra.sdk.viewmodel

import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evtetra.sdk.core.di.RepositoryModule
import com.evtetra.sdk.core.repository.localization.LocalizationRepository
import com.evtetra.sdk.core.repository.user.UserRepository
import com.evtetra.sdk.ui.uimodel.DoYouHaveProblemScreenFlow
import com.evtetra.sdk.utils.formatPhoneNumber
import com.evtetra.sdk.utils.postText
import com.evtetra.sdk.utils.replaceSpannable
import kotlinx.coroutines.launch

internal class DoYouHaveProblemVm : VkBaseViewModel() {

    private val userRepository: UserRepository by lazy {
        RepositoryModule.userRepository
    }

    private val localizationRepository: LocalizationRepository by lazy {
        RepositoryModule.localizationRepository
    }

    val doYouHaveProblem = MutableLiveData<String>()

    val changePhoneNumber = MutableLiveData<SpannableString>()
    val useDifferentWay = MutableLiveData<String>()
    val getCodeAfterTimeOut = MutableLiveData<SpannableString>()
    val getCode = MutableLiveData<String>()

    private fun getUserPhoneNumberWithCountry(): String {
        return userRepository.getPhoneNumberWithCountryCode()
    }

    fun init(flow: DoYouHaveProblemScreenFlow) {
    }

    /**
     * Runs on viewModelScope's default dispatcher. The three texts are posted one after another,
     * in source order.
     */
    fun showText() =
        viewModelScope.launch {
            localizationRepository.postText("validation.phone.doYouHaveProblem", doYouHaveProblem)

            // The "%@" placeholder in the template is replaced by the stored phone number,
            // formatted for the user's country.
            localizationRepository.getString("validation.modal.changePhoneNumber")
                .replaceSpannable(
                    "%@",
                    getUserPhoneNumberWithCountry()
                        .formatPhoneNumber(userRepository.userCountry, null, true)
                ).run {
                    changePhoneNumber.postValue(this)
                }

            localizationRepository.postText("validation.otp.useDifferentWay", useDifferentWay)
        }
}
