// Stand-in for React Native (com.facebook.react:react-android), whose AAR with its native JS engine cannot run here:
// the host's default back handling.
package com.facebook.react.modules.core

interface DefaultHardwareBackBtnHandler {
    fun invokeDefaultOnBackPressed()
}
