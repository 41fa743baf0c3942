/*
 * Forwards java.util.logging records to LogDispatcher, converting each record's level to an
 * Android log level; flush and close have nothing to do.
 */
package log.android

import okhttp3.internal.platform.android.getAndroidLevel
import java.util.logging.Handler
import java.util.logging.LogRecord

object AndroidLogHandler : Handler() {

    override fun publish(record: LogRecord) {
        LogDispatcher.instance.log(record.loggerName, record.getAndroidLevel(), record.message,record.thrown)
    }

    override fun flush() {
    }

    override fun close() {
    }
}
