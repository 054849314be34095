package com.teldetro.aresx.network.repository

import com.orhanobut.logger.Logger
import com.teldetro.aresx.core.base.DataState
import com.teldetro.aresx.network.base.AresXApiResponse
import com.teldetro.aresx.network.base.message
import com.teldetro.aresx.network.base.onErrorSuspend
import com.teldetro.aresx.network.base.onExceptionSuspend
import com.teldetro.aresx.network.base.onSuccessSuspend
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.IOException

/**
 * The reified type is used only to name the response class in log lines.
 */
private suspend inline fun <reified T : Any> AresXApiResponse<T>.processResponse(): Flow<DataState<T>> {
    return flow {
        onSuccessSuspend {
            // A success with null data emits nothing, so collectors see an empty flow.
            data?.let {
                emit(DataState.success(it))
                Logger.d("${T::class.java.name} Success")
            }
        }
        onErrorSuspend {
            emit(DataState.error(message()))
            Logger.e("${T::class.java.name} Error message: ${message()}")
        }.onExceptionSuspend {
            // Network failures get a connection prefix; any other exception is emitted via
            // toString.
            if (exception is IOException) {
                emit(DataState.error("Not Connection : ${exception.message}"))
                Logger.e("${T::class.java.name} IOException")
            } else {
                emit(DataState.error(exception.toString()))
                Logger.e("${T::class.java.name} Exception : ${exception.message}")
            }
        }
    }
}
