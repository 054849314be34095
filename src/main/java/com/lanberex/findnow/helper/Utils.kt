/*
 * A singleton of Android UI and validation helpers: it builds custom dialogs from layout
 * resources, labels them with localized strings looked up by key through AresXLocalization, and
 * sends button taps to lambdas the caller supplies. Most dialog builders follow the same sequence:
 * create the Dialog, set the layout, give the window a transparent background and a size, find the
 * views, set their texts, and wire listeners that run the callback and then close the dialog
 * through dismissSafely. Most builders then open the dialog themselves through showSafely;
 * createTabEditDialog and createDialog only return it, so the caller must show it. Other helpers
 * validate profile fields and phone numbers, read device contacts, turn JSON error bodies into a
 * display string with one shared Gson, test elapsed time, pick a popup target out of a
 * notification payload, and check connectivity.
 */
package com.lanberex.findnow.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.lanberex.findnow.R
import com.lanberex.findnow.model.adapter.ContactsUser
import com.lanberex.findnow.model.response.ErrorResponse
import com.teldetro.aresx.core.helper.localization.AresXLocalization

import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.json.JSONObject

object Utils {

    /**
     * The color argument is a color resource id, resolved through ContextCompat.getColor. The
     * window must draw system bar backgrounds, and translucent status must be cleared, or the
     * status bar color has no visible effect.
     */
    fun changeStatusBarColor(activity: Activity, color: Int) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = ContextCompat.getColor(activity, color)
    }

    /**
     * Returns the dialog without showing it, so the caller calls show(). Touching outside the
     * dialog cancels it without calling saveTitle.
     */
    fun createTabEditDialog(
        activity: Activity,
        title: CharSequence?,
        cacheManager: AresXLocalization,
        saveTitle: (text: String) -> Unit,
    ): Dialog {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_edit_tab)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
        )
        val layoutParams = dialog.window

        val text = dialog.findViewById<EditText>(R.id.edt_tab)
        text.setText(title)
        val button = dialog.findViewById<Button>(R.id.btn_save)
        // The layout supplies the button label; it is replaced here with the localized save text.
        button.text = cacheManager.getStaticKeyValue("SCENES_MYCONTACTS_SAVE_BUTTON")

        // Half alpha only signals that the field is empty and does not disable the button, so the
        // click handler checks again. The alpha changes only after the first edit; until then it
        // keeps the layout's value.
        text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (text.text.toString().isNotEmpty()) {
                    button.alpha = 1f
                } else {
                    button.alpha = .5f
                }
            }
        })
        // A tap with empty text does nothing and the dialog stays open; with text, the callback
        // runs before the dialog closes.
        button.setOnClickListener {
            if (text.text.toString().isNotEmpty()) {
                saveTitle.invoke(text.text.toString())
                dismissSafely(dialog)
            }
        }

        // Runs on every way the dialog can close (save, back, outside touch) and hides the
        // keyboard using the button's window token.
        dialog.setOnDismissListener {
            hideKeyboard(button)
        }

        return dialog
    }

    fun canSaveProfile(
        activity: Activity,
        cacheManager: AresXLocalization,
        name: String,
        surName: String,
        mail: String
    ): Boolean {
        // Counts fields that are exactly empty; a value of only spaces is not empty here.
        val emptyList = arrayListOf(name, surName, mail).filter { item -> item.isEmpty() }.size
        if (emptyList > 1) {
            errorDialog(
                activity,
                cacheManager.getStaticKeyValue("ALERT_ENTER_ALL_FIELD")
            )
            return false
        }

        if (name.isEmpty()) {
            errorDialog(
                activity,
                cacheManager.getStaticKeyValue("ALERT_ENTER_YOUR_NAME")
            )
            return false
        }

        if (surName.isEmpty()) {
            errorDialog(
                activity,
                cacheManager.getStaticKeyValue("ALERT_ENTER_YOUR_SURNAME")
            )
            return false
        }

        if (!isEmailValid(mail)) {
            errorDialog(
                activity,
                cacheManager.getStaticKeyValue("ALERT_ENTER_YOUR_EMAIL")
            )
            return false
        }

        return true
    }

    /**
     * The whole string must match Android's Patterns.PHONE, so spaces, dashes and a leading plus
     * can pass while letters fail.
     */
    fun String.isValidPhone() =
        !TextUtils.isEmpty(this) && Patterns.PHONE.matcher(this).matches()

    /**
     * Counts every character, separators included: "+905551234567" has 13 and passes, "+90 555 123
     * 45 67" has 17 and fails.
     */
    fun String.isValidCharCount() =
        this.length in 7..15

    fun EditText.clearText() {
        this.setText("")
    }

    /**
     * Reads every row of the phone data table, so a contact with two numbers yields two entries.
     * The query needs the READ_CONTACTS permission. The Range suppression covers getColumnIndex,
     * which can return -1.
     */
    @SuppressLint("Range")
    fun getContacts(activity: Activity): ArrayList<ContactsUser> {
        val listOfNameAndNumber = ArrayList<ContactsUser>()
        val contentResolver = activity.contentResolver
        val cursor = contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null
        )
        // The !! throws if the provider returns a null cursor.
        while (cursor!!.moveToNext()) {
            val name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
            val number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
            // Any exception while building an entry is swallowed and that row is skipped.
            // trimIndent removes indentation common to all lines and any blank first or last line.
            try {
                val item = name.trimIndent()
                val phoneNumber = number.trimIndent()
                listOfNameAndNumber.add(ContactsUser(item, phoneNumber))
            } catch (e: Exception) {
            }
        }
        cursor.close()

        return listOfNameAndNumber
    }

    /**
     * Shows itself and returns nothing. Touching outside does not close it, so the dialog ends
     * only through its buttons. The shown text always comes from the localization keys.
     */
    fun blockDeleteDialog(
        context: Context,
        message: String?,
        isHiding: Boolean,
        cacheManager: AresXLocalization,
        deleteUser: () -> Unit,
        blockUser: () -> Unit,
    ) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.layout_block_dialog)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT
        )

        val tvMessage = dialog.findViewById<TextView>(R.id.tv_message)
        val tvCancel = dialog.findViewById<TextView>(R.id.tv_cancel)
        val tvDelete = dialog.findViewById<TextView>(R.id.tv_delete)
        val tvBlock = dialog.findViewById<TextView>(R.id.tv_block)
        // INVISIBLE rather than GONE, so the hidden block button still takes its space and the
        // layout does not shift.
        if (isHiding) {
            tvBlock.visibility = View.INVISIBLE
        }

        tvMessage.text = cacheManager.getStaticKeyValue("SCENES_FOLLOW_DESCRIPTION")
        tvCancel.text = cacheManager.getStaticKeyValue("SCENES_FOLLOW_CANCEL")
        tvDelete.text = cacheManager.getStaticKeyValue("SCENES_FOLLOW_DELETE")
        tvBlock.text = cacheManager.getStaticKeyValue("SCENES_FOLLOW_BLOCK")

        tvCancel.setOnClickListener {
            dismissSafely(dialog)
        }
        tvDelete.setOnClickListener {
            deleteUser.invoke()
            dismissSafely(dialog)
        }
        tvBlock.setOnClickListener {
            blockUser.invoke()
            dismissSafely(dialog)
        }

        showSafely(dialog)
    }

    /**
     * Uses the same layout and localization keys as blockDeleteDialog. The only difference is that
     * the tv_delete view triggers unFollowUser.
     */
    fun blockUnFollowDialog(
        context: Context,
        message: String?,
        isHiding: Boolean,
        aresXLocalization: AresXLocalization,
        unFollowUser: () -> Unit,
        blockUser: () -> Unit,
    ) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.layout_block_dialog)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT
        )

        val tvMessage = dialog.findViewById<TextView>(R.id.tv_message)
        val tvCancel = dialog.findViewById<TextView>(R.id.tv_cancel)
        val tvDelete = dialog.findViewById<TextView>(R.id.tv_delete)
        val tvBlock = dialog.findViewById<TextView>(R.id.tv_block)
        if (isHiding) {
            tvBlock.visibility = View.INVISIBLE
        }

        tvMessage.text = aresXLocalization.getStaticKeyValue("SCENES_FOLLOW_DESCRIPTION")
        tvCancel.text = aresXLocalization.getStaticKeyValue("SCENES_FOLLOW_CANCEL")
        tvDelete.text = aresXLocalization.getStaticKeyValue("SCENES_FOLLOW_DELETE")
        tvBlock.text = aresXLocalization.getStaticKeyValue("SCENES_FOLLOW_BLOCK")

        tvCancel.setOnClickListener {
            dismissSafely(dialog)
        }
        tvDelete.setOnClickListener {
            unFollowUser.invoke()
            dismissSafely(dialog)
        }
        tvBlock.setOnClickListener {
            blockUser.invoke()
            dismissSafely(dialog)
        }

        showSafely(dialog)
    }

    /**
     * Shows the caller's message directly. The tv_delete view is relabelled with the unblock text.
     * Only Cancel and tv_delete have click listeners.
     */
    fun unBlockDialog(
        context: Context,
        message: String?,
        isHiding: Boolean,
        cacheManager: AresXLocalization,
        unBlockUser: () -> Unit,
    ) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.layout_block_dialog)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT
        )

        val tvMessage = dialog.findViewById<TextView>(R.id.tv_message)
        val tvCancel = dialog.findViewById<TextView>(R.id.tv_cancel)
        val tvDelete = dialog.findViewById<TextView>(R.id.tv_delete)
        val tvBlock = dialog.findViewById<TextView>(R.id.tv_block)
        if (isHiding) {
            tvBlock.visibility = View.INVISIBLE
        }
        tvMessage.text = message
        tvCancel.text = cacheManager.getStaticKeyValue("SCENES_FOLLOW_CANCEL")
        tvBlock.text = cacheManager.getStaticKeyValue("SCENES_FOLLOW_BLOCK")
        tvDelete.text = cacheManager.getStaticKeyValue("COMMON_UNBLOCK_BUTTON")

        tvCancel.setOnClickListener {
            dismissSafely(dialog)
        }
        tvDelete.setOnClickListener {
            unBlockUser.invoke()
            dismissSafely(dialog)
        }

        showSafely(dialog)
    }

    /**
     * Input that is not a JSON object makes the parse throw, and the original string comes back
     * unchanged. Otherwise a nonzero errorCode is returned as its decimal string in place of the
     * message. Example: {"errorCode":1203,"message":"x"} gives "1203", and
     * {"errorCode":0,"message":"x"} gives "x".
     */
    fun errorMessage(message: String): String? {
        val response =
            try {
                gson.fromJson(JSONObject(message).toString(), ErrorResponse::class.java)
            } catch (e: Exception) { return message }
        return if (response.errorCode != 0) response.errorCode.toString() else response.message
    }

    /**
     * Shows the dialog at once and also returns it, so the caller can dismiss it. Only the OK view
     * closes it, because outside touches are ignored.
     */
    fun errorDialog(context: Context, message: String?): Dialog {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.layout_custom_dialog)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT
        )
        val tvMessage = dialog.findViewById<TextView>(R.id.dialog_main_title)
        val btnClose = dialog.findViewById<TextView>(R.id.dialog_tv_ok)
        tvMessage.text = message

        btnClose.setOnClickListener {
            dismissSafely(dialog)
        }

        showSafely(dialog)
        return dialog
    }

    /**
     * Dialog.show can throw when the host window is no longer valid, for example during activity
     * teardown. The exception is logged so the app does not crash.
     */
    private fun showSafely(dialog: Dialog) {
        try {
            dialog.show()
        } catch (e: Exception) {
            Log.e("FINDNOW", e.message, e)
        }
    }

    /**
     * Dismissing a dialog whose window is already detached can throw. The error is logged and
     * ignored, so each button handler can call this without guarding.
     */
    private fun dismissSafely(dialog: Dialog) {
        try {
            dialog.dismiss()
        } catch (e: Exception) {
            Log.e("FINDNOW", e.message, e)
        }
    }

    /**
     * goFunction runs before the dialog closes. Cancel only closes it.
     */
    fun notificationDialog(
        context: Context,
        cacheManager: AresXLocalization,
        title: String,
        goFunction: () -> Unit
    ): Dialog {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.layout_notification)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT
        )

        val tvCancel = dialog.findViewById<TextView>(R.id.tv_cancel)
        val tvGo = dialog.findViewById<TextView>(R.id.tv_go)
        val tvMessage = dialog.findViewById<TextView>(R.id.tv_message)

        tvMessage.text = title
        tvGo.text = cacheManager.getStaticKeyValue("COMMON_GO_BUTTON")
        tvCancel.text = cacheManager.getStaticKeyValue("COMMON_CANCEL_BUTTON")

        tvCancel.setOnClickListener {
            dismissSafely(dialog)
        }
        tvGo.setOnClickListener {
            goFunction.invoke()
            dismissSafely(dialog)
        }

        showSafely(dialog)
        return dialog
    }

    /**
     * A single OK view, reusing the tv_delete id from the layout, closes the dialog and calls
     * nothing.
     */
    fun invitationDialog(
        context: Context,
        cacheManager: AresXLocalization,
    ): Dialog {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.layout_invitation_dialog)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT
        )

        val tvMessage = dialog.findViewById<TextView>(R.id.tv_message)
        val tvDelete = dialog.findViewById<TextView>(R.id.tv_delete)

        tvMessage.text = cacheManager.getStaticKeyValue("ALERT_REQUEST_SENT_TITLE")
        tvDelete.text = cacheManager.getStaticKeyValue("COMMON_OK_BUTTON")

        tvDelete.setOnClickListener {
            dismissSafely(dialog)
        }

        showSafely(dialog)
        return dialog
    }

    /**
     * choice receives 0 for camera, 1 for gallery and 2 for remove. This dialog does not disable
     * outside-touch cancel, so it can close with no choice made.
     */
    fun photoDialog(
        removeButtonStatus: Boolean,
        context: Context,
        cacheManager: AresXLocalization,
        choice: (Int) -> Unit
    ) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.layout_photo_dialog)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT
        )

        val title = dialog.findViewById<TextView>(R.id.dialog_main_title)
        val takePhoto = dialog.findViewById<TextView>(R.id.tv_take_photo)
        val gallery = dialog.findViewById<TextView>(R.id.tv_gallery)
        val remove = dialog.findViewById<TextView>(R.id.tv_delete_photo)

        gallery.text =
            cacheManager.getStaticKeyValue("SCENES_EDIT_PROFILE_USE_LIBRARY")
        title.text =
            cacheManager.getStaticKeyValue("SCENES_EDIT_PROFILE_ADD_PHOTO")
        takePhoto.text =
            cacheManager.getStaticKeyValue("SCENES_EDIT_PROFILE_TAKE_PHOTO")
        remove.text =
            cacheManager.getStaticKeyValue("SCENES_EDIT_PROFILE_REMOVE_PHOTO")

        takePhoto.setOnClickListener {
            choice.invoke(0)
            dismissSafely(dialog)
        }
        gallery.setOnClickListener {
            choice.invoke(1)
            dismissSafely(dialog)
        }
        remove.setOnClickListener {
            choice.invoke(2)
            dismissSafely(dialog)
        }

        // GONE takes the remove row out of the layout, so choice 2 can be sent only when
        // removeButtonStatus is true.
        if (removeButtonStatus) remove.visibility = View.VISIBLE
        else remove.visibility = View.GONE

        showSafely(dialog)
    }

    /**
     * A full-screen dialog with the progress layout that cannot be cancelled by an outside touch.
     * It is returned unshown for the caller to show and dismiss around work.
     */
    fun AppCompatActivity.createDialog(): Dialog {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.layout_progress_dialog)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT
        )
        return dialog
    }

    /**
     * Gives the language part of the default locale at call time, for example "en" or "tr", with
     * no region.
     */
    fun languageCode(): String {
        return Locale.getDefault().language
    }

    /**
     * An empty string never matches, so an empty email always fails canSaveProfile.
     */
    private fun isEmailValid(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Flags 0 hides the keyboard whether it was opened explicitly or implicitly.
     */
    private fun hideKeyboard(view: View) {
        val input = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        input.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Usage - > Date().time <- this timeFormat as Long
     * @param timeUnit if required seconds, minutes or hours
     * @return true if at least massTime units of timeUnit have passed
     */
    fun calculatePassedTime(
        lastTimeAsLong: Long,
        timeUnit: TimeUnit = TimeUnit.HOURS,
        massTime: Int = 24
    ): Boolean {
        // The conversions truncate: with the defaults, 30 hours ago gives 30 >= 24, true, while
        // 23h59m gives 23, false. A future timestamp gives a negative difference and so false for
        // a positive massTime. Units other than the four listed give 0, which is true only when
        // massTime <= 0.
        val differenceInMilliseconds: Long = Date().time - lastTimeAsLong
        val time = when (timeUnit) {
            TimeUnit.SECONDS -> TimeUnit.MILLISECONDS.toSeconds(differenceInMilliseconds)
            TimeUnit.MINUTES -> TimeUnit.MILLISECONDS.toMinutes(differenceInMilliseconds)
            TimeUnit.HOURS -> TimeUnit.MILLISECONDS.toHours(differenceInMilliseconds)
            TimeUnit.DAYS -> TimeUnit.MILLISECONDS.toDays(differenceInMilliseconds)
            else -> 0L
        }
        return time >= massTime
    }


    /**
     * result is only ever called with true, and failure goes to error instead. Both failure
     * branches send the same localized text, with a missing value mapped to "".
     */
    fun checkAndConfirmPhoneNumber(
        phone: String,
        cacheManager: AresXLocalization,
        result: (Boolean) -> Unit,
        error: (String) -> Unit
    ) {

        if (phone.isValidPhone() && phone.isValidCharCount()) {
            result.invoke(true)

        } else if (phone.isValidPhone()) {
            error.invoke(
                cacheManager.getStaticKeyValue(
                    "SCENES_SEARCH_INVALID_NUMBER"
                ).orEmpty()
            )

        } else {
            error.invoke(
                cacheManager.getStaticKeyValue(
                    "SCENES_SEARCH_INVALID_NUMBER"
                ).orEmpty()
            )
        }
    }

    /**
     * Returns "Requests" or "FollowedUsers" when target_detail.url_scheme holds one of them, and
     * null otherwise. A null payload, invalid JSON or a missing key also gives null, because
     * org.json getString throws rather than returning null. Example:
     * {"target_detail":{"url_scheme":"Requests"}} gives "Requests".
     */
    fun checkNotificationForPopup(hermes: String?): String? {
        var urlScheme: String? = null
        if (hermes != null) {
            try {
                val jsonObj = JSONObject(hermes)
                val targetDetail = jsonObj.getJSONObject("target_detail")
                urlScheme = targetDetail.getString("url_scheme")
                // The two nested checks together return null for any value other than the two
                // accepted names.
                if (urlScheme == null || urlScheme != "Requests") {
                    if (urlScheme == null || urlScheme != "FollowedUsers") {
                        return null
                    }
                }
            } catch (ignore: Exception) {
            }
        }
        return urlScheme
    }

    /**
     * activeNetworkInfo is null when there is no default network, which gives false. This checks
     * the connection state reported by the system, not real reachability.
     */
    fun isConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * A single Gson instance, created when the object is first used and shared by every
     * errorMessage call.
     */
    private val gson = Gson()
}
