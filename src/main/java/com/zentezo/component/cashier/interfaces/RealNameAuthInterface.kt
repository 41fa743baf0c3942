package com.zentezo.component.cashier.interfaces

import android.content.Context

/**
 * Supplied by the host app: runs its real-name authentication when the cashier page asks for it.
 */
interface RealNameAuthInterface {
    /**
     * resultCallback is told once the authentication has finished.
     */
    fun requestRealNameAuth(context: Context, resultCallback: OnRealNameAuthResult)
}
