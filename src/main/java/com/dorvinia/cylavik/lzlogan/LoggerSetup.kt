/*
 * Marks Logz initialized and sends Logger output through LoggerAdapter.
 */
package com.dorvinia.cylavik.lzlogan

import app.logging.LoggerAdapter
import com.zentezo.component.basetool.common.Logger

object LoggerSetup : () -> Unit {
    override fun invoke() {
        Logz.initialized = true
        Logger.setOut(LoggerAdapter)
    }
}
