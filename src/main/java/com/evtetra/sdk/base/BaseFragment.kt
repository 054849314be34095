package com.evtetra.sdk.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.evtetra.sdk.core.model.MessageDialogModel
import com.evtetra.sdk.core.model.response.check.CheckValidationResult
import com.evtetra.sdk.ui.VerificationActivity
import com.evtetra.sdk.ui.dialog.MessageDialog
import com.evtetra.sdk.utils.add
import com.evtetra.sdk.utils.observeNotNull
import com.evtetra.sdk.utils.replace
import com.evtetra.sdk.viewmodel.VerificationActVm
import com.evtetra.sdk.viewmodel.VkBaseViewModel

/**
 * A screen of the verification activity: its view model, its view binding (set by the subclass
 * in onCreateView), loading forwarded to the activity, and back handling.
 */
abstract class BaseFragment<VM : VkBaseViewModel, B : ViewBinding> : Fragment() {

    abstract val viewModelClass: Class<VM>

    protected var _binding: B? = null

    /** Throws while the fragment has no view. */
    val binding: B
        get() = _binding!!

    lateinit var viewModel: VM

    /** True: back on this screen closes the verification and reports a cancel. */
    @set:JvmName("assignCanWhenBackCloseEvteTra")
    var canWhenBackCloseEvteTra: Boolean = false

    private var backClickListener: (() -> Unit)? = null

    private val activityVm: VerificationActVm by lazy {
        ViewModelProvider(requireActivity())[VerificationActVm::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[viewModelClass]
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = super.onCreateView(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadingState.observeNotNull(viewLifecycleOwner) { loading ->
            (activity as? BaseVerificationActivity)?.toggleLoading(loading)
        }
        viewModel.normalFlow.observeNotNull(viewLifecycleOwner) { normalFlowScreenInit() }
        viewModel.fallbackFlow.observeNotNull(viewLifecycleOwner) { fallbackFlowScreenInit() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    open fun normalFlowScreenInit() {}

    open fun fallbackFlowScreenInit() {}

    fun setCanWhenBackCloseEvteTra(canClose: Boolean) {
        canWhenBackCloseEvteTra = canClose
    }

    fun onBackClickListener(listener: () -> Unit) {
        backClickListener = listener
    }

    /**
     * Order: this screen's own listener, then a screen stacked on top, then closing (when allowed)
     * and otherwise back to the flow's provider choice.
     */
    private fun onBackPressed() {
        if (!isResumed) return
        backClickListener?.let {
            it.invoke()
            return
        }
        val manager = parentFragmentManager
        if (manager.backStackEntryCount > 0) {
            manager.popBackStack()
            return
        }
        if (canWhenBackCloseEvteTra || activityVm.canWhenBackCloseEvteTra) {
            requireActivity().apply {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        } else {
            activityVm.retryFlow()
        }
    }

    fun replaceFragment(fragment: Fragment) {
        parentFragmentManager.replace(fragment, addToBackStack = false)
    }

    fun addFragment(fragment: Fragment) {
        parentFragmentManager.add(fragment)
    }

    protected fun showMessageDialog(model: MessageDialogModel, onPositiveClickListener: (() -> Unit)? = null) {
        (activity as? VerificationActivity)?.showMessageDialog(model, onPositiveClickListener)
            ?: MessageDialog.newInstance(model)
                .doOnPositiveClicked { onPositiveClickListener?.invoke() }
                .show(childFragmentManager, "message_dialog")
    }

    protected fun showDialog(model: MessageDialogModel) = showMessageDialog(model)

    protected fun onValidationComplete(result: CheckValidationResult) {
        (activity as? VerificationActivity)?.returnToApp(result)
    }

    /** Ends the verification with error; with close false the user stays on this screen. */
    protected fun onValidationError(error: EvteTraError, close: Boolean) {
        if (close) {
            (activity as? BaseVerificationActivity)?.returnToAppViaException(error)
        } else {
            showMessageDialog(MessageDialogModel(message = error.message, titleKey = "android.alert.general.title"))
        }
    }
}
