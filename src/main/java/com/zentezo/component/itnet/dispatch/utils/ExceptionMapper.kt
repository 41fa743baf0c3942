/*
 * Turns a failed request's throwable into a negative report code, taking the first branch that
 * matches.
 */
package com.zentezo.component.itnet.dispatch.utils

import com.zentezo.component.itnet.dispatch.exception.NetworkUnavailableException
import com.zentezo.component.itnet.transport.interfaces.TaskCancelledException
import com.zentezo.component.itnet.transport.interfaces.TimeoutException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * 把请求失败的异常归为上报用的错误码（负数）
 */
object ExceptionMapper {
    /**
     * TaskCancelledException, TimeoutException and the java.net and SSL exceptions are all
     * IOException subclasses, so they must stay above the IOException branch (-2). Anything else
     * gives -1.
     */
    @JvmStatic
    fun mapExceptionToCode(throwable: Throwable): Int = when (throwable) {
        is NetworkUnavailableException -> -6
        is TaskCancelledException -> -5
        is TimeoutException, is SocketTimeoutException -> -4
        is UnknownHostException -> -7
        is ConnectException -> -8
        is SSLException -> -9
        is IOException -> -2
        else -> -1
    }
}
