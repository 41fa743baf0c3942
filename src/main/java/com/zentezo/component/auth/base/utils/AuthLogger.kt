package com.zentezo.component.auth.base.utils

import com.dorvinia.cylavik.lzlogan.Logz

/**
 * The auth kit's logger: each line goes to the app log under the caller's tag.
 */
object AuthLogger {

    fun info(tag: String, msg: String) {
        Logz.tag(tag).i(msg)
    }

    fun debug(tag: String, msg: String) {
        Logz.tag(tag).d(msg)
    }

    fun error(tag: String, msg: String) {
        Logz.tag(tag).e(msg)
    }
}
