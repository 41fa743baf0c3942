/*
 * Converts any throwable into a ResponseThrowable that keeps the cause and carries task, command
 * and error identifiers; a TaskException supplies its own values, and anything else gets
 * placeholders.
 */
package com.zentezo.hy.common.mvvm.v2.helper

import com.dorvinia.cylavik.itnet.remote.TaskException

class ResponseThrowable(
    var taskId: Int,
    var cmdId: Int,
    var errCode: Int,
    var errType: Int,
    var errMessage: String?,
    throwable: Throwable
) : Exception(throwable) {
    companion object {
        fun handlerException(throwable: Throwable): ResponseThrowable =
            if (throwable is TaskException) {
                ResponseThrowable(
                    throwable.taskId,
                    throwable.cmdId,
                    throwable.errCode,
                    throwable.errType,
                    throwable.message,
                    throwable
                )
            } else {
                // Every other failure gets -1 in all four ids.
                ResponseThrowable(-1, -1, -1, -1, "unknow", throwable)
            }

    }
}
