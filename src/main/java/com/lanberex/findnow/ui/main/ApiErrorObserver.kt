package com.lanberex.findnow.ui.main

import androidx.lifecycle.Observer

import com.lanberex.findnow.data.model.local.ApiError

class ApiErrorObserver(val activity: MainActivity) : Observer<ApiError> {
    override fun onChanged(e: ApiError) {
        // Null values are ignored, so clearing the LiveData shows no dialog.
        if (e != null)
            activity.showAlertDialog(ApiErrorDialog(this))
    }
}
