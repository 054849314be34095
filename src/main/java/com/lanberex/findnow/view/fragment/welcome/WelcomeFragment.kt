/*
 * Consent screen that shows a privacy description built from localized static keys. Agreeing
 * stores a "WelcomeNext" flag through cacheManager and then moves to search. The privacy and terms
 * links open the web view fragment, passing a title and link pair as the "title" and "url" bundle
 * entries, which WebViewFragment reads back.
 */
package com.lanberex.findnow.view.fragment.welcome

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.lanberex.findnow.BaseFragment
import com.lanberex.findnow.R
import com.lanberex.findnow.databinding.FragmentWelcomeBinding

class WelcomeFragment : BaseFragment() {

    private lateinit var binding: FragmentWelcomeBinding
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_welcome, container, false)
        binding.lifecycleOwner = this
        // The static keys are put into the binding before the root is returned, so the layout
        // expressions have them when they first bind.
        binding.staticKeys = cacheManager.getStaticKeysSync()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Guards against a second tap navigating twice. It lives only as long as this view, so a
        // recreated view starts unclicked again.
        var isClicked = false
        val description = aresXLocalization.getStaticKeyValue("PRIVACY_PAGE_DESCRIPTION")

        // From API 24 on, fromHtml takes a mode flag; older devices use the single-argument form.
        // Calling toString drops the styling, so only plain text is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvDescription.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY).toString())
        } else {
            binding.tvDescription.setText(Html.fromHtml(description).toString())
        }

        binding.btnAgree.setOnClickListener {
            if (!isClicked) {
                isClicked = true
                cacheManager.putSyncData("WelcomeNext", "1")
                mainActivity.navigationController.navigate(R.id.action_welcomeFragment_to_searchFragment)
            }
        }
        binding.tvPrivacy.setOnClickListener {
            onPrivacyLoad()
        }
        binding.tvTerms.setOnClickListener {
            onTermsLoad()
        }

    }

    private fun onPrivacyLoad() {
        goToWebView(aresXLocalization.getStaticKeyValue("SCENES_SETTINGS_PRIVACY_POLICY_SPOT"),
                aresXLocalization.getStaticKeyValue("SCENES_SETTINGS_PRIVACY_POLICY_ANDROID_LINK"))
    }

    private fun onTermsLoad() {
        goToWebView(aresXLocalization.getStaticKeyValue("SCENES_SETTINGS_TERMS_OF_USE_SPOT"),
                aresXLocalization.getStaticKeyValue("SCENES_SETTINGS_TERMS_OF_USE_ANDROID_LINK"))
    }

    /**
     * A null title or url goes into the bundle as is; WebViewFragment turns a missing value into
     * an empty string.
     */
    private fun goToWebView(title: String?, url: String?) {
        mainActivity.navigationController.navigate(R.id.action_welcomeFragment_to_webViewFragment, bundleOf("url" to url, "title" to title))
    }
}
