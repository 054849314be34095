// Stand-in for React Native (com.facebook.react:react-android), whose AAR with its native JS engine cannot run here:
// a JS-side module native code calls into.
package com.facebook.react.bridge

interface JavaScriptModule
