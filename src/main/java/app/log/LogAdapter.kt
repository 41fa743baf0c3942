/*
 * Implements the SVGA player's ILogger by forwarding each level to the matching WalrusLogger call;
 * only info goes through PrivacyMethodProcessor.logWalrusMessage, which is handed WalrusLogger and
 * the arguments instead of the adapter calling WalrusLogger directly.
 */
package app.log

import com.opensource.svgaplayer.utils.log.ILogger
import com.zentezo.walrus.common.utils.WalrusLogger
import com.dorvinia.cylavik.util.PrivacyMethodProcessor

class LogAdapter : ILogger {
    override fun debug(tag: String, msg: String) {
        WalrusLogger.logDebug(tag, msg)
    }

    override fun error(tag: String, msg: String?, error: Throwable?) {
        WalrusLogger.logError(tag, msg, error)
    }

    override fun info(tag: String, msg: String) {
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, tag, msg)
    }

    override fun verbose(tag: String, msg: String) {
        WalrusLogger.logVerbose(tag, msg)
    }

    override fun warn(tag: String, msg: String) {
        WalrusLogger.logWarn(tag, msg)
    }
}
