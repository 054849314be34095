// Stand-in for React Native (com.facebook.react:react-android), whose AAR with its native JS engine cannot run here:
// the view a page is mounted in.
package com.facebook.react

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout

class ReactRootView(context: Context) : FrameLayout(context) {

    var reactInstanceManager: ReactInstanceManager? = null
        private set

    var jsModuleName: String? = null
        private set

    fun startReactApplication(reactInstanceManager: ReactInstanceManager?, moduleName: String, initialProperties: Bundle?) {
        requireNotNull(reactInstanceManager) { "ReactInstanceManager is null" }
        this.reactInstanceManager = reactInstanceManager
        jsModuleName = moduleName
        reactInstanceManager.startApplication(moduleName, initialProperties)
    }

    fun unmountReactApplication() {
        reactInstanceManager?.stopApplication()
        reactInstanceManager = null
        jsModuleName = null
    }
}
