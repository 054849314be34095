// Stand-in for React Native (com.facebook.react:react-android), whose AAR with its native JS engine cannot run here:
// base of native modules bound to a context.
package com.facebook.react.bridge

abstract class ReactContextBaseJavaModule(private val reactContext: ReactApplicationContext) : NativeModule {

    protected val reactApplicationContext: ReactApplicationContext
        get() = reactContext

    open fun getConstants(): Map<String, Any?>? = null
}
