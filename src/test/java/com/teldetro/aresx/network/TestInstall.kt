package com.teldetro.aresx.network

import android.content.Context
import android.content.ContextWrapper
import org.robolectric.RuntimeEnvironment
import app.main.di.AppNetworkModule
import app.main.di.GsonModule
import com.evtetra.sdk.core.di.ContextModule
import com.evtetra.sdk.core.di.RepositoryModule
import com.evtetra.sdk.core.network.Resource
import com.lanberex.findnow.data.network.FindNowApi
import com.lanberex.findnow.host.StubBackend
import com.teldetro.aresx.core.base.DataState
import com.teldetro.aresx.core.helper.config.AresXConfigData
import com.teldetro.aresx.core.helper.config.AresXConfigObject
import com.teldetro.aresx.di.AresXModule
import com.teldetro.aresx.di.NetworkModule
import com.teldetro.aresx.network.data.apiservice.NetworkApiService
import com.teldetro.aresx.network.data.response.InitResponse
import com.teldetro.aresx.network.domain.InitUseCase
import com.teldetro.aresx.network.domain.RegisterUseCase
import com.teldetro.aresx.network.repository.NetworkRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue

/**
 * One install of the app for the network tests, against the stub server: its own AresX data store (a package
 * name of its own), a device id of its own, and the app's clients built as its DI modules build them.
 */
class TestInstall(name: String) {
    val deviceId = "$name-${java.lang.Long.toHexString(System.nanoTime())}"
    val context: Context = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
        override fun getPackageName() = "com.lanberex.findnow.${this@TestInstall.deviceId}"
    }
    val dataStore = AresXModule.provideAresXDataStore(context)
    val utils = AresXModule.provideAresXUtils(context, dataStore)

    /** AresX: NetworkModule's Moshi Retrofit with its interceptors and call adapter. */
    val aresX: NetworkApiService
    val repository: NetworkRepositoryImpl

    /** FindNow API: AppNetworkModule's Gson Retrofit with the app's interceptors. */
    val findNowApi: FindNowApi

    init {
        StubBackend.start()
        // the config object outlives the apps of earlier tests in this JVM, which may have had other addresses
        AresXConfigObject.configData = AresXConfigData(
            baseApiUrl = System.getProperty("aresx.api.base_url"), deviceId = null, isFastSplash = false,
            serviceSecureCode = "", appVersion = "1.0", isDebuggable = true, heraApiKey = null,
            momusAppKey = null, downloadedFromStore = false
        )
        val module = NetworkModule()
        val okHttp = module.providesOkHttpClient(
            module.provideCommonHeaderInterceptor(), module.provideHttpLoggingInterceptor(),
            module.provideResponseHeaderInterceptor(utils), module.provideAuthHeaderInterceptor(utils)
        )
        aresX = module.providesNetworkApiService(module.providesRetrofit(module.provideMoshi(), okHttp))
        repository = NetworkRepositoryImpl(aresX)
        val appOkHttp = AppNetworkModule.provideOkHttpClient(
            AppNetworkModule.provideResponseHeaderInterceptor(context, utils),
            AppNetworkModule.provideAuthenticationHeaderInterceptor(utils),
            AppNetworkModule.provideLoggingInterceptor()
        )
        findNowApi = AppNetworkModule.provideApi(AppNetworkModule.provideRetrofit(appOkHttp, GsonModule.provideGson()))
        utils.storeDeviceUDID(deviceId)
    }

    fun register(): DataState<Unit> = runBlocking {
        RegisterUseCase(repository, Dispatchers.IO).invoke(
            RegisterUseCase.Params("", utils.readDeviceUDID(), utils.secret(), "TR", "en", utils.getTimeZone(), "Android")
        ).first()
    }

    fun init(): DataState<InitResponse> = runBlocking {
        InitUseCase(repository, Dispatchers.IO).invoke(
            InitUseCase.Params(utils.readDeviceUDID(), utils.secret(), "1.0", utils.getLangFileLastUpdate(), utils.getTimeZone(), "en", false, "TR")
        ).first()
    }

    /** The splash manager's first run: register, init, keep the token and the texts' date. */
    fun start(): InitResponse = runBlocking {
        val registered = register()
        assertTrue(registered.toString(), registered is DataState.Success)
        val init = init() as DataState.Success
        utils.storeUserToken(init.data.meta!!["api_token"] as String)
        utils.storeLangFileLastUpdate(init.data.meta!!["lang_file_updated_date"] as String)
        init.data
    }

    companion object {
        /** A phone number verified by SMS code through the EvteTra SDK's repository; returns its session id. */
        fun verifiedSession(countryCode: String, phone: String): String = runBlocking {
            ContextModule.load(RuntimeEnvironment.getApplication())
            val otp = RepositoryModule.otpRepository
            assertTrue(otp.sendOtp(countryCode, phone) is Resource.Success)
            val code = Regex("\"code\"\\s*:\\s*\"(\\d+)\"")
                .find(StubBackend.call("GET", "/_stub/otp?msisdn=$phone", null))!!.groupValues[1]
            (otp.checkOtp(phone, code, countryCode) as Resource.Success).data.result.sessionId!!
        }
    }
}
