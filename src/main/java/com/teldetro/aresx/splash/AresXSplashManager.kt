/*
 * Runs the app's startup sequence: on a device's first start it registers with the backend and
 * then calls init, and otherwise it calls init directly. The init response is stored and can
 * produce an update request. Progress is published as copies of one SplashState in a StateFlow,
 * and three collectors started in the constructor react to its update, init and exception fields.
 * They start a Play in-app update, refresh paywall properties or open an error dialog.
 * startManager wires the paywall client and tracking service, whose attribution callback
 * configures the Hera, Hermes and Momus SDKs, and the referrals request waits on flags shared by
 * the init and attribution paths.
 */
package com.teldetro.aresx.splash

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.orhanobut.logger.Logger
import com.teldetro.aresx.core.base.DataState
import com.teldetro.aresx.core.data.AresXConstant
import com.teldetro.aresx.core.helper.AresXResponse
import com.teldetro.aresx.core.helper.AresXUtils
import com.teldetro.aresx.core.helper.FirebaseLogger
import com.teldetro.aresx.core.helper.config.AresXConfigObject
import com.teldetro.aresx.core.helper.extensions.distinctCollect
import com.teldetro.aresx.core.helper.localization.AresXLocalization
import com.teldetro.aresx.core.paywall.PayWall
import com.teldetro.aresx.core.paywall.UserProperties
import com.teldetro.aresx.network.data.response.InitAppResponseMeta
import com.teldetro.aresx.network.data.response.InitResponse
import com.teldetro.aresx.network.data.response.ReferralsResponse
import com.teldetro.aresx.network.domain.InitUseCase
import com.teldetro.aresx.network.domain.ReferralsUseCase
import com.teldetro.aresx.network.domain.RegisterUseCase
import com.teldetro.hermes.core.Hermes
import com.teldetro.hermes.core.HermesEnvironment
import com.teldetro.hermes.core.HermesPlatform
import com.teldetro.momus.Momus
import com.teldetro.momus.data.model.MomusEnvironment
import com.teldetro.momus.data.model.MomusUserProperties
import hera.Hera
import hera.models.HeraUserProperties
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import com.google.android.play.core.install.model.AppUpdateType as PlayAppUpdateType

/**
 * The default for useCaseParam comes from splashManagerParams, so callers normally pass only the
 * params object.
 */
