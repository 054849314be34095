package com.teldetro.aresx.splash

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.teldetro.aresx.R
import kotlin.system.exitProcess

/**
 * Activity for error dialog.
 */
class AresXDialogActivity : AppCompatActivity() {
    /**
     * Created in initErrorDialog during onCreate, so it is set before onDestroy can read it.
     */
    private lateinit var errorDialog: AlertDialog

    /**
     * Sets up the layout and binds the necessary views.
     * Initializes the error dialog and shows it if the error message is not empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ares_xdialog)
        window.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setFinishOnTouchOutside(false)

        initErrorDialog()
        showErrorDialog()
    }

    /**
     * Disables the back button.
     */
    override fun onBackPressed() {}

    /**
     * Initializes the error dialog.
     * The error dialog is not cancelable and cannot be dismissed by touching outside of it.
     */
    private fun initErrorDialog() {
        errorDialog = AlertDialog.Builder(this@AresXDialogActivity).create()
        errorDialog.setCancelable(false)
        errorDialog.setCanceledOnTouchOutside(false)
    }

    /**
     * Shows the error dialog if the error message is not empty.
     * The error dialog has a single button that, when clicked, exits the app.
     */
    private fun showErrorDialog() {
        // With a null or empty message no dialog appears and the activity stays open, since back
        // presses and outside touches are both ignored.
        if (!errorMessage.isNullOrEmpty()) {
            errorDialog.setMessage(errorMessage)
            val activity = this@AresXDialogActivity
            errorDialog.setButton(
                DialogInterface.BUTTON_POSITIVE,
                getString(android.R.string.ok)
            ) { _, _ ->
                errorDialog.dismiss()
                // Opens the home screen in a new, cleared task before this app's activities are
                // finished and the process ends.
                Intent(Intent.ACTION_MAIN).apply {
                    addCategory(Intent.CATEGORY_HOME)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                    activity.startActivity(this)
                }
                activity.finishAffinity()
                // This ends the whole process, so nothing after this handler runs, onDestroy
                // included.
                exitProcess(0)
            }
            if (!errorDialog.isShowing) {
                errorDialog.show()
            }
        }
    }

    /**
     * Called when the activity is destroyed.
     * Dismisses the error dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog window from outliving the activity.
        dismissAllDialog(errorDialog)
    }

    /**
     * Dismisses all the given dialogs.
     * @param dialogs The dialogs to dismiss.
     */
    private fun dismissAllDialog(vararg dialogs: AlertDialog) {
        dialogs.forEach {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * Process-wide state. It must be set before this activity starts, because it is read only
     * once, in onCreate.
     */
    companion object {
        /**
         * The error message to show in the error dialog.
         */
        var errorMessage: String? = null
    }
}
