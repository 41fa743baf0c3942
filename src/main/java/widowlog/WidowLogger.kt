package widowlog

import com.zentezo.black.widow.config.manager.BWConfigInnerManager

/**
 * The store SDK's log: hands each line to the log handler the app configured (setLogHandler);
 * with none configured the line is dropped.
 */
object WidowLogger {
    private const val TAG = "BlackWidowComponent"

    @JvmStatic
    fun logError(message: String) {
        BWConfigInnerManager.get().getConfigInnerService().obtainConfig().onResult?.invoke(TAG, message)
    }
}
