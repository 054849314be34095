// Stand-in for React Native (com.facebook.react:react-android), whose AAR with its native JS engine cannot run here:
// builds the page context and its native modules. Running the JS bundle needs the engine, so the page stops
// there: the bundle is checked and the start recorded.
package com.facebook.react

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.common.LifecycleState
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import java.io.File

class ReactInstanceManager internal constructor(
    private val application: Application,
    val jsBundleFile: String?,
    private var currentActivity: Activity?,
    private val packages: List<ReactPackage>,
    lifecycleState: LifecycleState,
) {

    data class StartedApplication(val moduleName: String, val initialProperties: Bundle?)

    var lifecycleState: LifecycleState = lifecycleState
        private set

    var currentReactContext: ReactContext? = null
        private set

    var startedApplication: StartedApplication? = null
        private set

    internal fun startApplication(moduleName: String, initialProperties: Bundle?) {
        val bundle = jsBundleFile?.let { File(it) }
        require(bundle != null && bundle.exists()) { "JS bundle $jsBundleFile not found" }
        val context = currentReactContext ?: ReactApplicationContext(application).also { reactContext ->
            packages.forEach { reactPackage ->
                reactPackage.createNativeModules(reactContext).forEach { reactContext.registerNativeModule(it) }
            }
            currentReactContext = reactContext
        }
        startedApplication = StartedApplication(moduleName, initialProperties)
        Log.w(TAG, "No JS engine: $moduleName from ${bundle.name} is not run (${context.javaClass.simpleName} ready)")
    }

    internal fun stopApplication() {
        startedApplication = null
    }

    fun onHostResume(activity: Activity, defaultBackButtonImpl: DefaultHardwareBackBtnHandler?) {
        currentActivity = activity
        lifecycleState = LifecycleState.RESUMED
    }

    fun onHostPause(activity: Activity) {
        lifecycleState = LifecycleState.BEFORE_RESUME
    }

    fun onHostDestroy(activity: Activity) {
        if (activity === currentActivity) {
            currentActivity = null
            currentReactContext = null
            lifecycleState = LifecycleState.BEFORE_CREATE
        }
    }

    class Builder internal constructor() {
        private var application: Application? = null
        private var jsBundleFile: String? = null
        private var currentActivity: Activity? = null
        private val packages = mutableListOf<ReactPackage>()
        private var lifecycleState = LifecycleState.BEFORE_CREATE

        fun setApplication(application: Application) = apply { this.application = application }

        fun setJSBundleFile(jsBundleFile: String?) = apply { this.jsBundleFile = jsBundleFile }

        fun setCurrentActivity(activity: Activity) = apply { currentActivity = activity }

        fun addPackage(reactPackage: ReactPackage) = apply { packages.add(reactPackage) }

        fun setInitialLifecycleState(state: LifecycleState) = apply { lifecycleState = state }

        fun build(): ReactInstanceManager =
            ReactInstanceManager(
                requireNotNull(application) { "Application property has not been set with this builder" },
                jsBundleFile,
                currentActivity,
                packages.toList(),
                lifecycleState,
            )
    }

    companion object {
        private const val TAG = "ReactInstanceManager"

        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
