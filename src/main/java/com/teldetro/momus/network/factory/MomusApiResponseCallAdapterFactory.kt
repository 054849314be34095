package com.teldetro.momus.network.factory

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Serves suspend service methods returning MomusApiResponse<T>; other return types are left to
 * the next factory.
 */
class MomusApiResponseCallAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return null
        val callType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(callType) != MomusApiResponse::class.java) return null
        val responseType = getParameterUpperBound(0, callType as ParameterizedType)
        return MomusApiResponseCallAdapter(responseType)
    }
}
