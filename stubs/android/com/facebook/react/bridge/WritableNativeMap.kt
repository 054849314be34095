// Stand-in for React Native (com.facebook.react:react-android), whose AAR with its native JS engine cannot run here:
// a map handed to the page.
package com.facebook.react.bridge

class WritableNativeMap {

    private val values = linkedMapOf<String, Any?>()

    fun putInt(key: String, value: Int) {
        values[key] = value
    }

    fun putDouble(key: String, value: Double) {
        values[key] = value
    }

    fun putBoolean(key: String, value: Boolean) {
        values[key] = value
    }

    fun putString(key: String, value: String?) {
        values[key] = value
    }

    fun putMap(key: String, value: WritableNativeMap?) {
        values[key] = value
    }

    fun putNull(key: String) {
        values[key] = null
    }

    fun hasKey(key: String): Boolean = values.containsKey(key)

    fun toHashMap(): HashMap<String, Any?> =
        HashMap(values.mapValues { (_, v) -> if (v is WritableNativeMap) v.toHashMap() else v })

    override fun toString(): String = "{ NativeMap: ${toHashMap()} }"
}
