package com.teldetro.aresx.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.teldetro.aresx.core.events.splash.SplashListener
import com.teldetro.aresx.core.helper.AresXRxEventHandler
import com.teldetro.aresx.core.helper.AresXUtils
import com.teldetro.aresx.core.helper.config.AresXConfigObject
import com.teldetro.aresx.core.paywall.PayWall
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * This is an abstract class that serves as the base activity for the splash screen in Android.
 * It provides the basic functionality for bootstrapping the application and provides
 * several abstract methods that need to be implemented by subclasses.
 *
 * @param DB The data binding type to be used in this activity.
 */
abstract class AresXSplashActivity<DB : ViewDataBinding> : AppCompatActivity(),
    SplashListener {

    /**
     * Null until DataBindingUtil.setContentView runs in onCreate.
     */
    var binding: DB? = null

    // Device ID
    var deviceId: String? = null

    // Service Secure Key
    var serviceSecureCode: String? = null

    /**
     * These are lateinit; reading any of them before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var eventHandler: AresXRxEventHandler

    @Inject
    lateinit var aresXUtils: AresXUtils

    @Inject
    lateinit var aresXSplashManager: AresXSplashManager

    /**
     * Lifecycle callbacks for the activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun registerAttributionListener() {
        super.registerAttributionListener()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unRegisterAttributionListener() {
        super.unRegisterAttributionListener()
    }

    override fun onPaywallReady() {
        super.onPaywallReady()
    }

    override fun onAttributionReady() {
        super.onAttributionReady()
    }

    /**
     * Called when the activity is starting. This is where most initialization
     * should go: calling setContentView(int) to inflate the activity's UI, using findViewById(int)
     * to programmatically interact with widgets in the UI, calling
     * managedQuery(android.net.Uri, String[], String, String[], String) to retrieve
     * cursors for data being displayed, etc.
     *
     * @param savedInstanceState If the activity is being re-initialized after
     * previously being shut down then this Bundle contains the data it most
     * recently supplied in onSaveInstanceState(Bundle). Note: Otherwise it is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout is inflated, so window or theme changes made there apply to the
        // content view.
        preSetContentView()
        binding = DataBindingUtil.setContentView(this, provideLayoutId())
        // Must be assigned before startSplashManager, which passes deviceId to the manager.
        deviceId = provideDeviceId()
        serviceSecureCode = provideServiceSecureCode()
        binding?.let {
            bindViewModel(it)
        }
        // Observing this activity makes ON_CREATE and ON_DESTROY call the attribution listener
        // register and unregister methods below.
        lifecycle.addObserver(this)

        // The manager is started before its state is read, so the fast path below reads a value
        // the manager has already been started with.
        startSplashManager()
        observeViewModel()
    }

    /**
     * Starts the splash manager by providing necessary data.
     */
    private fun startSplashManager() {
        aresXSplashManager.startManager(deviceId, intent.extras, providePayWall())
    }

    /**
     * Abstract method for setting the required layout of the activity.
     *
     * @return The ID of the layout to be used for the splash screen.
     */
    abstract fun provideLayoutId(): Int

    /**
     * Abstract method called before the content view of the activity is set.
     */
    abstract fun preSetContentView()

    /**
     * Called from the coroutine in observeViewModel. It may run more than once, once for each
     * emitted state whose init is true.
     */
    abstract fun onCompletedSplash(splashState: SplashState)

    /**
     * Abstract method for binding the view model to the activity.
     *
     * @param binding The data binding object for the required layout of the splash screen.
     */
    abstract fun bindViewModel(binding: DB)

    /**
     * Provide the device ID.
     *
     * @return Device ID
     */
    abstract fun provideDeviceId(): String

    /**
     * Provide the service secure key.
     *
     * @return Service Secure Key
     */
    abstract fun provideServiceSecureCode(): String

    /**
     * Abstract method for providing a paywall for in-app payments.
     *
     * @return The paywall for in-app payments.
     */
    abstract fun providePayWall(): PayWall

    /**
     * Observes the view model and starts observing splash state if necessary.
     */
    private fun observeViewModel() {
        lifecycleScope.launch {
            val isInitResponse =
                aresXUtils.readInitResponse()
                    .isNotBlank()
            val configData = AresXConfigObject.configData
            val isFastSplash = configData?.isFastSplash ?: false
            // Fast path: when fast splash is enabled and a non-blank init response is stored, the
            // current state is delivered once, even if its init is false.
            if (isFastSplash && isInitResponse) {
                onCompletedSplash(aresXSplashManager.splashState.value)
            } else {
                startObservingSplashState()
            }
        }
    }

    /**
     * Starts observing the splash state and calls onCompletedSplash if init is true.
     */
    private suspend fun startObservingSplashState() {
        // collect keeps running for as long as lifecycleScope is active, so it does not return
        // while the activity is alive.
        aresXSplashManager.splashState.collect {
            if (it.init) {
                onCompletedSplash(it)
            }
        }
    }

}
