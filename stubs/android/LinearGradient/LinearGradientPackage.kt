// Stand-in for react-native-linear-gradient's package (LinearGradient.LinearGradientPackage), not served:
// the gradient is a view of the page, so without the JS engine it adds no native module.
package LinearGradient

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class LinearGradientPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = listOf()
}
