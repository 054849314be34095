// Stand-in for react-native-video's package (brentvatne.react.ReactVideoPackage), not served: the video
// player is a view of the page, so without the JS engine it adds no native module.
package brentvatne.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class ReactVideoPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = listOf()
}
