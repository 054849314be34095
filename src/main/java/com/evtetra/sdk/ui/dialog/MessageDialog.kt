/*
 * A message dialog the user cannot cancel; its title, message and button text come from view-model
 * sources bound to the views with bindText. newInstance puts a MessageDialogModel in the
 * arguments. onCreateView reads that model, or a general-alert fallback, hands it to the view
 * model, and then subscribes the views. The positive button runs the callback set through
 * doOnPositiveClicked and then dismisses the dialog.
 */
package com.evtetra.sdk.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.evtetra.sdk.base.BaseDialogFragment
import com.evtetra.sdk.core.model.MessageDialogModel
import com.evtetra.sdk.databinding.VkDialogMessageBinding
import com.evtetra.sdk.utils.bindText
import com.evtetra.sdk.viewmodel.MessageDialogVm

class MessageDialog : BaseDialogFragment<MessageDialogVm, VkDialogMessageBinding>() {

    private var positiveButtonFunction: (() -> Unit)? = null

    override fun getViewModelClass(): Class<MessageDialogVm> = MessageDialogVm::class.java
    
    /**
     * The model is read from the arguments on first access and is null when the dialog was built
     * without newInstance.
     */
    private val errorDialogModel: MessageDialogModel? by lazy {
        arguments?.getParcelable(KEY_MODEL)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = VkDialogMessageBinding.inflate(inflater, container, false)
        this.binding = binding
        // Back presses and outside taps cannot close the dialog, so the positive button is its
        // only way to dismiss here.
        isCancelable = false
        showTexts()
        binding.btnPositive.setOnClickListener {
            // The callback may be null, and the dialog dismisses either way.
            positiveButtonFunction?.invoke()
            dismiss()
        }
        subscribeTexts()
        return this.binding.root
    }

    private fun showTexts() {
        val model = errorDialogModel
            ?: MessageDialogModel(null, null, "android.alert.general.title", "android.alert.general.message")
        viewModel.showTexts(model)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The dialog adds itself in a transaction so that an IllegalStateException from committing
        // after state is saved can be caught, and in that case the dialog is simply not shown.
        try {
            manager.beginTransaction().apply {
                add(this@MessageDialog, tag)
                commit()
            }
        } catch (illegalStateException: IllegalStateException) {
            // The dialog is not shown when the fragment manager's state is already saved
        }
    }

    private fun subscribeTexts() {
        with(viewModel) {
            val binding = this@MessageDialog.binding
            // The subscriptions use viewLifecycleOwner, so they are tied to this view's lifetime.
            titleText.bindText(viewLifecycleOwner, binding.tvDialogTitle)
            messageText.bindText(viewLifecycleOwner, binding.tvDialogDescription)
            positiveButtonText.bindText(viewLifecycleOwner, binding.btnPositive)
        }
    }

    /**
     * The method returns this for chaining, e.g. newInstance(messageKey = k).doOnPositiveClicked {
     * ... }.show(fm, tag). The callback is not stored in the arguments, so a recreated dialog has
     * none.
     */
    fun doOnPositiveClicked(function: () -> Unit): MessageDialog {
        positiveButtonFunction = function
        return this
    }

    companion object {

        fun newInstance(
            title: String? = null,
            message: String? = null,
            titleKey: String? = null,
            messageKey: String? = null,
            positiveButtonKey: String = "android.alert.general.btnpositive"
        ): MessageDialog {
            val messageDialogModel =
                MessageDialogModel(title, message, titleKey, messageKey, positiveButtonKey)
            return newInstance(messageDialogModel)
        }

        fun newInstance(model: MessageDialogModel): MessageDialog {
            val bundle = Bundle().apply {
                // The model is kept in the arguments Bundle so it survives when the fragment is
                // recreated.
                putParcelable(KEY_MODEL, model)
            }
            return MessageDialog().apply {
                this.arguments = bundle
            }
        }

        private const val KEY_MODEL = "KEY_MODEL"
    }
}
