/*
 * Shows the rate-us popup as an activity whose layout, dialog theme and popup screen type are
 * supplied to the inherited base, and binds RateUsViewModel to the layout. It closes itself in
 * three ways: a true value on the shared dismiss LiveData, a rate result, or an error callback,
 * each after the base handling runs.
 */
package com.lanberex.findnow.view.rateus

import android.os.Bundle
import androidx.activity.viewModels
import com.lanberex.findnow.R
import com.lanberex.findnow.databinding.ActivityRateUsBinding
import com.lanberex.findnow.view.activity.main.MainActivityViewModel
import com.teldetro.momus.data.model.MomusScreenType
import dagger.hilt.android.AndroidEntryPoint

@Suppress("unused")
@AndroidEntryPoint
class RateUsActivity : Hilt_RateUsActivity() {

    private val rateUsViewModel: RateUsViewModel by viewModels()

    override fun provideLayoutId() = R.layout.activity_rate_us
    override fun dialogTheme() = R.style.Momus_MomusDialogPopup
    override fun momusType() = MomusScreenType.POPUP

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe call skips this assignment when binding is null, leaving the layout without a
        // view model.
        binding?.viewModel = rateUsViewModel
        // Dismissal comes through the shared MainActivityViewModel.rateUsDismiss LiveData, which
        // RateUsViewModel sets; only a true value closes this screen. A dismissal of an earlier
        // popup is not this one's.
        MainActivityViewModel.rateUsDismiss.value = false
        MainActivityViewModel.rateUsDismiss.observe(this) {
            if (it) finish()
        }
    }

    override fun onMomusRateResult(isCompleted: Boolean, actions: List<String>?) {
        super.onMomusRateResult(isCompleted, actions)
        // Finishes regardless of isCompleted or actions, once the base has handled them.
        finish()
    }
    override fun onMomusError(message: String) {
        super.onMomusError(message)
        finish()
    }
}
