/*
 * IllegalStateException that carries an error code, which stays ErrorTransform.UNKNOW unless the
 * (code, s) constructor sets it; the other constructors log a non-null message through
 * WalrusLogger.
 */
package com.zentezo.walrus.utils.exception

import com.zentezo.walrus.bridge.service.ErrorTransform
import com.zentezo.walrus.common.utils.WalrusLogger

/**
 * 带错误码提供异常，与接口转化错误码一致
 * 校验未通过等抛的异常业务内定义建议使用此字段
 */
class WalrusIllegalStateException : IllegalStateException {

    var code: Int = ErrorTransform.UNKNOW

    constructor() : super()

    constructor(s: String?) : super(s) {
        s?.run {
            WalrusLogger.logError(WalrusLogger.exceptionTag, s)
        }
    }

    constructor(message: String?, cause: Throwable?) : super(message, cause) {
        if (message != null) {
            WalrusLogger.logError(WalrusLogger.exceptionTag, message)
        }
    }

    /**
     * Only the cause's message is logged, and only when both the cause and its message are
     * non-null.
     */
    constructor(cause: Throwable?) : super(cause) {
        cause?.run {
            message?.run {
                WalrusLogger.logError(WalrusLogger.exceptionTag, this)
            }
        }
    }

    /**
     * 带错误码的异常构造函数
     * @param code 错误码
     * @param s 错误信息
     */
    constructor(code: Int, s: String?) : super(s) {
        this.code = code
    }
}
