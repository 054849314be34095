/*
 * Holds the popup's dismiss action, which posts true to the shared MainActivityViewModel LiveData
 * that RateUsActivity observes to finish itself.
 */
package com.lanberex.findnow.view.rateus

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanberex.findnow.view.activity.main.MainActivityViewModel
import javax.inject.Inject

class RateUsViewModel @Inject constructor() : ViewModel(){

    val rateUsViewDestroyed: MutableLiveData<Boolean> = MutableLiveData(false)
    fun onDismissClicked() {
        MainActivityViewModel.rateUsDismiss.postValue(true)
    }

}
