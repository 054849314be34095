/*
 * Each time the observed ApiError changes, this asks MainActivity to show an alert that
 * ApiErrorDialog configures.
 */
package com.lanberex.findnow.ui.main

import androidx.lifecycle.Observer

import com.lanberex.findnow.data.model.local.ApiError

class ApiErrorObserver(val activity: MainActivity) : Observer<ApiError> {
    override fun onChanged(apiError: ApiError) {
        if (apiError != null)
            activity.showAlertDialog(ApiErrorDialog(this))
    }
}
