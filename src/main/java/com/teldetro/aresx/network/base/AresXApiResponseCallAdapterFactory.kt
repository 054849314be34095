/*
 * Lets Retrofit pick this adapter for service methods returning Call<AresXApiResponse<X>>,
 * building it for the inner type X. Any other return type yields null, so Retrofit moves on to
 * other factories.
 */
package com.teldetro.aresx.network.base

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class AresXApiResponseCallAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): AresXApiResponseCallAdapter? {
        var result: AresXApiResponseCallAdapter? = null

        if (getRawType(returnType) == Call::class.java) {
            val callType = getParameterUpperBound(0, returnType as ParameterizedType)
            if (getRawType(callType) == AresXApiResponse::class.java) {
                // For Call<AresXApiResponse<User>>, the outer bound is AresXApiResponse<User>, and
                // this step yields User, the type the converter deserializes.
                val responseType = getParameterUpperBound(0, callType as ParameterizedType)
                result = AresXApiResponseCallAdapter(responseType)
            }
        }

        return result
    }
}
