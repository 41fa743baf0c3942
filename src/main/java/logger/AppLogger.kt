package logger

/**
 * Every call is a no-op when logging is disabled or when getLogger() returns null.
 */
object AppLogger {
    fun logDebug(tag: String, msg: String) {
        if (!SvgaLogConfig.isEnabled) return
        SvgaLogConfig.getLogger()?.debug(tag, msg)
    }
    fun logError(tag: String, msg: String) {
        if (!SvgaLogConfig.isEnabled) return
        SvgaLogConfig.getLogger()?.error(tag, msg, null)
    }
    fun logErrorWithThrowable(tag: String, msg: String, error: Throwable) {
        if (!SvgaLogConfig.isEnabled) return
        SvgaLogConfig.getLogger()?.error(tag, msg, error)
    }

    fun logThrowable(tag: String, error: Throwable) {
        if (!SvgaLogConfig.isEnabled) return
        // A throwable without a message passes a null message through to the logger.
        SvgaLogConfig.getLogger()?.error(tag, error.message, error)
    }
    fun logInfo(tag: String, msg: String) {
        if (!SvgaLogConfig.isEnabled) return
        SvgaLogConfig.getLogger()?.info(tag, msg)
    }
    fun logWarn(tag: String, msg: String) {
        if (!SvgaLogConfig.isEnabled) return
        SvgaLogConfig.getLogger()?.warn(tag, msg)
    }
}
