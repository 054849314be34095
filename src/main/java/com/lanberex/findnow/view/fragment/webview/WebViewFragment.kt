/*
 * Shows a web page whose address and heading come from the fragment arguments, by inflating a
 * data-bound layout and pointing its web view at the "url" entry. The arguments are read once,
 * while the view is created, and tapping the title goes back through the host activity.
 */
package com.lanberex.findnow.view.fragment.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.lanberex.findnow.BaseFragment
import com.lanberex.findnow.R
import com.lanberex.findnow.databinding.FragmentWebViewBinding

class WebViewFragment : BaseFragment() {

    private lateinit var binding: FragmentWebViewBinding
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_web_view, container, false)
        binding.lifecycleOwner = this
        // With no arguments the title stays unset and nothing loads. A missing key becomes an
        // empty string rather than null.
        arguments?.let {
            binding.title = it.getString("title") ?: ""
            binding.wvSettings.loadUrl(it.getString("url") ?: "")
            // The back listener is attached only when arguments exist.
            binding.tvTitle.setOnClickListener {
                activity?.onBackPressed()
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
