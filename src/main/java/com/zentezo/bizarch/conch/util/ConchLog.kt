/*
 * Thin wrappers that send Conch logs to Logz under a tag.
 */
package com.zentezo.bizarch.conch.util

import com.dorvinia.cylavik.lzlogan.Logz

/**
 * Conch 日志：按 tag 写入 Logz，错误日志可带异常。
 */
fun logI(tag: String, msg: String) {
    Logz.tag(tag).i(msg)
}

fun logE(tag: String, msg: String, e: Throwable? = null) {
    Logz.tag(tag).e(e, msg)
}
