/*
 * Adapts a Retrofit Call so its result arrives as an AresXApiResponse rather than through
 * onFailure. adapt wraps the inner call in ApiResponseCall, which forwards request, cancel and
 * state queries to it. On enqueue it converts both HTTP responses and transport failures into
 * successful Responses whose body carries the outcome. Only asynchronous enqueue is supported;
 * execute throws.
 */
package com.teldetro.aresx.network.base

import java.lang.reflect.Type

import okhttp3.Request

import okio.Timeout

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

class AresXApiResponseCallAdapter(private val responseType: Type) :
    CallAdapter<Type, Call<AresXApiResponse<Type>>> {

    override fun adapt(call: Call<Type>): Call<AresXApiResponse<Type>> {
        return ApiResponseCall(call)
    }

    override fun responseType(): Type {
        return responseType
    }

    class ApiResponseCall(private val call: Call<Type>) : Call<AresXApiResponse<Type>> {

        // Every outcome, including transport failures, is delivered as a successful
        // response wrapping the matching AresXApiResponse.
        override fun enqueue(callback: Callback<AresXApiResponse<Type>>) {
            call.enqueue(object : Callback<Type> {
                override fun onResponse(call: Call<Type>, response: Response<Type>) {
                    // create uses its default 200..299 range, so any status outside it becomes
                    // Error, whatever body Retrofit produced.
                    val res = AresXApiResponse.create(response = response)
                    // Passing this@ApiResponseCall means the callback sees the adapted call, not
                    // the inner one.
                    callback.onResponse(this@ApiResponseCall, Response.success(res))
                }

                override fun onFailure(call: Call<Type>, t: Throwable) {
                    callback.onResponse(
                        this@ApiResponseCall,
                        Response.success(
                            AresXApiResponse.exception(t)
                        )
                    )
                }
            })
        }

        override fun isCanceled(): Boolean {
            return call.isCanceled
        }

        override fun isExecuted(): Boolean {
            return call.isExecuted
        }

        override fun execute(): Response<AresXApiResponse<Type>> {
            throw UnsupportedOperationException("ApiResponseCallAdapter doesn't support execute")
        }

        override fun clone(): Call<AresXApiResponse<Type>> {
            // Cloning the inner call gives a fresh request that can be run again, since a Retrofit
            // Call runs only once.
            return ApiResponseCall(call.clone())
        }

        /**
         * Reports no timeout instead of delegating to the inner call.
         */
        override fun timeout(): Timeout = Timeout.NONE

        override fun request(): Request {
            return call.request()
        }

        override fun cancel() {
            call.cancel()
        }
    }
}
