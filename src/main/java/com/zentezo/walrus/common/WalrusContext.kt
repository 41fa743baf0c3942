/*
 * Holds the app Context for process-wide use.
 */
package com.zentezo.walrus.common

import android.content.Context
import com.dorvinia.socket.network.util.ApplicationUtils

object WalrusContext {

    private var appContext: Context? = null

    /**
     * Fixed on first read; a later setContext call has no effect on it.
     */
    val context: Context by lazy {
        appContext ?: ApplicationUtils.getContext()
    }

    fun setContext(context: Context) {
        WalrusContext.appContext = context
    }
}
