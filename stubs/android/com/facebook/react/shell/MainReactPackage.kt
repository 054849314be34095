// Stand-in for React Native (com.facebook.react:react-android), whose AAR with its native JS engine cannot run here:
// the core package. Its modules all drive the JS engine, so it contributes none here.
package com.facebook.react.shell

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class MainReactPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = listOf()
}
