/*
 * A process-wide singleton that configures the SDK and runs one verification at a time, sharing
 * its listener, credentials and phone fields across calls. init must run first: it loads
 * ContextModule, stores the options and reads the client key and secret from the app's manifest
 * meta-data. Each startVerification stores the listener, then asks the repository whether a saved
 * reference already has a session; only when that yields no session id does it open
 * VerificationActivity for a result. The host forwards onActivityResult here, which decodes the
 * returned bundle, reports to the listener and then drops it.
 */
package com.evtetra.sdk

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.evtetra.sdk.base.EvteTraError
import com.evtetra.sdk.core.di.ContextModule
import com.evtetra.sdk.core.di.RepositoryModule
import com.evtetra.sdk.core.network.Resource
import com.evtetra.sdk.core.repository.validation.ValidationRepository
import com.evtetra.sdk.core.util.Logger
import com.evtetra.sdk.ui.VerificationActivity
import com.evtetra.sdk.utils.addPlusSign
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("StaticFieldLeak")
object EvteTra {
    /**
     * Filled by init from manifest meta-data; Bundle.getString gives null when the entry is
     * absent, so these can be null even after init.
     */
    private var clientKey: String? = ""
    private var clientSecret: String? = ""
    private var appPackageName = ""
    /**
     * Set only by the four-argument startVerification and reset by clearPhoneNumberAndCountry;
     * callers outside can read but not assign it.
     */
    var phoneNumber: String = ""
        private set
    var countryCode: String = ""
        private set
    /**
     * Calling getEvteTraOptions or isLogEnabled before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mEvteTraOptions: EvteTraOptions

    /**
     * Held strongly until unregisterCallback, and replaced by each new startVerification, so only
     * the latest caller is ever notified.
     */
    private var completeListener: VerifyCompleteListener? = null


    fun init(
        context: Context,
        evteTraOptions: EvteTraOptions
    ) {
        ContextModule.load(context)
        this.mEvteTraOptions = evteTraOptions
        appPackageName = context.packageName
        // GET_META_DATA is needed for metaData to be filled in; without it the two lookups below
        // have no bundle to read.
        context.packageManager.getApplicationInfo(
            appPackageName,
            PackageManager.GET_META_DATA
        ).also {
            this.clientKey = it.metaData.getString("com.evtetra.sdk.clientKey")
            this.clientSecret = it.metaData.getString("com.evtetra.sdk.clientSecret")
        }
    }

    fun getEvteTraOptions() = mEvteTraOptions

    fun isLogEnabled(): Boolean {
        return mEvteTraOptions.isLogEnabled()
    }

    @JvmOverloads
    fun startVerification(activity: Activity, mCompleteListener: VerifyCompleteListener) {
        // The pending coroutine holds only this weak reference, so if the activity is collected
        // before the session check finishes, nothing is launched.
        val weakReference = WeakReference(activity)
        completeListener = mCompleteListener
        MainScope().launch {
            // A non-null id means checkSession has already called onSuccess, so the listener is
            // dropped and no screen is opened.
            checkInterruptedSession(mCompleteListener)?.also {
                unregisterCallback()
                return@launch
            }

            weakReference.get()?.also { resultActivity ->
                appPackageName = resultActivity.packageName
                val intent = Intent(resultActivity, VerificationActivity::class.java)
                resultActivity.startActivityForResult(intent, VerificationActivity.REQ_CODE)
            }
        }
    }

    @JvmOverloads
    fun startVerification(
        activity: Activity,
        mCompleteListener: VerifyCompleteListener,
        countryCode: String,
        phoneNumber: String
    ) {
        // When called on the main thread, MainScope's launch is dispatched later rather than run
        // inline, so phoneNumber and countryCode below are set before VerificationActivity starts.
        this.startVerification(activity, mCompleteListener)
        this.phoneNumber = phoneNumber
        this.countryCode = countryCode.addPlusSign()
    }

    /**
     * Check if user has previous verification session
     */
    suspend fun checkInterruptedSession(verifyCompleteListener: VerifyCompleteListener): String? =
        validationRepository.savedRefId?.let { checkSession(it, verifyCompleteListener) }

    /**
     * Read from RepositoryModule on every access rather than cached here.
     */
    internal val validationRepository: ValidationRepository
        get() = RepositoryModule.validationRepository

