/*
 * Logs image loading failures under one tag. It logs the stack trace when a throwable exists, then
 * a warning whose metadata holds the resource, the target path that failed, and the error's class
 * name and message.
 */
package com.zentezo.bizarch.dolphin.commonui.utils.image

import com.zentezo.bizarch.dolphin.base.utils.DLog

/**
 * 图片加载异常上报器
 */
internal object ImageLoadErrorReporter {
    fun reportLoadFailure(resource: String, target: String, exception: Exception?) {
        // A null exception from a listener still produces a warning, with Unknown and unknown as
        // placeholders, but no stack trace.
        val errorType = exception?.javaClass?.simpleName ?: "Unknown"
        val reason = exception?.message ?: "unknown"
        if (exception != null) {
            DLog.logException(TAG, exception)
        }
        DLog.logWarning(
            TAG,
            DLog.formatMessage(
                message = "image load failed",
                metadata = mapOf(
                    "url" to resource,
                    "target" to target,
                    "errorType" to errorType,
                    "reason" to reason
                )
            )
        )
    }

    /**
     * Used for throwables caught while starting a request, as opposed to failures that the library
     * reports later through a listener.
     */
    fun reportInvokeFailure(resource: String, target: String, throwable: Throwable) {
        DLog.logException(TAG, throwable)
        DLog.logWarning(
            TAG,
            DLog.formatMessage(
                message = "image load invoke failed",
                metadata = mapOf(
                    "url" to resource,
                    "target" to target,
                    "errorType" to throwable.javaClass.simpleName,
                    "reason" to throwable.message
                )
            )
        )
    }

    private const val TAG = "DolphinImageLoader"
}
