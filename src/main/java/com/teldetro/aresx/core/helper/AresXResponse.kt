/*
 * Holds the init response meta, the init response data and the app meta JSON for the whole
 * process, each in a MutableStateFlow exposed as LiveData, so observers receive every value a
 * setter pushes. Until something is set, observers see null. getInitResponseAppValue and the
 * JsonObject extensions convert one JSON field to a caller-chosen type T. Primitives become
 * Boolean, a number read as T's boxed type, or String; arrays and objects are deserialized by Gson
 * through a reified TypeToken.
 */
package com.teldetro.aresx.core.helper

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import com.teldetro.aresx.network.data.response.InitAppResponseMeta
import com.teldetro.aresx.network.data.response.InitResponseData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

object AresXResponse {

    //region Init Response Meta
    private val listenSimpleInitResponseMeta = MutableStateFlow<InitAppResponseMeta?>(null)

    /**
     * Synchronous snapshot, kept in step with the flow only by setInitResponseMeta; assigning it
     * directly leaves observers on the old value.
     */
    var simpleInitResponseMeta: InitAppResponseMeta? = null
    fun setInitResponseMeta(initResponseMeta: InitAppResponseMeta) {
        this.simpleInitResponseMeta = initResponseMeta
        listenSimpleInitResponseMeta.value = initResponseMeta
    }

    /**
     * Each call wraps the StateFlow in a new LiveData that replays its current value.
     */
    fun listenSimpleInitResponseMeta(): LiveData<InitAppResponseMeta?> {
        return listenSimpleInitResponseMeta.asLiveData()
    }
    //endregion

    //region Init Response Data
    private var listenInitResponseData = MutableStateFlow<InitResponseData?>(null)

    var simpleInitResponseData: InitResponseData? = null
    /**
     * Unlike the meta setter, this accepts null, which clears both the snapshot and what observers
     * see.
     */
    fun setInitResponseData(initResponseData: InitResponseData?) {
        this.simpleInitResponseData = initResponseData
        listenInitResponseData.value = initResponseData
    }

    fun listenSimpleInitResponseData(): LiveData<InitResponseData?> {
        return listenInitResponseData.asLiveData()
    }
    //endregion

    //region Init Response Meta App
    @PublishedApi
    internal val listenInitResponseMetaApp = MutableStateFlow<JsonObject?>(null)
    /**
     * App meta has no snapshot field, so it can be read only through the flow.
     */
    fun setListenInitResponseAppValue(asJsonObject: JsonObject) {
        listenInitResponseMetaApp.value = asJsonObject
    }

    // Converts the value stored under [key] in the app meta JSON to T; null if missing or JSON null.
    @JvmStatic
    inline fun <reified T> getInitResponseAppValue(key: String): LiveData<T?> {
        // The key is re-evaluated on every new app JSON; a null object or a missing key yields
        // null.
        return listenInitResponseMetaApp.map {
            if (it != null && it.has(key)) {
                val asJsonElement = it[key]

                when {
                    asJsonElement.isJsonPrimitive -> {
                        val asJsonPrimitive = asJsonElement.asJsonPrimitive

                        // Boolean is checked first; a JSON string such as "true" falls through to
                        // asString and stays a String.
                        if (asJsonPrimitive.isBoolean) {
                            asJsonPrimitive.asBoolean
                        } else if (asJsonPrimitive.isNumber) {
                            // T is reified, so T = Int turns 3.7 into 3 via asInt, while T =
                            // Number takes the else branch and keeps the value unchanged.
                            when (T::class.java) {
                                Int::class.javaObjectType -> asJsonPrimitive.asInt
                                Double::class.javaObjectType -> asJsonPrimitive.asDouble
                                Float::class.javaObjectType -> asJsonPrimitive.asFloat
                                Long::class.javaObjectType -> asJsonPrimitive.asLong
                                else -> asJsonPrimitive.asNumber
                            }
                        } else {
                            asJsonPrimitive.asString
                        }

                    }
                    asJsonElement.isJsonArray -> {
                        // The TypeToken subclass captures T, so T = List<String> turns ["a","b"]
                        // into a list of strings.
                        Gson().fromJson(asJsonElement, object : TypeToken<T>() {})
                    }
                    asJsonElement.isJsonObject -> {
                        Gson().fromJson(asJsonElement, object : TypeToken<T>() {})
                    }

                    // An explicit JSON null gives the same null as a missing key.
                    asJsonElement.isJsonNull -> {
                        null
                    }
                    else -> throw ClassCastException()

                } as T

            } else null
        }.asLiveData()
    }

    /**
     * Emits the whole app JSON without any key lookup.
     */
    @JvmStatic
    fun getInitResponseValue(): LiveData<JsonObject?> {
        return listenInitResponseMetaApp.asLiveData()
    }
    //endregion
}

/**
 * Synchronous form of getInitResponseAppValue for any JsonObject: null receiver, missing key or
 * JSON null give null; otherwise the element kind picks one of the helpers below, all using the
 * same T.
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
    return Gson().fromJson<T>(this, object : TypeToken<T>() {}.type)
}

inline fun <reified T> JsonObject.getClassObject(): T {
    return Gson().fromJson<T>(
        this,
        object : TypeToken<T>() {}.type
    )
}

inline fun <reified T : Any> JsonPrimitive.getPrimitiveValue(): T = when {
    isBoolean -> asBoolean
    isNumber -> getNumberValue<T>()
    else -> asString
} as T

/**
 * Matches on javaObjectType, the boxed class such as java.lang.Long, so T = Long reads 42 via
 * asLong.
 */
inline fun <reified T : Any> JsonPrimitive.getNumberValue(): T = when (T::class.java) {
    Int::class.javaObjectType -> asInt
    Double::class.javaObjectType -> asDouble
    Float::class.javaObjectType -> asFloat
    Long::class.javaObjectType -> asLong
    else -> asNumber
} as T
