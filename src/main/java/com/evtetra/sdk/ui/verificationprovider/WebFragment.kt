/*
 * Hosts a WebView that loads a URL passed in through the fragment arguments and reports page
 * loading to WebVm. newInstance stores the URL under KEY_URL. On view creation, showPage enables
 * JavaScript, attaches webClient and loads the URL. webClient sets loading to true when a page
 * starts and to false when it finishes.
 */
package com.evtetra.sdk.ui.verificationprovider

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evtetra.sdk.base.BaseFragment
import com.evtetra.sdk.databinding.VkFragmentWebBinding
import com.evtetra.sdk.viewmodel.WebVm

class WebFragment : BaseFragment<WebVm, VkFragmentWebBinding>() {

    override val viewModelClass: Class<WebVm> = WebVm::class.java

    /**
     * Read once, on first use; null when the fragment was built without newInstance or the
     * argument is absent.
     */
    private val url by lazy {
        arguments?.getString(KEY_URL)
    }

    private val webClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            viewModel.updateLoading(true)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            viewModel.updateLoading(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = VkFragmentWebBinding.inflate(inflater, container, false)
        showPage()
        return binding.root
    }

    private fun showPage() {
        binding.webView.settings.apply {
            javaScriptEnabled = true
        }
        // Attached before loadUrl so that onPageStarted and onPageFinished also fire for the first
        // page.
        binding.webView.webViewClient = webClient

        // With a null url nothing is loaded and the WebView stays blank.
        url?.let { binding.webView.loadUrl(it) }
    }

    companion object {
        private const val KEY_URL = "KEY_URL"

        fun newInstance(url: String) = WebFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_URL, url)
            }
        }
    }
}
