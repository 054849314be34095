/*
 * Backs a phone-number search screen. searchPhoneNumber validates the number in userPhone, builds
 * a request from circleType, userPhone and selectedCode, and publishes the repository's answer
 * through searchResult, or a parsed error through searchPhoneErrorResponse. The view must set
 * userPhone, selectedCode and circleType before calling it, because each is read with a non-null
 * assertion. checkPhoneNumberHasCurrentUser compares an entered number against the stored profile
 * phone, and firebaseSecurity passes a repository success flag to a callback.
 */
package com.lanberex.findnow.view.fragment.search

import android.os.Build
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanberex.findnow.data.network.ApiException
import com.lanberex.findnow.data.repository.SearchRepository
import com.lanberex.findnow.helper.Utils
import com.lanberex.findnow.model.request.SearchPhoneRequest
import com.lanberex.findnow.model.response.ProfileData
import com.lanberex.findnow.model.response.SearchPhoneErrorResponse
import com.lanberex.findnow.model.response.SearchPhoneResponse
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.json.JSONObject

class SearchViewModel @Inject constructor(private val searchRepository: SearchRepository,
                                          private val aresXDataStore: AresXDataStore) : ViewModel() {
    private val gson = Gson()
    /**
     * Receives the validation message when the phone fails a check; it starts empty.
     */
    private val _error = MutableLiveData("")
    val _searchPhoneErrorResponse = MutableLiveData<SearchPhoneErrorResponse>()
    val searchPhoneErrorResponse: LiveData<SearchPhoneErrorResponse>
        get() = _searchPhoneErrorResponse
    private val _searchResult = MutableLiveData<SearchPhoneResponse>()
    val selectedCode = MutableLiveData("")
    val userPhone = MutableLiveData("")
    var circleType = MutableLiveData<String>()
    /**
     * True on Android 10 (API 29) and later, fixed when the view model is created.
     */
    val useBackgroundLocation: LiveData<Boolean> = MutableLiveData(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
    var isJustFamily = MutableLiveData(false)
    val searchResult: LiveData<SearchPhoneResponse>
        get() = _searchResult
    /**
     * Prefix added in checkPhoneNumberHasCurrentUser; only "+90" causes a leading zero to be
     * stripped.
     */
    var countryCodeAsNumber = "+90"

    fun searchPhoneNumber() {
        val userPhone = userPhone.value!!.toString()
        val selectedCode = selectedCode.value!!.toString()
        // The format check runs before the length check, and each failure sets its own message
        // with no request sent.
        if (with(Utils) { userPhone.isValidPhone() }) {
            if (with(Utils) { userPhone.isValidCharCount() }) {
                // circleType.value!! throws if the view never set a circle type.
                val body = SearchPhoneRequest(circleType.value!!, userPhone, selectedCode);
                viewModelScope.launch {
                    try {
                        val response = searchRepository.searchPhone(body)
                        _searchResult.value = response
                    } catch (e: ApiException) {
                        try {
                            // The ApiException message is expected to hold the error body as JSON;
                            // if it doesn't parse, an empty error response is posted, which shows
                            // the general error.
                            val errorJsonObject = JSONObject(e.message)
                            val errorResponse = gson.fromJson(
                                errorJsonObject.toString(),
                                SearchPhoneErrorResponse::class.java
                            )
                            _searchPhoneErrorResponse.value = errorResponse

                        } catch (e: Exception) {
                            Log.e("SEARCHERROR_RESPONSE", e.message.toString())
                            _searchPhoneErrorResponse.value = SearchPhoneErrorResponse("", "", "", null)
                        }

                    }
                }

            } else {
                _error.value = "Please enter between 7 and 15 digit"
            }
        } else {
            _error.value = "Invalid Phone"
        }
    }

    /**
     * For "+90" and "05321234567", the leading zero is dropped, giving "+905321234567". The result
     * is true when that string contains the stored phone, so a stored number without a country
     * code also matches.
     */
    fun checkPhoneNumberHasCurrentUser(enteredPhoneNumber: String): Boolean {
        var userEnteredPhoneNumber = enteredPhoneNumber
        if (countryCodeAsNumber == "+90" && userEnteredPhoneNumber.startsWith("0")) {
            userEnteredPhoneNumber = userEnteredPhoneNumber.substring(1)
        }
        val finalUsersPhone = (countryCodeAsNumber + userEnteredPhoneNumber).trim()
        val user = aresXDataStore.getSyncDataObject<ProfileData?>("user", null, TypeToken.get(ProfileData::class.java))
        return finalUsersPhone.contains(user?.profile?.phone?.trim().toString())
    }

    /**
     * The callback runs inside the coroutine once the repository call returns, so callers get the
     * flag asynchronously.
     */
    fun firebaseSecurity(responseFunction: (Boolean) -> Unit) {
        viewModelScope.launch {
            try {
                val response = searchRepository.firebaseSecurityResponse()
                responseFunction(response.success)
            } catch (e: Exception) {
                // Failures are ignored; the callback is simply not invoked.
            }
        }
    }
}
