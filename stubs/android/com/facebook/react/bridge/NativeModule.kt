// Stand-in for React Native (com.facebook.react:react-android), whose AAR with its native JS engine cannot run here:
// a module the page calls by name.
package com.facebook.react.bridge

interface NativeModule {
    fun getName(): String
}
