/*
 * Turns NetworkApiService results into cold Flows that emit DataState.success with the body, or
 * DataState.error with the server message or exception text. Each method checks the same response
 * for success, then server error, then exception, logging the outcome. register calls the service
 * inside the flow, while init, staticKeys and referrals call it before building the flow.
 */
package com.teldetro.aresx.network.repository

import com.orhanobut.logger.Logger
import com.teldetro.aresx.core.base.DataState
import com.teldetro.aresx.network.base.AresXApiResponse
import com.teldetro.aresx.network.base.message
import com.teldetro.aresx.network.base.onErrorSuspend
import com.teldetro.aresx.network.base.onExceptionSuspend
import com.teldetro.aresx.network.base.onSuccessSuspend
import com.teldetro.aresx.network.data.apiservice.NetworkApiService
import com.teldetro.aresx.network.data.request.InitRequest
import com.teldetro.aresx.network.data.request.ReferralsRequest
import com.teldetro.aresx.network.data.request.RegisterRequest
import com.teldetro.aresx.network.data.response.InitResponse
import com.teldetro.aresx.network.data.response.ReferralsResponse
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Generic version of the branching the class methods write out one by one. Reified T lets the logs
 * name the payload class, e.g. "com.teldetro.aresx.network.data.response.InitResponse Success".
 */
private suspend inline fun <reified T : Any> AresXApiResponse<T>.processResponse(): Flow<DataState<T>> {
    return flow {
        onSuccessSuspend {
            // A success whose data is null emits nothing, so the collector sees the flow complete
            // with no value.
            data?.let {
                emit(DataState.success(it))
                Logger.d("${T::class.java.name} Success")
            }
        }
        onErrorSuspend {
            // message() supplies the server-side error text, which is passed to the collector
            // as-is.
            emit(DataState.error(message()))
            Logger.e("${T::class.java.name} Error message: ${message()}")
        }.onExceptionSuspend {
            if (exception is IOException) {
                // An IOException with message "timeout" becomes "Not Connection : timeout". Other
                // exceptions use toString, which gives the class name followed by the message.
                emit(DataState.error("Not Connection : ${exception.message}"))
                Logger.e("${T::class.java.name} IOException")
            } else {
                emit(DataState.error(exception.toString()))
                Logger.e("${T::class.java.name} Exception : ${exception.message}")
            }
        }
    }
}

/**
 * Injected with the API service and holds no other state.
 */
class NetworkRepositoryImpl @Inject constructor(private val apiService: NetworkApiService) :
    NetworkRepository {

    override suspend fun register(body: RegisterRequest): Flow<DataState<Unit>> {
        return flow {
            // Because this call is inside the flow builder, the request is sent on every
            // collection rather than when register is invoked.
            val response = apiService.register(body)

            response.onSuccessSuspend {
                // Unlike the other methods, a success with null data still emits, substituting
                // Unit.
                emit(DataState.success(data ?: Unit))
                Logger.d("AresX Register Success")
            }

            response.onErrorSuspend {
                emit(DataState.error(message()))
                Logger.e("AresX Register Error message : ${message()}")
            }.onExceptionSuspend {
                if (exception is IOException) {
                    emit(DataState.error("Not Connection : ${exception.message}"))
                    Logger.e("AresX Register IOException")


                } else {
                    emit(DataState.error(exception.toString()))
                    Logger.e("AresX Register Exception message : ${exception.message}")

                }

            }

        }
    }

    override suspend fun init(body: InitRequest): Flow<DataState<InitResponse>> {
        // This call runs before the flow is built, so the request is sent once when init is
        // invoked. Every collection then replays this same response.
        val response = apiService.init(body)
        return flow {
            response.onSuccessSuspend {
                // As in processResponse, a success with null data completes the flow without
                // emitting.
                data?.let {
                    emit(DataState.success(it))
                    Logger.d("${InitResponse::class.java.name} Success")
                }

            }

            response.onErrorSuspend {
                emit(DataState.error(message()))
                Logger.e("${InitResponse::class.java.name} Error message: ${message()}")
            }.onExceptionSuspend {

                if (exception is IOException) {
                    emit(DataState.error("Not Connection : ${exception.message}"))
                    Logger.e("${InitResponse::class.java.name} IOException")

                } else {
                    emit(DataState.error(exception.toString()))
                    Logger.e("${InitResponse::class.java.name} Exception : ${exception.message}")

                }

            }

        }
    }

    override suspend fun staticKeys(query: String): Flow<DataState<Map<String, String>>> {
        // Eager call, as in init. The query string is passed straight to the service.
        val response = apiService.staticKeys(query)
        return flow {
            response.onSuccessSuspend {
                data?.let {
                    emit(DataState.success(it))
                    // Map::class.java.name is "java.util.Map", so the logs name neither the query
                    // nor the key type.
                    Logger.d("${Map::class.java.name} Success")
                }

            }

            response.onErrorSuspend {
                emit(DataState.error(message()))
                Logger.e("${Map::class.java.name} Error message: ${message()}")
            }.onExceptionSuspend {

                if (exception is IOException) {
                    emit(DataState.error("Not Connection : ${exception.message}"))
                    Logger.e("${Map::class.java.name} IOException")

                } else {
                    emit(DataState.error(exception.toString()))
                    Logger.e("${Map::class.java.name} Exception : ${exception.message}")

                }

            }

        }
    }

    override suspend fun referrals(body: ReferralsRequest): Flow<DataState<ReferralsResponse>> {
        // Eager call, as in init, so collecting repeatedly does not resend the request.
        val response = apiService.referrals(body)
        return flow {
            response.onSuccessSuspend {
                data?.let {
                    emit(DataState.success(it))
                    Logger.d("${ReferralsResponse::class.java.name} Success")
                }

            }

            response.onErrorSuspend {
                emit(DataState.error(message()))
                Logger.e("${ReferralsResponse::class.java.name} Error message: ${message()}")
            }.onExceptionSuspend {

                if (exception is IOException) {
                    // Same error mapping as the other methods: an IOException gets the "Not
                    // Connection" prefix, and anything else is reported by its toString.
                    emit(DataState.error("Not Connection : ${exception.message}"))
                    Logger.e("${ReferralsResponse::class.java.name} IOException")

                } else {
                    emit(DataState.error(exception.toString()))
                    Logger.e("${ReferralsResponse::class.java.name} Exception : ${exception.message}")

                }

            }

        }

    }


}