class AresXSplashManager @Inject constructor(
    private val context: Context,
    private val gson: Gson,
    splashManagerParams: SplashManagerParams,
    useCaseParam: SplashManagerUseCaseParams = splashManagerParams.splashManagerUseCaseParams,
) {
    private val aresXLocalization: AresXLocalization = splashManagerParams.aresXLocalization

    internal val aresXUtils: AresXUtils = splashManagerParams.utils
    internal val firebaseLogger: FirebaseLogger = splashManagerParams.firebaseLogger

    private val registerUseCase: RegisterUseCase = useCaseParam.registerUseCase
    private val initUseCase: InitUseCase = useCaseParam.initUseCase
    private val referralsUseCase: ReferralsUseCase = useCaseParam.referralsUseCase

    /**
     * Every change goes through update with copy, so a field set by one setter keeps the values
     * other setters wrote.
     */
    private val _splashState = MutableStateFlow(SplashState())
    val splashState: StateFlow<SplashState> = _splashState

    /**
     * All launched work, including the three collectors and every network call, runs on the IO
     * dispatcher in this one scope; the exception collector switches to Main before touching UI.
     */
    private val coroutineScope = CoroutineScope(Job() + Dispatchers.IO)

    /**
     * Both are read on every access, so languageCode changes once the init response overwrites
     * aresXUtils.language.
     */
    private val country: String get() = aresXUtils.mobileCountryCode()
    private val languageCode: String get() = aresXUtils.language

    /**
     * These three flags gate setReferrals: attributionReady is set by the attribution callback,
     * initResult by init success, and isReferrals marks the request as started;
     * clearReferralsControls resets all three.
     */
    private var isReferrals = false
    private var attributionReady = false
    private var initResult = false

    /**
     * Assigned at the start of startManager, before initPayWallTrackingService reads it; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var paywallTrackingService: PayWall.TrackingService
    private var paywallClient: PayWall.Client? = null

    /**
     * Counts init failures; reset to zero on init success and compared with
     * AresXConstant.INIT_FAIL_COUNT_NUMBER in initError.
     */
    private var initFailCounter = 0

    /**
     * Filled by the attribution callback and read when building the Hera, Hermes, Momus and
     * referrals payloads; empty until the callback runs.
     */
    private var advertiseAttributions: Map<String, String> = emptyMap()
    private var trackerIds: Map<String, String> = emptyMap()

    /**
     * Empty until an attribution response carries gpsAdId; sent as googleAdId in the referrals
     * request.
     */
    private var gpsAdId: String = ""

    /**
     * Kept from startManager for the attribution callback, which runs later and passes them to
     * Hermes and Momus.
     */
    private var bundle: Bundle? = null
    private var deviceId: String? = null

    private fun setBundle(bundle: Bundle?) {
        this.bundle = bundle
    }

    private fun setDeviceId(deviceId: String?) {
        this.deviceId = deviceId
    }

    /**
     * The collectors start before startManager runs, so they see the reset state it emits and
     * every later change.
     */
    init {
        listenUpdateState()
        listenInitState()
        listenServiceException()
    }

    private fun listenUpdateState() {
        // Only a non-null update request starts the Play check; the null that initUpdateControl
        // sets when neither flag is true does nothing.
        splashState.distinctCollect(coroutineScope, { it.aresUpdate }) {
            if (it != null) {
                inAppUpdate(it)
            }
        }
    }

    private fun listenInitState() {
        // Only true pushes country and language, so the init = false published after the last
        // failed retry is ignored; languageCode by then holds any language the init response
        // stored.
        splashState.distinctCollect(coroutineScope, { it.init }) {
            if (it) {
                paywallClient?.updateUserProperties(
                    UserProperties(
                        countryCode = country, languageCode = languageCode
                    )
                )
            }
        }
    }

    private fun listenServiceException() {
        splashState.distinctCollect(coroutineScope, { it.serviceException }) {
            if (it != null) {
                // The dialog activity reads its message from a static field, so the field is set
                // on the main thread just before the activity is started.
                withContext(Dispatchers.Main) {
                    AresXDialogActivity.errorMessage = it
                    startAresXDialogActivity()
                }
            }
        }
    }

    fun startManager(
        deviceId: String?, bundle: Bundle?, payWall: PayWall
    ) {
        // Both paywall objects are set first because initPayWallClient and
        // initPayWallTrackingService below use them; the client is also exposed through
        // AresXConfigObject.
        this.paywallTrackingService = payWall.provideTrackingService()
        this.paywallClient = payWall.provideClient()

        AresXConfigObject.payWallClient = paywallClient

        // The reset is launched, not run inline, so it is queued on the IO scope rather than
        // applied before the following calls return.
        initialState()

        // Device id and bundle are stored before the services start because the attribution
        // callback reads them later for Hermes and Momus.
        setDeviceId(deviceId)
        setBundle(bundle)

        initAresXServices(deviceId)
        initPayWallClient()
        initPayWallTrackingService()
    }

    private fun initialState() {
        // Emitting a fresh SplashState clears update, init, exception and referral values from any
        // earlier run.
        coroutineScope.launch {
            _splashState.emit(SplashState())
        }
    }

    private fun startAresXDialogActivity() {
        // The Intent is built from the activity that runWithActivity supplies rather than from the
        // injected context.
        AresXActivityLifecycleCallback.runWithActivity { activity ->
            activity.startActivity(Intent(activity, AresXDialogActivity::class.java))
        }
    }

    private fun initAresXServices(deviceId: String?) {
        // The UDID is stored first because both the register and init params read it back through
        // readDeviceUDID.
        aresXUtils.storeDeviceUDID(deviceId)

        // The only write to this flag in this class is storeIsFirst(false) after a successful
        // registration, so a failed registration leaves it untouched.
        if (aresXUtils.readIsFirst()) {
            registerApp()
        } else {
            initApp()
        }

        // The open is logged as soon as the calls are launched, before either result arrives.
        val logParams = mapOf("timestamp" to System.currentTimeMillis())
        firebaseLogger.log("ares_last_open", logParams)
        Logger.d("ares_last_open", System.currentTimeMillis())
    }

    private fun registerApp() {
        coroutineScope.launch {
            // A missing security code is sent as an empty string, and appPlatform is fixed to
            // "Android".
            val params = RegisterUseCase.Params(
                serviceSecurityCode = aresXUtils.getServiceSecureCode() ?: "",
                deviceId = aresXUtils.readDeviceUDID(),
                secret = aresXUtils.secret(),
                countryCode = aresXUtils.mobileCountryCode(),
                languageCode = aresXUtils.language,
                timeZone = aresXUtils.getTimeZone(),
                appPlatform = "Android"
            )
            registerUseCase.invoke(params).collect { result ->
                when (result) {
                    is DataState.Success -> {
                        aresXUtils.language = aresXUtils.language
                        // Clearing the first-run flag before initApp means a later start skips
                        // registration even if this init fails.
                        aresXUtils.storeIsFirst(false)

                        firebaseLogger.log("ares_register_success")
                        Logger.d("ares_register_success", "success")
                        initApp()
                    }

                    is DataState.Error -> {
                        firebaseLogger.log("ares_register_failure", mapOf("error" to result.message))
                        // A non-null serviceException opens the error dialog through
                        // listenServiceException.
                        setStateForException(result.message)
                    }
                }
            }
        }
    }

    /**
     * Returns the launched Job; the callers in this class ignore it.
     */
    private fun initApp() = coroutineScope.launch {
        // downloadedFromStore is false when configData is null or its flag is false.
        val params = InitUseCase.Params(
            deviceId = aresXUtils.readDeviceUDID(),
            secret = aresXUtils.secret(),
            appVersion = aresXUtils.getAppVersion(),
            langFileUpdateDate = aresXUtils.getLangFileLastUpdate(),
            timeZone = aresXUtils.getTimeZone(),
            deviceLanguage = aresXUtils.getDeviceLanguage(),
            downloadedFromStore = AresXConfigObject.configData?.downloadedFromStore == true,
            deviceRegion = aresXUtils.getDeviceRegion()
        )

        // Each emitted result is handled, so a flow that emits several times runs the success or
        // error path each time.
        initUseCase.invoke(params).collect { result ->
            when (result) {
                is DataState.Success -> initSuccess(result)
                is DataState.Error -> initError(result)
            }
        }
    }

    private suspend fun initSuccess(result: DataState.Success<InitResponse>) {
        // Order matters: handleInitResponse stores simpleInitResponseMeta, which initUpdateControl
        // reads, and initResult is true before setReferrals checks it.
        coroutineScope.launch {
            initResult = true
            handleInitResponse(result)
            initFailCounter = 0
            initUpdateControl()
            setReferrals()
        }
    }

    private fun initError(result: DataState.Error<InitResponse>) {
        // With a limit of N, failures 1 to N−1 go back through registerApp, whose success calls
        // initApp again, and failure N publishes init = false; the error state is set on every
        // failure, so the dialog opens even when a retry follows.
        initFailCounter++
        firebaseLogger.log("ares_init_failure", mapOf("error" to result.message))

        initResult = false
        setStateForException(result.message)

        // The first failure retries through registration, later ones give up
        if (initFailCounter < AresXConstant.INIT_FAIL_COUNT_NUMBER) {
            registerApp()
        } else {
            setStateForInit(false)
        }
    }

    private fun initUpdateControl() {
        // Both flags are nullable; a null meta leaves both null, which counts as no update.
        val isSoftUpdate = AresXResponse.simpleInitResponseMeta?.soft_update
        val isForceUpdate = AresXResponse.simpleInitResponseMeta?.force_update

        if (isSoftUpdate == true || isForceUpdate == true) {
            // Example: soft_update = false and force_update = true gives AppUpdateType(false,
            // true), which the update collector passes to inAppUpdate.
            setStateForUpdate(
                AppUpdateType(
                    isSoftUpdate,
                    isForceUpdate
                )
            )
        } else {
            setStateForUpdate(null)
        }
    }

    private suspend fun handleInitResponse(result: DataState.Success<InitResponse>) {
        AresXResponse.setInitResponseData(result.data.data)

        // The meta is converted by serializing it to JSON and parsing that JSON as
        // InitAppResponseMeta; the same string is reused below for the JsonObject and the stored
        // copy.
        val initResponseMetaString = gson.toJson(result.data.meta)
        val initAppResponseMeta = gson.fromJson(
            initResponseMetaString,
            InitAppResponseMeta::class.java
        )
        AresXResponse.simpleInitResponseMeta = initAppResponseMeta

        // is_premium is stored only when simpleInitResponseData is non-null.
        AresXResponse.simpleInitResponseData?.let {
            aresXUtils.storeIsPremium(it.is_premium)
        }

        AresXResponse.simpleInitResponseMeta?.let {
            // Each server value overrides local storage only when present; a null user_language
            // keeps the current language.
            it.user_language?.code?.let { code ->
                aresXUtils.language = code
            }
            it.lang_file_updated_date?.let { langFile ->
                aresXUtils.storeLangFileLastUpdate(langFile)
            }
            it.api_token?.let { token ->
                aresXUtils.storeUserToken(token)
            }
            it.updated_static_keys?.let { staticKeys ->
                aresXLocalization.updateStaticKeys(staticKeys)
            }
        }

        AresXResponse.setListenInitResponseAppValue(
            JsonParser.parseString(initResponseMetaString).asJsonObject
        )
        AresXResponse.setInitResponseMeta(initAppResponseMeta)

        aresXUtils.storeInitResponseAsString(initResponseMetaString)
        // Published last, so the init collector sees the language already stored above.
        setStateForInit(true)
    }

    private fun createHeraProperties(): HeraUserProperties {
        val customMap = hashMapOf<String, Any>()
        // Both values are read when the properties are built, so they reflect storage at
        // attribution time.
        customMap["landing_loading_count"] = aresXUtils.readPayWallOpenCount()
        customMap["is_premium"] = aresXUtils.readIsPremium()

        return HeraUserProperties(
            deviceId = aresXUtils.readDeviceUDID(),
            country = country,
            language = languageCode,
            advertiseAttributions = advertiseAttributions,
            extraData = customMap
        )
    }

    /**
     * Called from both initSuccess and onAttributionReady. Example: attribution arrives first, so
     * attributionReady is true but initResult false and the call returns; init succeeds later, all
     * checks pass, isReferrals becomes true and the request is sent.
     */
    private fun setReferrals() {
        Logger.d("setReferrals get -- $isReferrals - $attributionReady - $initResult")

        coroutineScope.launch {

            // Referrals are sent once, after both attribution and init are ready
            synchronized(this@AresXSplashManager) {
                // The checks and the isReferrals write share one lock, so two concurrent calls
                // cannot both pass and send the request twice.
                if (isReferrals) return@launch
                else if (attributionReady.not()) return@launch
                else if (initResult.not()) return@launch
                else isReferrals = true
            }
            run {
                Logger.d("setReferrals running ..")

                referralsUseCase.invoke(
                    ReferralsUseCase.Params(
                        googleAdId = gpsAdId,
                        attributions = advertiseAttributions
                    )
                ).collect {
                    when (it) {
                        is DataState.Success -> handleReferralsResponse(it)
                        is DataState.Error -> {
                            // A failed referrals request opens the error dialog just as a failed
                            // init does.
                            setStateForException(it.message)
                            Logger.e("Error REFERRAL CHANNEL", it.message)
                        }
                    }

                    // Runs after every emitted result, success or error, so a further request
                    // needs init and attribution to be ready again.
                    clearReferralsControls()
                }
            }
        }
    }

    private suspend fun handleReferralsResponse(result: DataState.Success<ReferralsResponse>) {
        isReferrals = true

        // Channel and rate-us values are stored only when non-null; otherwise the stored values
        // are left as they are.
        val channel = result.data.channel
        if (channel != null) {
            aresXUtils.storeReferralsChannel(channel)
        }

        val showRateUsNative = result.data.showNativeRateUsOnLanding
        if (showRateUsNative != null) {
            aresXUtils.storeShowRateUs(showRateUsNative)
        }

        // Only a successful response sets referrals = true; errors leave it unchanged.
        setStateForReferrals(true)
    }

    private fun inAppUpdate(updateState: AppUpdateType) {
        // A new AppUpdateManager is created per request and handed to startForceUpdate, so the
        // flow uses the instance that fetched the info.
        val appUpdateManager = AppUpdateManagerFactory.create(context)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            val isUpdateAvailable =
                appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            val isImmediateAllowed =
                appUpdateInfo.isUpdateTypeAllowed(PlayAppUpdateType.IMMEDIATE)
            val isFlexibleAllowed =
                appUpdateInfo.isUpdateTypeAllowed(PlayAppUpdateType.FLEXIBLE)

            // The Play result is published before deciding whether to start a flow.
            _splashState.update {
                it.copy(
                    googleInAppUpdate = GoogleInAppUpdate(
                        inAppUpdateAvailable = isUpdateAvailable,
                        isImmediateAllowed = isImmediateAllowed,
                        isFlexibleAllowed = isFlexibleAllowed
                    )
                )
            }

            // A soft update also starts the IMMEDIATE flow; only a forced one closes the app when
            // cancelled. It starts only when Play reports an update available and allows IMMEDIATE.
            // googleInAppUpdate is published either way.
            if ((updateState.forceUpdate == true || updateState.softUpdate == true) && isUpdateAvailable && isImmediateAllowed) {
                startForceUpdate(appUpdateManager, appUpdateInfo, updateState.forceUpdate == true)
            }
        }
            .addOnFailureListener {
                // A failed query is only logged; no state changes and startup continues.
                Logger.e("In App Update", it.message, it)
            }
    }

    private fun startForceUpdate(
        appUpdateManager: AppUpdateManager,
        appUpdateInfo: AppUpdateInfo,
        isForced: Boolean
    ) {
        AresXActivityLifecycleCallback.runWithActivity { activity ->
            appUpdateManager
                .startUpdateFlow(
                    appUpdateInfo,
                    activity,
                    AppUpdateOptions.newBuilder(PlayAppUpdateType.IMMEDIATE).build()
                )
                .addOnCompleteListener {
                    // A failed task gives null, which counts like any non-OK result.
                    val result = if (it.isSuccessful) it.result else null
                    // Unless a forced update's flow finished OK, the app is closed
                    if (isForced && (result == null || result != Activity.RESULT_OK)) {
                        // Any result other than RESULT_OK, including a cancelled flow, finishes
                        // every activity in the task when the update is forced.
                        appUpdateManager.completeUpdate()

                        activity.finishAffinity()
                    }
                }
        }
    }

    /**
     * advertiseAttributions is already assigned when this runs, and attributionReady is set before
     * setReferrals so its gate can pass.
     */
    private fun onAttributionReady() {
        setHeraUserProperties()
        setHermesUserProperties()
        setMomusUserProperties()
        setAttributionReady()
        firebaseLogger.logFirebaseEvent("ares_maintenance_delay")
        setReferrals()
    }

    /**
     * Public so other code can adjust the properties through block before they are sent; the
     * default returns them unchanged. Nothing is sent when configData or its heraApiKey is null.
     */
    fun setHeraUserProperties(
        block: (HeraUserProperties) -> HeraUserProperties = { it },
    ) {
        if (AresXConfigObject.configData?.heraApiKey != null) {
            val userProperties = createHeraProperties()
            Hera.setUserProperties(userProperties = block(userProperties))
        }
    }

    private fun setHermesUserProperties() {
        // A null configData counts as not debuggable and selects production.
        if (AresXConfigObject.configData?.isDebuggable == true) {
            Hermes.debuggable = true
            Hermes.environment = HermesEnvironment.STAGE
        } else {
            Hermes.debuggable = false
            Hermes.environment = HermesEnvironment.PRODUCTION
        }
        // The version comes from the package info of the injected context's own package.
        val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName

        // deviceId may be null here; the stored bundle is processed only when non-null, with
        // callbacks that do nothing with the outcome.
        Hermes.initialize(
            context = context,
            appVersion = appVersion,
            platform = HermesPlatform.ANDROID,
            language = languageCode,
            attributions = advertiseAttributions,
            deviceId = deviceId
        )

        (bundle)?.let { bundle ->
            Hermes.processBundle(
                context = context,
                bundle = bundle,
                onSuccess = {},
                onError = { false }
            )
        }
    }

    private fun setMomusUserProperties() {
        // Without a momus key nothing is initialized; otherwise Momus uses production whatever
        // isDebuggable says.
        if (AresXConfigObject.configData?.momusAppKey == null) return

        Momus.init(
            appKey = AresXConfigObject.configData!!.momusAppKey!!,
            environment = MomusEnvironment.PRODUCTION
        )

        (this.deviceId)?.let {
            // User properties are set only when startManager was given a device id.
            Momus.setUserProperties(
                MomusUserProperties(
                    uuid = it,
                    advertiseAttributions = advertiseAttributions,
                    countryCode = country
                )
            )
        }
    }

    /**
     * The default true is the only value passed in this class.
     */
    private fun setAttributionReady(value: Boolean = true) {
        attributionReady = value
    }

    private fun setStateForInit(value: Boolean) {
        _splashState.update {
            it.copy(init = value)
        }
    }

    private fun setStateForUpdate(value: AppUpdateType?) {
        _splashState.update {
            it.copy(aresUpdate = value)
        }
    }

    /**
     * Internal, so other code in the module can raise the error dialog through the same state; any
     * non-null value opens it.
     */
    internal fun setStateForException(value: String?) {
        _splashState.update {
            it.copy(serviceException = value)
        }
    }

    private fun setStateForReferrals(value: Boolean) {
        _splashState.update {
            it.copy(referrals = value)
        }
    }

    private fun initPayWallClient() {
        // Both calls run inside runWithActivity because the client's init takes an activity as
        // well as the Application.
        AresXActivityLifecycleCallback.runWithActivity { activity ->
            paywallClient?.init(context.applicationContext as Application, activity)
            setPayWallUserProperties()
        }
    }

    private fun setPayWallUserProperties() {
        // Properties are sent only with a device id, always with ThemeStyle.AUTO.
        if (deviceId != null) {
            paywallClient?.setUserProperties(
                deviceId = deviceId!!,
                userProperties = UserProperties(country, languageCode, PayWall.Client.ThemeStyle.AUTO)
            )
        }
    }

    private fun initPayWallTrackingService() {
        // The service is initialized before attribution data is requested from it.
        paywallTrackingService.initService(context)
        paywallTrackingService.loadAttributionData { response ->
            response.gpsAdId?.let { gpsAdId = it }
            response.trackerIds?.let { trackerIds = it }
            // Null values are dropped first, so {"a" to "x", "b" to null} becomes {"a" to "x"}.
            response.attributions?.let { advertiseAttributions = it.filterValues { v -> v != null }.mapValues { e -> e.value.orEmpty() } }
            // Called every time the callback fires, whichever fields arrived.
            onAttributionReady()
        }
    }

    /**
     * Internal, so code elsewhere in the module can reset the referrals gate as well.
     */
    internal fun clearReferralsControls() {
        isReferrals = false
        attributionReady = false
        initResult = false
    }
}
