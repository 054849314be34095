/*
 * Runs a rate-us prompt: a caller stores an app key and user properties, then asks for a prompt
 * for a named action. The service config decides whether to show nothing, the Play in-app review
 * or a custom MomusActivity subclass. A later star rating is sent back with the stored action, and
 * the matching follow-up actions come from the fetched config. Each outcome reaches listeners
 * through MomusEventNotifier rather than a return value. All calls share one Moshi, OkHttp and
 * Retrofit stack built when the object loads.
 */
package com.teldetro.momus

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewManagerFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.teldetro.momus.base.MomusActivity
import com.teldetro.momus.data.model.DataState
import com.teldetro.momus.data.model.MomusEnvironment
import com.teldetro.momus.data.model.MomusRateType
import com.teldetro.momus.data.model.MomusUserProperties
import com.teldetro.momus.data.response.ConfigResponse
import com.teldetro.momus.event.MomusEvent
import com.teldetro.momus.event.MomusEventNotifier
import com.teldetro.momus.event.MomusListener
import com.teldetro.momus.network.factory.MomusApiResponseCallAdapterFactory
import com.teldetro.momus.network.interceptors.CommonHeaderInterceptor
import com.teldetro.momus.network.repository.MomusRepository
import com.teldetro.momus.network.repository.MomusRepositoryImpl
import com.teldetro.momus.network.service.MomusApiService
import com.teldetro.momus.network.usecase.FetchConfigUseCase
import com.teldetro.momus.network.usecase.GetRateUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object Momus : MomusListener {
    /**
     * Set on every requestRateUs call. changeRatingBarRequest does nothing until it has been set.
     */
    var momusAction: String? = null
    /**
     * lateinit, so init must run before requestRateUs reaches the fetch, or reading it throws.
     */
    private lateinit var appKey: String
    private var environment: MomusEnvironment? = null
    /**
     * Holds the last successful config. getRateActionList reads its rateActions when a rating is
     * sent.
     */
    private var momusConfig: ConfigResponse? = null
    private var momusUserProperties: MomusUserProperties? = null

    private val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    private val headerInterceptor: Interceptor = CommonHeaderInterceptor()

    private val loggingInterceptor: Interceptor =
        HttpLoggingInterceptor(this::logNetworkMessage)
            .setLevel(HttpLoggingInterceptor.Level.BODY)

    /**
     * Interceptors run in the order they are added, so the logger sees requests after the common
     * headers have been applied.
     */
    private val okHttp: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(headerInterceptor)
        .addInterceptor(loggingInterceptor)
        .build()

    /**
     * The base URL can be overridden with the momus.baseApiUrl system property. Retrofit rejects a
     * base URL whose path does not end in "/".
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("momus.baseApiUrl") ?: "https://service.example/api/")
        .client(okHttp)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(MomusApiResponseCallAdapterFactory())
        .build()

    // Sets up the network service and dispatchers as soon as the object is loaded
    init {
        provideNetworkRepository()
        providesIoDispatcher()
        providesDefaultDispatcher()
    }

    private fun logNetworkMessage(message: String) {
        // Logs request and response bodies only when the tag is loggable at DEBUG level, so by
        // default nothing is written.
        if (Log.isLoggable("MOMUS NETWORK", Log.DEBUG)) {
            Log.d("MOMUS NETWORK", message)
        }
    }

    @JvmStatic
    @JvmOverloads
    suspend fun requestRateUs(
        action: String,
        activity: Activity,
        momusActivity: Class<out MomusActivity<*>>,
        extras: Bundle? = bundleOf()
    ) {

        this.momusAction = action
        val fetchConfigUseCase = FetchConfigUseCase(
            provideNetworkRepository(),
            providesIoDispatcher()
        )
        // If setUserProperties was never called, this returns silently and no event is published.
        val userProperties = momusUserProperties ?: return
        // Each emission is handled separately, so every Success or Error the flow emits publishes
        // its own event.
        fetchConfigUseCase(
            FetchConfigUseCase.Params(
                appKey = appKey,
                deviceId = userProperties.uuid,
                advertiseAttributions = userProperties.advertiseAttributions,
                countryCode = userProperties.countryCode,
                actions = action
            )
        ).collect { dataState ->
            when (dataState) {
                is DataState.Success -> {
                    // Stored even when show is false, so a later rating still resolves against
                    // this config.
                    momusConfig = dataState.data
                    if (dataState.data?.show == true) {
                        // Any type other than the custom value goes to the native review,
                        // including a null type or null data.
                        if (dataState.data?.type != MomusRateType.CUSTOM_RATE_US.value) {
                            showNativeRateUs(activity)
                        } else {
                            // The caller's extras are copied into the intent that starts the
                            // custom screen. The success event is published right after the start
                            // request, without waiting for the screen to appear.
                            Intent(activity, momusActivity).apply {
                                this.putExtras(extras)
                                activity.startActivity(this)
                            }

                            MomusEventNotifier.publish(
                                MomusEvent.MomusFetchStatus(
                                    MomusRateType.CUSTOM_RATE_US,
                                    true
                                )
                            )
                        }
                    } else {
                        // A null type with false tells listeners the config chose not to show a
                        // prompt.
                        MomusEventNotifier.publish(
                            MomusEvent.MomusFetchStatus(
                                null,
                                false
                            )
                        )

                    }
                }
                is DataState.Error -> {
                    MomusEventNotifier.publish(MomusEvent.MomusError(dataState.message))
                }
            }
        }
    }

    suspend fun changeRatingBarRequest(rate: Int) {
        // This is taken from the stored config before the early returns below, so it reflects the
        // most recent fetch.
        val actionList = getRateActionList(rate)

        val getRateUseCase = GetRateUseCase(
            provideNetworkRepository(),
            providesIoDispatcher()
        )
        val userProperties = momusUserProperties ?: return
        // Without an earlier requestRateUs there is no action, so the rating is not sent.
        val action = momusAction ?: return
        getRateUseCase(
            GetRateUseCase.Params(
                appKey,
                userProperties.uuid,
                rate,
                action,
                userProperties.advertiseAttributions,
                userProperties.countryCode,
                "android"
            )
        ).collect { dataState ->
            when (dataState) {
                is DataState.Success -> {
                    // Listeners get the follow-up actions for this star value, which can be empty.
                    MomusEventNotifier.publish(MomusEvent.MomusRateResult(true, actionList))
                }
                is DataState.Error -> {
                    MomusEventNotifier.publish(MomusEvent.MomusError(dataState.message))
                }
            }
        }
    }

    /**
     * The match compares strings. A rate of 4 matches a rateAction whose star is "4". If there is
     * no config or no match, the result is an empty list.
     */
    private fun getRateActionList(rate: Int): List<String> =
        momusConfig?.rateActions?.firstOrNull { it.star == rate.toString() }?.actions
            ?: emptyList()

    private suspend fun showNativeRateUs(activity: Activity) {

        // A failure in creating the manager, requesting the review or launching it becomes a
        // MomusError event instead of an exception.
        runCatching {
            val reviewManager = ReviewManagerFactory.create(activity)
            val reviewInfo = reviewManager.requestReview()
            reviewManager.launchReview(
                activity,
                reviewInfo
            )
        }.onSuccess {
            MomusEventNotifier.publish(
                MomusEvent.MomusFetchStatus(
                    MomusRateType.NATIVE_RATE_US,
                    true
                )
            )
        }.onFailure {
            MomusEventNotifier.publish(
                MomusEvent.MomusError(
                    it.message ?: ""
                )
            )
        }
    }

    fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * Builds a new repository and service on each call, but all of them share the single Retrofit
     * and OkHttp instances.
     */
    private fun provideNetworkRepository(): MomusRepository =
        MomusRepositoryImpl(providesNetworkApiService())

    private fun providesNetworkApiService(): MomusApiService =
        retrofit.create(MomusApiService::class.java)


    @JvmStatic
    fun init(
        appKey: String,
        environment: MomusEnvironment
    ) {
        // This only stores values. Nothing here validates the key.
        this.appKey = appKey
        this.environment = environment
    }

    /**
     * These lifecycle annotations link start and stop to the MomusListener default register and
     * unregister behaviour.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun registerAttributionListener() {
        super.registerAttributionListener()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun unRegisterAttributionListener() {
        super.unRegisterAttributionListener()
    }

    @JvmStatic
    fun setUserProperties(momusUserProperties: MomusUserProperties) {
        // Replaces any earlier properties. The new ones apply from the next fetch or rating
        // request.
        this.momusUserProperties = momusUserProperties
    }
}
