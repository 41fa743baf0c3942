package logger

/**
 * Every call is a no-op when logging is disabled or when getLogger() returns null.
 */
object AppLogger {
    fun logDebug(tag: String, msg: String) {
        if (!SvgaLogConfig.INSTANCE.isEnabled) return
        SvgaLogConfig.INSTANCE.getLogger()?.debug(tag, msg)
    }
    fun logError(tag: String, msg: String) {
        if (!SvgaLogConfig.INSTANCE.isEnabled) return
        SvgaLogConfig.INSTANCE.getLogger()?.error(tag, msg, null)
    }
    fun logErrorWithThrowable(tag: String, msg: String, error: Throwable) {
        if (!SvgaLogConfig.INSTANCE.isEnabled) return
        SvgaLogConfig.INSTANCE.getLogger()?.error(tag, msg, error)
    }

    fun logThrowable(tag: String, error: Throwable) {
        if (!SvgaLogConfig.INSTANCE.isEnabled) return
        // A throwable without a message passes a null message through to the logger.
        SvgaLogConfig.INSTANCE.getLogger()?.error(tag, error.message, error)
    }
    fun logInfo(tag: String, msg: String) {
        if (!SvgaLogConfig.INSTANCE.isEnabled) return
        SvgaLogConfig.INSTANCE.getLogger()?.info(tag, msg)
    }
    fun logWarn(tag: String, msg: String) {
        if (!SvgaLogConfig.INSTANCE.isEnabled) return
        SvgaLogConfig.INSTANCE.getLogger()?.warn(tag, msg)
    }
}
