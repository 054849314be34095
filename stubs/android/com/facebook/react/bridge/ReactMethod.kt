// Stand-in for React Native (com.facebook.react:react-android), whose AAR with its native JS engine cannot run here:
// marks a module method the page may call.
package com.facebook.react.bridge

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ReactMethod
