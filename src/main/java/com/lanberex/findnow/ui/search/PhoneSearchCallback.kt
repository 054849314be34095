/*
 * Routes a phone-search reply into the search view model's LiveData. A result, taken either from a
 * successful body or from an error body that parses as SearchResponse, sets isLoading to false and
 * is posted to apiResponse. Meta errors and ApiError error bodies are posted to apiError instead.
 * Transport failures go to apiFailure.
 */
package com.lanberex.findnow.ui.search

import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.searchresponses.SearchResponse
import com.lanberex.findnow.data.repository.SearchRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PhoneSearchCallback(private val repository: SearchRepository, private val viewModel: SearchViewModel)
    : Callback<SearchResponse> {
    override fun onResponse(call: Call<SearchResponse>?, response: Response<SearchResponse>?) {
        response?.run {
            if (isSuccessful) {
                val result = body()?.result
                if (result != null) {
                    viewModel.isLoading.value = false
                    viewModel.apiResponse.value = result
                } else {
                    // This branch posts the repository's shared apiError object and does not touch
                    // isLoading.
                    body()?.meta?.errorCode?.let { errorCode ->
                        repository.apiError.errorCode = errorCode
                        // A missing message sets errorMessage to null.
                        repository.apiError.errorMessage = body()?.meta?.errorMessage
                        viewModel.apiError.value = repository.apiError
                    }

                }
            } else {
                // Error bodies of any other type, or null, are ignored and leave isLoading
                // unchanged.
                repository.parseErrorBody(this).let {
                    if (it is ApiError) {
                        // The auth check runs before the error is published to observers.
                        repository.checkIfAuthError(it)
                        viewModel.apiError.value = it
                    } else if (it is SearchResponse) {
                        val result = it.result
                        viewModel.isLoading.value = false
                        viewModel.apiResponse.value = result
                    }
                }
            }
        }
    }

    override fun onFailure(call: Call<SearchResponse>?, t: Throwable?) {
        t?.let {
            viewModel.isLoading.value = false
            viewModel.apiFailure.value = t.message
        }
    }
}
