/*
 * Settings screen: it inflates a data-bound layout, fetches the active subscriptions in a
 * coroutine, and wires each row's click handler once they arrive. The language, about, privacy and
 * terms rows navigate through the main activity's navigation controller. The three text rows first
 * have the view model set a title and URL, which goToWebView then passes as navigation arguments.
 * Subscriptions are fetched again on every resume, so the manage-subscription row follows purchase
 * changes.
 */
package com.lanberex.findnow.view.fragment.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lanberex.findnow.R
import com.lanberex.findnow.databinding.FragmentSettingsBinding
import com.lanberex.findnow.utils.Desk360Helper
import com.lanberex.findnow.view.activity.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import manager.purchasekit.Purchase
import manager.purchasekit.PurchaseKit

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {
    private lateinit var binding: FragmentSettingsBinding
    val vm: SettingsViewModel by viewModels()

    @Inject
    lateinit var desk360Helper: Desk360Helper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)

        binding.lifecycleOwner = this
        binding.staticKeys = cacheManager.getStaticKeysSync()

        // The binding must already be assigned here, because load reads this lateinit field when
        // the fetch finishes.
        updateSettingsList()

        return binding.root
    }

    private fun updateSettingsList() {
        // This scope is tied to the view lifecycle, so a fetch still pending when the view is
        // destroyed is cancelled and never touches a dead binding.
        viewLifecycleOwner.lifecycleScope.launch {
            load(PurchaseKit.fetchActiveSubscriptions())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).checkInternet()
    }

    /**
     * This runs after every fetch, and setOnClickListener replaces the earlier listeners, so
     * calling it again from onResume does not stack handlers.
     */
    private fun load(subs: List<Purchase>) = with(binding) {

        // Returning false leaves long presses unconsumed.
        appIcon.setOnLongClickListener { false }

        includeLanguage.rlClicker.setOnClickListener {
            mainActivity.navigationController.navigate(
                R.id.action_settingsFragment_to_languageFragment,
            )
        }

        includeAboutUs.rlClicker.setOnClickListener {
            context?.let { vm.onAboutUsLoad(it) }

            // This must follow the view model call, because goToWebView reads the title and URL
            // that call has just set.
            goToWebView()
        }

        includePrivacy.rlClicker.setOnClickListener {
            context?.let { vm.onPrivacyLoad(it) }

            goToWebView()
        }

        includeTerms.rlClicker.setOnClickListener {
            context?.let { vm.onTermsLoad(it) }

            goToWebView()
        }

        if (subs.isEmpty()) {
            includeManageSubscription.root.visibility = View.GONE
        } else {
            includeManageSubscription.root.visibility = View.VISIBLE
            includeManageSubscription.rlClicker.setOnClickListener {
                // When the first purchase has no SKU, the intent is null and the click does
                // nothing.
                activity?.let {
                    startActivity(it.subscriptionManagementIntent(subs) ?: return@setOnClickListener)
                }
            }
        }
        includeContact.rlClicker.setOnClickListener {
            desk360Helper.startActivity(requireActivity(), cache.targetId)
        }
    }

    override fun onResume() {
        super.onResume()
        updateSettingsList()
    }

    private fun goToWebView() {
        mainActivity.navigationController.navigate(
            R.id.action_settingsFragment_to_webViewFragment,
            bundleOf("url" to vm.urlForWebView, "title" to vm.titleForWebView),
        )
    }
}
