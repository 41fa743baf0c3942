/*
 * Wraps android.util.AndroidRuntimeException so that building it with a message, or with a cause
 * that carries a message, also writes that message to WalrusLog at error level under the default
 * tag.
 */
package com.zentezo.walrus.utils.exception

import android.util.AndroidRuntimeException

import com.zentezo.walrus.common.utils.WalrusLog

/**
 * 自定义 AndroidRuntimeException，同时把错误信息记录到日志中
 * 构造函数包装自 [android.util.AndroidRuntimeException]
 *
 * @constructor 参考 [android.util.AndroidRuntimeException#AndroidRuntimeException(String)]
 */
class WalrusAndroidRuntimeException : AndroidRuntimeException {
    /**
     * The no-argument constructor logs nothing.
     */
    constructor() : super()
    constructor(message: String?) : super(message) {
        message?.let {
            WalrusLog.error(WalrusLog.defaultTag(), it)
        }
    }

    constructor(message: String?, cause: Throwable?) : super(message, cause) {
        message?.let {
            WalrusLog.error(WalrusLog.defaultTag(), it)
        }
    }

    constructor(cause: Exception?) : super(cause) {
        cause?.message?.let {
            WalrusLog.error(WalrusLog.defaultTag(), it)
        }
    }
}
