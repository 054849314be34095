/*
 * Checks whether a Google Play services status code equals ConnectionResult.SUCCESS, and keeps a
 * companion LiveData, starting at false, that every instance shares.
 */
package com.lanberex.findnow.view.activity.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.common.ConnectionResult
import com.lanberex.findnow.data.repository.MainRepository
import javax.inject.Inject

class MainActivityViewModel @Inject constructor(
    private val repository: MainRepository
) : ViewModel() {

    fun checkPlayServices(resultCode: Int): Boolean {
        return (resultCode == ConnectionResult.SUCCESS)
    }

    companion object {
        val rateUsDismiss = MutableLiveData(false)
    }
}
