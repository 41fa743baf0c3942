package com.zentezo.walrus.download.walrusdownloader.task.execpt

/**
 * Why a download task failed, as a code the resource processors map to their own error codes,
 * with a message or the underlying cause.
 */
class TaskExecuteException : Exception {

    val errorCode: Int

    constructor(errorCode: Int, message: String?) : super(message) {
        this.errorCode = errorCode
    }

    constructor(errorCode: Int, cause: Throwable) : super(cause.message, cause) {
        this.errorCode = errorCode
    }

    override fun toString(): String = "TaskExecuteException(errorCode=$errorCode, message=$message)"
}
