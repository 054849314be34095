package com.teldetro.aresx.core.helper

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken

/**
 * Returns null when the receiver is null, the key is absent, or the value is JSON null. Primitives
 * are converted by T, while arrays and objects go through Gson using T's reified type.
 */
inline fun <reified T : Any> JsonObject?.getValue(key: String): T? {
    this ?: return null
    if (!this.has(key)) {
        return null
    }
    return this[key].run {
        if (isJsonPrimitive) {
            asJsonPrimitive.getPrimitiveValue()
        } else if (isJsonArray) {
            asJsonArray.getClassArray()
        } else if (isJsonObject) {
            asJsonObject.getClassObject()
        } else if (isJsonNull) {
            null
        } else {
            throw ClassCastException()
        }
    }
}

inline fun <reified T> JsonArray.getClassArray(): T {
    // The anonymous TypeToken subclass keeps the full generic type of T, such as List<Foo>, so
    // Gson sees the element type.
    return Gson().fromJson<T>(this, object : TypeToken<T>() {}.type)
}

inline fun <reified T> JsonObject.getClassObject(): T {
    return Gson().fromJson<T>(
        this,
        object : TypeToken<T>() {}.type
    )
}

/**
 * Booleans and strings are not converted, so T must already match them. A mismatch throws
 * ClassCastException at this cast.
 */
inline fun <reified T : Any> JsonPrimitive.getPrimitiveValue(): T = when {
    isBoolean -> asBoolean
    isNumber -> getNumberValue<T>()
    else -> asString
} as T

/**
 * Other number types get a plain Number, which casts only when T is Number or Any.
 */
inline fun <reified T : Any> JsonPrimitive.getNumberValue(): T = when (T::class.java) {
    Int::class.java -> asInt
    Double::class.java -> asDouble
    Float::class.java -> asFloat
    Long::class.java -> asLong
    else -> asNumber
} as T
