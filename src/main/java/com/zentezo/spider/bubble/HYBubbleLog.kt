package com.zentezo.spider.bubble

import android.util.Log

/**
 * Debug log of the bubble loader; the message is built only when debug logging is on.
 */
internal inline fun printlnDebug(message: () -> String) {
    if (Log.isLoggable("HYBubbleManager", Log.DEBUG)) {
        Log.d("HYBubbleManager", message())
    }
}
