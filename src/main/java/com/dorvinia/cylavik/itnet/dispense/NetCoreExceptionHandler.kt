/*
 * Logs each uncaught exception's message for threads using this handler, and does nothing else.
 */
package com.dorvinia.cylavik.itnet.dispense

import com.dorvinia.socket.network.util.NetUtil

internal object NetCoreExceptionHandler : Thread.UncaughtExceptionHandler {
   override fun uncaughtException(t: Thread, e: Throwable) {
      
      NetUtil.info(NetUtil.logger, "UncaughtExceptionHandler:" + ",the message is " + e.message)
   }
}
