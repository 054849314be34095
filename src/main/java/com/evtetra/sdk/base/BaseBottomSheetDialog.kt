/*
 * Base class for bottom sheets. In onCreate it builds the view model from the class the subclass
 * returns, then observes normalFlow and fallbackFlow and passes each non-null emission to a hook
 * that does nothing until a subclass overrides it. Message dialogs are handed on to the hosting
 * VerificationActivity.
 */
package com.evtetra.sdk.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evtetra.sdk.core.model.MessageDialogModel
import com.evtetra.sdk.ui.VerificationActivity
import com.evtetra.sdk.utils.observeNotNull
import com.evtetra.sdk.viewmodel.VkBaseViewModel
import androidx.viewbinding.ViewBinding

abstract class BaseBottomSheetDialog<VM : VkBaseViewModel, B : ViewBinding> :
    BottomSheetDialogFragment() {


    protected var _binding: B? = null

    /**
     * The non-null assertion throws when _binding is null, so read this only after the subclass
     * has set _binding and before it clears it.
     */
    internal val binding: B
        get() = _binding!!

    lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before subscribeFlowState, because subscribing reads the lateinit
        // viewModel.
        initViewModel()
        subscribeFlowState()
    }

    /**
     * When the host activity is not a VerificationActivity, the safe cast gives null and no dialog
     * is shown.
     */
    protected fun showMessageDialog(
        model: MessageDialogModel, onPositiveClickListener: (() -> Unit)? = null
    ) {
        (activity as? VerificationActivity)?.showMessageDialog(model, onPositiveClickListener)
    }

    private fun subscribeFlowState() {
        viewModel.normalFlow.observeNotNull(this) {
            msisdnScreenInit()
        }

        viewModel.fallbackFlow.observeNotNull(this) {
            fallbackScreenInit()
        }
    }

    protected open fun initViewModel() {
        viewModel = ViewModelProvider(this)[getViewModelClass()]
    }

    open fun msisdnScreenInit() {

    }

    open fun fallbackScreenInit() {

    }

    abstract fun getViewModelClass(): Class<VM>
}
