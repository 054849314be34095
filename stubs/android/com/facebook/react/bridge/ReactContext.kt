// Stand-in for React Native (com.facebook.react:react-android), whose AAR with its native JS engine cannot run here:
// the context of a page. Without a JS engine, calls into JS modules are recorded in jsCalls in order.
package com.facebook.react.bridge

import android.content.Context
import android.content.ContextWrapper
import java.lang.reflect.Proxy
import java.util.Collections

open class ReactContext(base: Context) : ContextWrapper(base) {

    data class JSCall(val module: String, val method: String, val args: List<Any?>)

    val jsCalls: MutableList<JSCall> = Collections.synchronizedList(mutableListOf())

    private val nativeModules = linkedMapOf<String, NativeModule>()

    fun registerNativeModule(module: NativeModule) {
        nativeModules[module.getName()] = module
    }

    fun getNativeModule(name: String): NativeModule? = nativeModules[name]

    fun <T : JavaScriptModule> getJSModule(moduleInterface: Class<T>): T =
        moduleInterface.cast(
            Proxy.newProxyInstance(moduleInterface.classLoader, arrayOf(moduleInterface)) { _, method, args ->
                jsCalls.add(JSCall(moduleInterface.simpleName, method.name, args?.toList() ?: emptyList()))
                null
            }
        )!!
}
