/*
 * Keeps one application context for the process and a main-thread Handler that is created on first
 * use.
 */
package com.zalnera.loach.app

import android.content.Context
import android.os.Handler
import android.os.Looper

object AppcliationHelper {
    private var context: Context? = null
    private val mMainHandlerLazy = lazy { Handler(Looper.getMainLooper()) }

    fun getApplicationContext(): Context? {
        return context
    }

    fun setApplicatoinContext(context: Context) {
        // Only the first call stores a context, and it keeps the application context rather than
        // the one passed in.
        if (null == this.context) {
            this.context = context.applicationContext
        }
    }

    val mMainHandler: Handler
        get() = mMainHandlerLazy.value
}
