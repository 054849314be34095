/*
 * Runs the SDK verification flow in one activity that shows its screens as fragments and returns a
 * result to the caller. On creation it first checks the intent for a close request, then starts
 * the view model and observes its loading, error-dialog, init-error, validation-error and screen
 * streams. Each selected screen replaces the current fragment. Error dialogs decide on positive
 * click whether the error is handed to returnToAppViaException. The activity ends with RESULT_OK
 * either from a close request or from returnToApp, with extras keyed by the companion constants.
 */
package com.evtetra.sdk.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.evtetra.sdk.R
import com.evtetra.sdk.EvteTra
import com.evtetra.sdk.base.BaseVerificationActivity
import com.evtetra.sdk.base.EvteTraError
import com.evtetra.sdk.core.model.MessageDialogModel
import com.evtetra.sdk.core.model.response.check.CheckValidationResult
import com.evtetra.sdk.core.util.Logger
import com.evtetra.sdk.ui.dialog.MessageDialog
import com.evtetra.sdk.utils.factoryFragment
import com.evtetra.sdk.utils.observeNotNull
import com.evtetra.sdk.utils.replace
import com.evtetra.sdk.viewmodel.VerificationActVm

internal class VerificationActivity : BaseVerificationActivity() {

    override val getLayoutId = R.layout.vk_activity_verification
    private val viewModel by lazy { ViewModelProvider(this)[VerificationActVm::class.java] }

    // Dialog containing info message.
    private lateinit var dialog: MessageDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate. It may call finish(), but the rest of onCreate still runs,
        // so the view model is still started and observed.
        finishEvteTraIfRequired(intent)
        super.onCreate(savedInstanceState)
        Logger.setEnabled(EvteTra.isLogEnabled())
        // The view model is started before any observer is attached.
        viewModel.initVk()
        subscribeLoading()
        subscribeInitError()
        subscribeVerificationError()
        subscribeFilledVerification()
        subscribeErrorDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.clear()
    }

    private fun subscribeErrorDialog() = viewModel.errorDialogModel.observeNotNull(this) {
        showMessageDialog(it)
    }

    private fun subscribeFilledVerification() {
        viewModel.selectedEvteTraScreen.observeNotNull(this) { screen ->
            val fragment = screen.factoryFragment()
            // The back behaviour is copied from the screen model onto each new fragment, so it
            // follows whichever screen is selected.
            fragment.canWhenBackCloseEvteTra = screen.canWhenBackCloseEvteTra
            // The fragment is not added to the back stack, so a back press does not bring back the
            // previous screen through the fragment manager.
            supportFragmentManager.replace(fragment, addToBackStack = false)
        }
    }

    private fun subscribeLoading() = viewModel.loadingState.observeNotNull(this) { loading ->
        toggleLoading(loading)
    }

    private fun subscribeInitError() = viewModel.initError.observeNotNull(
        owner = this
    ) { error ->
        val dialogInfo = MessageDialog.newInstance(
            message = error.message ?: "Your code is incorrect, please try again.",
            titleKey = "android.alert.general.title"
        ).doOnPositiveClicked { returnToAppViaException(error) }
        dialogInfo.show(supportFragmentManager, "MessageDialog")
    }

    /** Observes validation errors and shows them in a dialog. */
    private fun subscribeVerificationError() = viewModel.validationError.observeNotNull(
        owner = this
    ) { error ->
        val dialogInfo = MessageDialog.newInstance(
            message = error.message ?: "Your code is incorrect, please try again.",
            titleKey = "android.alert.general.title"
        ).doOnPositiveClicked { handleVerificationError(error) }
        dialogInfo.show(supportFragmentManager, "MessageDialog")
    }

    /** On a limit error the user leaves the flow. */
    private fun handleVerificationError(error: EvteTraError) {
        // Only a LimitErrorException leaves the flow; any other validation error leads to nothing
        // further after the dialog's positive click.
        when (error) {
            is EvteTraError.LimitErrorException -> returnToAppViaException(error)
            else -> Unit
        }
    }

    private fun finishEvteTraIfRequired(intent: Intent?) {
        // The extra is read as a String and acts only when its value equals the key itself. A
        // missing extra, a non-string extra or any other value does nothing.
        intent?.extras?.getString(CLOSE_VERIFY_KIT)?.let {
            when (it) {
                CLOSE_VERIFY_KIT -> {
                    val answerIntent = Intent().apply {
                        // The close result carries VALIDATION_STATUS false and CLOSE_VERIFY_KIT as
                        // a Boolean true, unlike the String that triggers it.
                        putExtra(VALIDATION_STATUS, false)
                        putExtra(CLOSE_VERIFY_KIT, true)
                    }
                    setResult(Activity.RESULT_OK, answerIntent)
                    finish()
                }
            }
        }
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Repeats the close check when an already running instance receives a new intent, so a
        // close request reaches it without a new onCreate.
        finishEvteTraIfRequired(intent)
    }

    internal fun showMessageDialog(
        model: MessageDialogModel,
        onPositiveClickListener: (() -> Unit)? = null
    ) {
        // The field is overwritten on each call and holds the most recently shown dialog.
        dialog = MessageDialog.newInstance(model)
        dialog.doOnPositiveClicked {
            // Loading is hidden before the caller's optional callback runs.
            viewModel.hideLoading()
            onPositiveClickListener?.invoke()
        }
        dialog.show(supportFragmentManager, "message_dialog")
    }

    internal fun returnToApp(response: CheckValidationResult) {
        Logger.debug("Status: ${response.validationStatus}  AND Session ID: ${response.sessionId}")
        val intent = Intent()
        // Both values are taken from the validation response. The caller reads them back under
        // SESSION_ID and VALIDATION_STATUS.
        intent.putExtra(SESSION_ID, response.sessionId)
        intent.putExtra(VALIDATION_STATUS, response.validationStatus)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        const val REQ_CODE = 2101

        /**
         * Session ID.
         * Returned from activity through [REQ_CODE] request.
         */
        const val SESSION_ID = "SESSION_ID"

        /**
         * Verification status.
         * Returned from activity through [REQ_CODE] request.
         */
        const val VALIDATION_STATUS = "VALIDATION_STATUS"

        /**
         * Verification error.
         * Returned from activity through [REQ_CODE] request.
         */
        const val VALIDATION_EXCEPTION = "VALIDATION_EXCEPTION"

        /**
         * Close verification process through [REQ_CODE] request.
         * Returned from activity through [REQ_CODE] request.
         */
        const val CLOSE_VERIFY_KIT = "CLOSE_VERIFY_KIT"

        /**
         * Starts [VerificationActivity].
         */
        fun start(context: Context) {
            val intent = Intent(context, VerificationActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Starts [VerificationActivity] with the given intent flags.
         */
        fun start(context: Context, flag: Int) {
            val intent = Intent(context, VerificationActivity::class.java)
            // addFlags combines the given flags with any flags the intent already has; it does not
            // replace them.
            intent.addFlags(flag)
            context.startActivity(intent)
        }
    }
}
