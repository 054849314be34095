/*
 * Base dialog fragment that gets its view model in onCreate from the class the subclass returns.
 * Each time it starts, it sizes its window to full width and wrapped height.
 */
package com.evtetra.sdk.base

import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.evtetra.sdk.viewmodel.VkBaseViewModel

abstract class BaseDialogFragment<VM : VkBaseViewModel, B : ViewBinding> : DialogFragment() {
    protected lateinit var binding: B

    override fun onStart() {
        super.onStart()

        // If the dialog or its window is null, the layout is left unchanged.
        dialog?.window?.apply {
            setLayout(MATCH_PARENT, WRAP_CONTENT)
        }
    }

    lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    protected open fun initViewModel() {
        viewModel = ViewModelProvider(this)[getViewModelClass()]
    }

    abstract fun getViewModelClass(): Class<VM>
}
