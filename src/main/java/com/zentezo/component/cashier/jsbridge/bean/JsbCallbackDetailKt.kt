/*
 * Defines the callback message type and a helper that fills a detail with block before passing it
 * to callback.
 */
@file:JvmName("JsbCallbackDetailKt")

package com.zentezo.component.cashier.jsbridge.bean

internal const val MSG_TYPE_CALLBACK = "callback"

fun JsbCallbackDetail.callback(
    callback: (JsbCallbackDetail) -> Unit,
    block: (JsbCallbackDetail) -> Unit
) {
    block.invoke(this)
    callback.invoke(this)
}
