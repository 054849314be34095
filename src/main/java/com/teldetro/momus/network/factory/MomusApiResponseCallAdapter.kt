package com.teldetro.momus.network.factory

import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

/**
 * Wraps every outcome of a call, failures included, in a MomusApiResponse delivered as success.
 */
class MomusApiResponseCallAdapter(private val responseType: Type) :
    CallAdapter<Type, Call<MomusApiResponse<Type>>> {

    override fun responseType(): Type = responseType

    override fun adapt(call: Call<Type>): Call<MomusApiResponse<Type>> = ApiResponseCall(call)

    class ApiResponseCall(private val call: Call<Type>) : Call<MomusApiResponse<Type>> {

        override fun enqueue(callback: Callback<MomusApiResponse<Type>>) {
            call.enqueue(object : Callback<Type> {
                override fun onResponse(call: Call<Type>, response: Response<Type>) {
                    callback.onResponse(this@ApiResponseCall, Response.success(MomusApiResponse.create(response = response)))
                }

                override fun onFailure(call: Call<Type>, t: Throwable) {
                    callback.onResponse(this@ApiResponseCall, Response.success(MomusApiResponse.exception(t)))
                }
            })
        }

        override fun isExecuted(): Boolean = call.isExecuted

        override fun clone(): Call<MomusApiResponse<Type>> = ApiResponseCall(call.clone())

        override fun isCanceled(): Boolean = call.isCanceled

        override fun cancel() {
            call.cancel()
        }

        override fun execute(): Response<MomusApiResponse<Type>> =
            Response.success(
                try {
                    MomusApiResponse.create(response = call.execute())
                } catch (e: Exception) {
                    MomusApiResponse.exception(e)
                }
            )

        override fun request(): Request = call.request()

        override fun timeout(): Timeout = call.timeout()
    }
}
