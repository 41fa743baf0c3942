package com.zalnera.loach.common.utils

import android.util.Log

/**
 * Log tags and calls of the animation player: tag for the loaders, decisionerTag for the play
 * decisions, requestTag for the request dispatch.
 */
class LogUtils {

    companion object {

        private const val TAG = "Loach"

        @JvmField
        val tag: String = TAG

        val decisionerTag: String = "$TAG-Decisioner"

        val requestTag: String = "$TAG-Request"

        fun getTag(): String = tag

        fun d(tag: String, msg: String) {
            Log.d(tag, msg)
        }

        fun i(tag: String, msg: String) {
            Log.i(tag, msg)
        }

        fun e(tag: String, msg: String) {
            Log.e(tag, msg)
        }
    }
}
