/*
 * Shows the settings screen bound to a Koin-provided SettingsViewModel and turns its click signal
 * into a WebViewActivity launch. onViewCreated wires the binding, the observers and the listeners.
 * Each onResume asks the view model to rebuild the screen model, which reaches the binding through
 * the observer registered in observe(). Page clicks arrive as a LiveData pulse whose value is
 * ignored, and the URL and title are read back from the view model when it fires.
 */
package com.lanberex.findnow.ui.settigns

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import com.lanberex.findnow.R
import com.lanberex.findnow.base.BaseFragment
import com.lanberex.findnow.databinding.FragmentSettingsBinding
import com.lanberex.findnow.ui.main.MainActivity
import com.lanberex.findnow.ui.vebview.WebViewActivity
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.delegates.inflate
import com.lanberex.findnow.utils.helper.PreferenceHelper
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.UUID

class SettingsFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = binding.root
    private val binding by inflate<FragmentSettingsBinding>(R.layout.fragment_settings)
    /**
     * Counts the taps still needed before the reset. The first two taps take it 2 → 1 → 0, and the
     * tap that finds 0 performs the reset.
     */
    private var changeDeviceIdClickCounter = 2;
    val viewModel: SettingsViewModel by lazy {
        getViewModel<SettingsViewModel>()
    }

    companion object {
        fun newInstance() = SettingsFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewmodel = viewModel
        observe()
        // Tapping the title goes back. The cast throws ClassCastException if the host activity is
        // not MainActivity.
        binding.textTitleSettings.setOnClickListener {
            (this@SettingsFragment.activity as MainActivity).onBackPressed()
        }
        binding.textContactUs.setOnClickListener {
            viewModel.contactUs()
        }
        binding.textVersion.text = "Version 1.2.3";

        binding.imageMapPin.setOnClickListener {
            // Only against the test server: the third tap resets the device id and the stored session
            if ("https://api.app.example".contains("devhost")) {
                if (changeDeviceIdClickCounter == 0) {
                    Toast.makeText(activity, "Id değiştirildi, Uygulamayı öldürüp yeniden başlatın", Toast.LENGTH_SHORT).show()
                    // A fresh random UUID becomes the device id. The token, phone number, guid and
                    // profile entries are then blanked, and the in-memory profile and account are
                    // cleared.
                    PreferenceHelper.set(pref, "CUSTOM_DEVICE_ID", UUID.randomUUID().toString())
                    PreferenceHelper.set(pref, "PREF_KEY_FOR_TOKEN", "")
                    PreferenceHelper.set(pref, "PREF_KEY_PHONE_NUMBER", "")
                    PreferenceHelper.set(pref, "PREF_KEY_FOR_GUID", "")
                    PreferenceHelper.set(pref, "PREF_KEY_PROFILE", "")
                    PreferenceHelper.set(pref, "PREF_KEY_PROFILE_IMAGE_URL", "")
                    Constants.profileDetails = null
                    Constants.accountInformation = null
                    activity?.apply { finish() }
                    // Rearms the sequence, so a later reset again needs three taps.
                    changeDeviceIdClickCounter = 2
                } else {
                    changeDeviceIdClickCounter--
                }
            }
        }
    }

    fun setSubsVisibilityGone() {
        binding.textSubscription.visibility = View.GONE
        binding.line3.visibility = View.GONE
    }

    fun observe() {
        viewModel.getSettingsScreenModel().observe(viewLifecycleOwner, Observer {
            binding.settingsScreenModel = it
        })
        // The emitted value is ignored. URL and title are read from the view model, so each click
        // handler must set them before emitting.
        // A value already held from before this view was created is not replayed.
        val clicked = viewModel.isClicked()
        // LiveData hands a newly registered observer its current value at once. This flag swallows
        // that one delivery, for example when the view is recreated while the view model still
        // holds true from an earlier click.
        var skipHeldValue = clicked.value != null
        clicked.observe(viewLifecycleOwner, Observer {
            if (skipHeldValue) {
                skipHeldValue = false
                return@Observer
            }
            startWebActivity(viewModel.getEndUrlForWebViewActivityIntent(), viewModel.getTitleForWebViewActivityIntent())
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the labels are rebuilt from the current localization map and the
        // view events are logged again each time the screen returns.
        viewModel.setSettingsScreenModel()
        // The subscription row and its divider are hidden on every resume, whatever the account's
        // pro flag.
        setSubsVisibilityGone()
        if (Constants.accountInformation != null && Constants.accountInformation!!.isPro) {
        } else {
            setSubsVisibilityGone()
        }
    }

    /**
     * Does nothing while the fragment has no activity, for example after detaching.
     */
    fun startWebActivity(endUrl: String, title: String) {
        activity?.let {
            val intentWebVieW = WebViewActivity.newInstance(it, endUrl, title)
            startActivity(intentWebVieW)
        }
    }
}
