// Stand-in for React Native (com.facebook.react:react-android), whose AAR with its native JS engine cannot run here:
// a package contributes native modules.
package com.facebook.react

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

interface ReactPackage {
    fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule>
}
