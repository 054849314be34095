// Stand-in for React Native (com.facebook.react:react-android), whose AAR with its native JS engine cannot run here:
// the application-wide page context.
package com.facebook.react.bridge

import android.content.Context

class ReactApplicationContext(base: Context) : ReactContext(base)