    /**
     * Check if user had an interrupted session before
     */
    private suspend fun checkSession(
        refId: String,
        verifyCompleteListener: VerifyCompleteListener
    ): String? {
        // Returns an id only for a Success with a non-null sessionId. A Success without an id
        // returns null silently, and an Error calls onFail but also returns null, so the caller
        // still opens the verification screen after that failure.
        var checkSessionId: String? = null
        // Suspends, without blocking the calling thread, until the network check on
        // Dispatchers.IO returns.
        coroutineScope {
            // Moves the repository call off the main thread, since startVerification runs this
            // inside MainScope.
            val response = withContext(Dispatchers.IO) {
                validationRepository.checkValidation(refId)
            }
            when (response) {
                is Resource.Success -> {
                    val sessionId = response.data.result.sessionId
                    if (sessionId != null) {
                        checkSessionId = sessionId
                        verifyCompleteListener.onSuccess(sessionId)
                    }
                }
                is Resource.Error ->  //unexpected error
                    verifyCompleteListener.onFail(EvteTraError.NotFoundSessionIdException())
            }
        }
        return checkSessionId
    }

    @JvmOverloads
    fun startVerification(fragment: Fragment, mCompleteListener: VerifyCompleteListener) {
        val weakReference = WeakReference(fragment)
        completeListener = mCompleteListener
        MainScope().launch {
            checkInterruptedSession(mCompleteListener)?.also {
                unregisterCallback()
                return@launch
            }

            // A fragment that is no longer attached (activity is null) gets no verification screen
            // and no callback.
            weakReference.get()?.also { resultFragment ->
                if (resultFragment.activity == null)
                    return@launch
                val intent = Intent(fragment.context, VerificationActivity::class.java)
                // Starting from the fragment delivers the result to the fragment's own
                // onActivityResult, which has to forward it to EvteTra.onActivityResult.
                fragment.startActivityForResult(intent, VerificationActivity.REQ_CODE)
            }
        }
    }

    /**
     * Other request codes are ignored. Any result other than RESULT_OK, including RESULT_CANCELED,
     * is reported as cancelled by the user. A RESULT_OK with null data or no extras reports
     * nothing and leaves the listener registered.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == VerificationActivity.REQ_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                data?.also { resultIntent ->
                    val intentBundle = resultIntent.extras
                    if (intentBundle != null) {
                        parseBundle(intentBundle)
                    }
                }
            } else {
                completeListener?.onFail(EvteTraError.ProcessCancelledByUserException())
                unregisterCallback()
            }
        }
    }

    private fun parseBundle(data: Bundle) {
        // Missing boolean extras read as false, so a bundle without VALIDATION_STATUS takes the
        // failure branch.
        val validationStatus = data.getBoolean("VALIDATION_STATUS")
        val shouldCloseEvteTra = data.getBoolean("CLOSE_VERIFY_KIT")
        // Returns before any callback and without unregistering, so the listener stays set.
        if (shouldCloseEvteTra) {
            return
        }
        if (validationStatus) {
            Logger.debug("validationStatus True ")
            val sessionId = data.getString("SESSION_ID")
            // An empty string is treated the same as a missing id.
            if (sessionId != null && sessionId.isNotEmpty()) {
                Logger.debug("SessionId not null")
                completeListener?.onSuccess(sessionId)
                unregisterCallback()
            } else {
                Logger.debug("SessionId null or empty ")
                completeListener?.onFail(EvteTraError.NotFoundSessionIdException())
                unregisterCallback()
            }
        } else {
            //fail situation
            when (val evteTraException = data.getParcelable<Parcelable>("VALIDATION_EXCEPTION") as? EvteTraError) {
                // A missing extra, or a parcelable that is not a EvteTraError, is reported as
                // UnexpectedException.
                null -> {
                    completeListener?.onFail(EvteTraError.UnexpectedException())
                    unregisterCallback()
                }
                else -> {
                    completeListener?.onFail(evteTraException)
                    unregisterCallback()
                }
            }
        }
    }

    /**
     * Resets both fields to the empty strings they start with.
     */
    internal fun clearPhoneNumberAndCountry() {
        phoneNumber = ""
        countryCode = ""
    }

    /**
     * Read-only views over the private state that init and startVerification fill in.
     */
    val currentClientKey: String?
        get() = clientKey

    val currentPackageName: String
        get() = appPackageName

    val currentClientSecret: String?
        get() = clientSecret

    val listener: VerifyCompleteListener?
        get() = completeListener

    /**
     * Every terminal path above calls this after notifying the listener, so each listener gets one
     * result per run.
     */
    fun unregisterCallback() {
        completeListener = null
    }
}
