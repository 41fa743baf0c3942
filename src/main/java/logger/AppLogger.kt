/*
 * Routes log calls to the logger held by SvgaLogConfig.INSTANCE, at debug, info, warn or error
 * level. Every call first checks the shared enable flag. It then uses a safe call on getLogger(),
 * so nothing is written when logging is off or no logger is returned. The format-style @JvmStatic
 * forms build one message string under the fixed tag and delegate to the tag-taking methods.
 */
package logger

object AppLogger {
    fun logDebug(tag: String, msg: String) {
        // This guard repeats in every tag-taking method, so turning the flag off silences all
        // levels at once.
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
        // error.message may be null, and it is passed on unchanged.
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

    // Format-style forms the Java callers use; each delegates to the members above.
    private const val TAG = "AppLogger"

    /**
     * With no args the message is used verbatim, so a lone "%" is not parsed; format("n=%d", [3])
     * gives "n=3" and a null message gives "".
     */
    private fun format(message: String?, args: Array<out Any?>): String =
        if (message == null) "" else if (args.isEmpty()) message else String.format(message, *args)

    @JvmStatic
    fun debug(message: String?, vararg args: Any?) = logDebug(TAG, format(message, args))

    @JvmStatic
    fun info(message: String?, vararg args: Any?) = logInfo(TAG, format(message, args))

    /**
     * log with a message logs at debug level, not info.
     */
    @JvmStatic
    fun log(message: String?, vararg args: Any?) = logDebug(TAG, format(message, args))

    @JvmStatic
    fun log(t: Throwable?) = error(t)

    @JvmStatic
    fun log(t: Throwable?, message: String?, vararg args: Any?) = error(t, message, *args)

    /**
     * A null throwable still produces an error entry, with an empty message.
     */
    @JvmStatic
    fun error(t: Throwable?) = if (t == null) logError(TAG, "") else logThrowable(TAG, t)

    @JvmStatic
    fun error(t: Throwable?, message: String?, vararg args: Any?) =
        if (t == null) logError(TAG, format(message, args)) else logErrorWithThrowable(TAG, format(message, args), t)
}
