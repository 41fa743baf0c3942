/*
 * Thin inline wrappers over SealLogger.instance at info, debug and error level. The receiver forms
 * use the caller's simple class name as the tag. The top-level forms take an explicit tag that may
 * be null.
 */
package com.zentezo.seal.extensions

import app.seal.log.SealLogger

inline fun logI(tag: String? = null, msg: String?) {
    SealLogger.instance.info(tag, msg)
}

inline fun Any.logI(msg: String?) {
    SealLogger.instance.info(this.javaClass.simpleName, msg)
}

inline fun logD(tag: String? = null, msg: String?) {
    SealLogger.instance.debug(tag, msg)
}

inline fun Any.logD(msg: String?) {
    SealLogger.instance.debug(this.javaClass.simpleName, msg)
}

inline fun logE(tag: String? = null, msg: String? = null, err: Throwable? = null) {
    SealLogger.instance.error(tag, msg, err)
}

inline fun Any.logE(msg: String? = null, err: Throwable? = null) {
    SealLogger.instance.error(this.javaClass.simpleName, msg, err)
}
