/*
 * Provides a stack-frame label helper and a timeout wrapper for suspending socket work.
 */
@file:JvmName("UtilsKt")

package com.dorvinia.socket.network.util

import android.text.TextUtils
import android.util.Log

import java.net.SocketTimeoutException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 代表经过计算后还是没有限制的超时时间
 * */
const val INFINITE_TIMEOUT_MS = Long.MAX_VALUE

fun getStack(vararg index: Int): String? {
    var trace = ""
    try {
        for (i in index) {
            // A new Exception records the stack here, so index 0 is getStack and 1 its caller; a
            // bad index jumps to the catch, keeping frames built so far.
            val temp = Exception().stackTrace[i]
            var clazz = temp.className
            if (!TextUtils.isEmpty(clazz)) {
                val arr = clazz.split(".")
                clazz = arr[arr.size - 1].replace("invoke()", ":")
            }
            trace += ("->" + clazz + "." + temp.methodName + "()")
        }
    } catch (e: Exception) {
        Log.e("Utils", "getStack() Exception:" + e.message)
    }
    return trace
}

suspend fun CoroutineScope.withSocketTimeout(
    socketTimeout: Long,
    block: suspend CoroutineScope.() -> Unit
) {
    if (socketTimeout == INFINITE_TIMEOUT_MS) {
        block()
    } else {
        coroutineScope {
            // block returns Unit, so null here means only that the timeout expired, which becomes
            // a SocketTimeoutException.
            withTimeoutOrNull(socketTimeout) {
                block()
            } ?: throw SocketTimeoutException()
        }
    }
}
