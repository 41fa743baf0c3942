/*
 * Runs each posted block, in posting order, on one background HandlerThread owned by this
 * instance.
 */
package com.zentezo.walrus.apm.executor

import android.os.Handler
import android.os.HandlerThread

class HandlerExecutor {

    val thread = HandlerThread("WalrusApm-Handler", 5)

    val handler: Handler

    init {
        thread.start()
        // Must follow start(), since the looper exists only once the thread runs.
        handler = Handler(thread.looper)
    }

    fun post(block: () -> Unit) {
        handler.post {
            block.invoke()
        }
    }

}
