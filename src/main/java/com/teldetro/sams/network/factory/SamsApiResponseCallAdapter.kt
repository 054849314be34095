/*
 * Adapts a Retrofit Call so that every asynchronous outcome reaches the caller's onResponse as a
 * SamsApiResponse, whether it is an HTTP reply or a failure. adapt wraps the call in
 * ApiResponseCall. That wrapper passes state, cancel and request queries through to the inner call
 * and changes only enqueue. Synchronous execute is rejected, so callers must use enqueue.
 */
package com.teldetro.sams.network.factory

import java.lang.reflect.Type

import okhttp3.Request

import okio.Timeout

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

class SamsApiResponseCallAdapter constructor(private val responseType: Type) :
    CallAdapter<Type, Call<SamsApiResponse<out Type?>>> {

    /**
     * Retrofit converts the response body to this type before create classifies it.
     */
    override fun responseType(): Type {
        return responseType
    }

    override fun adapt(call: Call<Type>): Call<SamsApiResponse<out Type?>> {
        return ApiResponseCall(call)
    }

    class ApiResponseCall constructor(private val call: Call<Type>) : Call<SamsApiResponse<out Type?>> {

        override fun enqueue(callback: Callback<SamsApiResponse<out Type?>>) {
            // Every outcome is delivered as a successful Response wrapping a SamsApiResponse
            call.enqueue(object : Callback<Type> {
                override fun onResponse(call: Call<Type>, response: Response<Type>) {
                    callback.onResponse(this@ApiResponseCall, Response.success(SamsApiResponse.create(response = response)))
                }

                override fun onFailure(call: Call<Type>, t: Throwable) {
                    // Failures such as I/O errors become an Exception case, so the caller's
                    // onFailure is never invoked.
                    callback.onResponse(this@ApiResponseCall, Response.success(SamsApiResponse.exception<Type>(t)))
                }
            })
        }

        override fun isExecuted(): Boolean {
            return call.isExecuted
        }

        /**
         * Clones the inner call, giving a fresh unexecuted wrapper that can be enqueued again.
         */
        override fun clone(): Call<SamsApiResponse<out Type?>> {
            return ApiResponseCall(call.clone())
        }

        override fun isCanceled(): Boolean {
            return call.isCanceled
        }

        override fun cancel() {
            call.cancel()
        }

        override fun execute(): Response<SamsApiResponse<out Type?>> {
            throw UnsupportedOperationException("ApiResponseCallAdapter doesn't support execute")
        }

        override fun request(): Request {
            return call.request()
        }

        override fun timeout(): Timeout {
            // Reports no timeout rather than the inner call's timeout.
            return Timeout.NONE
        }
    }

}
