/*
 * Each method first checks the SVGA log config's enabled flag and returns at once when it is off,
 * then forwards to the config's current logger, doing nothing if getLogger() returns null.
 */
package app.log

import logger.SvgaLogConfig.INSTANCE as LogConfig

object Logger2 {
    fun logInfo(tag: String, msg: String) {
        if (!LogConfig.isEnabled()) {
            return
        }
        LogConfig.getLogger()?.info(tag, msg)
    }
    fun logWarn(tag: String, msg: String) {
        if (!LogConfig.isEnabled()) {
            return
        }
        LogConfig.getLogger()?.warn(tag, msg)
    }
    fun logDebug(tag: String, msg: String) {
        if (!LogConfig.isEnabled()) {
            return
        }
        LogConfig.getLogger()?.debug(tag, msg)
    }
    fun logError(tag: String, msg: String) {
        if (!LogConfig.isEnabled()) {
            return
        }
        LogConfig.getLogger()?.error(tag, msg, null)
    }

    /**
     * The throwable's message, which may be null, is used as the log text alongside the throwable
     * itself.
     */
    fun logThrowable(tag: String, error: Throwable) {
        if (!LogConfig.isEnabled()) {
            return
        }
        LogConfig.getLogger()?.error(tag, error.message, error)
    }

    fun logErrorWithCause(tag: String, msg: String ,error: Throwable) {
        if (!LogConfig.isEnabled()) {
            return
        }
        LogConfig.getLogger()?.error(tag, msg, error)
    }
}
