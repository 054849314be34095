/*
 * Runs a phone-number search through the repository's API service and exposes its progress,
 * results, server errors and network failures as separate LiveData streams for an observing
 * screen. The request is enqueued asynchronously, and each callback branch that posts an outcome
 * clears the loading flag first. The class also turns a JSON contact array into objects and
 * records a screen-view event with two analytics loggers.
 */
package com.lanberex.findnow.ui.contactlist

import android.content.SharedPreferences
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.modelforpost.ContactForPost
import com.lanberex.findnow.data.model.remote.modelforpost.SearchForPost
import com.lanberex.findnow.data.model.remote.searchresponses.SearchResponse
import com.lanberex.findnow.data.model.remote.searchresponses.SearchResult
import com.lanberex.findnow.data.repository.SearchRepository
import com.lanberex.findnow.utils.Constants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContactListViewModel constructor(
    private val searchRepository: SearchRepository,
    private val logger: AppEventsLogger,
    private val sharedPref: SharedPreferences
) : ViewModel() {

    /**
     * Observers show progress while this is true; the search sets it before enqueueing.
     */
    var isLoading = MutableLiveData<Boolean>()
    var apiFailure: MutableLiveData<String> = MutableLiveData()
    var apiError: MutableLiveData<ApiError> = MutableLiveData()
    var apiResponseFromSearch: MutableLiveData<SearchResult> = MutableLiveData()
    lateinit var lastClickedQueryItem: HashMap<String, String>
    var circleType = "friendship"

    fun doQueryhWithPhone(phone: HashMap<String, String>) {
        // only the first entry is used
        val phoneToQuery = phone.entries.first().value
        //isLoading.value=false is set again in the response and failure callbacks
        isLoading.value = true
        isLoading.value = true
        // Retrofit delivers these callbacks on the Android main thread, which is what allows the
        // plain value assignments below.
        searchRepository.apiService.search(
            SearchForPost(phoneToQuery, Constants.carrierCountryCode, Constants.circleType)
        ).enqueue(object : Callback<SearchResponse> {
            override fun onResponse(call: Call<SearchResponse>?, response: Response<SearchResponse>?) {
                // A null response posts nothing, so isLoading stays true.
                if (response == null) return
                if (response.isSuccessful) {
                    // The return skips the meta check; if the body has neither a result nor an
                    // error code, nothing is posted and loading stays true.
                    response.body()?.result?.let {
                        isLoading.value = false
                        apiResponseFromSearch.value = it
                        return
                    }
                    // a successful response without a result carries an error code in its meta
                    response.body()?.meta?.errorCode?.let {
                        // This mutates the repository's own apiError object, so the same instance
                        // is posted on every such error.
                        searchRepository.apiError.errorCode = it
                        searchRepository.apiError.errorMessage = response.body()?.meta?.errorMessage
                        val repositoryError = searchRepository.apiError
                        isLoading.value = false
                        apiError.value = repositoryError
                    }
                } else {
                    // The parsed error body may be an ApiError or a SearchResponse; any other type
                    // falls through without clearing the loading flag.
                    val parsed = searchRepository.parseErrorBody(response)
                    if (parsed is ApiError) {
                        // The auth check runs before the error reaches observers.
                        searchRepository.checkIfAuthError(parsed)
                        isLoading.value = false
                        apiError.value = parsed
                    } else if (parsed is SearchResponse) {
                        isLoading.value = false
                        apiResponseFromSearch.value = parsed.result
                    }
                }
            }

            // A null throwable posts nothing.
            override fun onFailure(call: Call<SearchResponse>?, t: Throwable?) {
                if (t != null) {
                    isLoading.value = false
                    apiFailure.value = t.message
                }
            }
        })
    }

    /**
     * An empty string returns null without calling Gson, while "[]" parses to an empty list.
     */
    fun convertToListFromJson(jsonContacts: String): List<ContactForPost>? {
        if (jsonContacts.isNotEmpty()) {
            // The TypeToken keeps the ContactForPost element type, which erasure would otherwise
            // drop.
            val mapType = object : TypeToken<List<ContactForPost>>() {}.type
            return Gson().fromJson<List<ContactForPost>>(jsonContacts, mapType)
        } else return null
    }

    /**
     * Each call logs one Answers content view and one Facebook viewed-content event.
     */
    fun sendLogEvent() {
        Answers.getInstance().logContentView(ContentViewEvent().putContentName("Phone Contacts"))
        val params = Bundle()
        params.putString(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, "Create Profile Tab")
        logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params)
    }
}
