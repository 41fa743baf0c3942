package com.dorvinia.cylavik.rtczego.VelveRo.utils.log;

/**
 * Receives every engine log record that passes the listener threshold.
 */
public interface ILoggerListener {
    void onLog(LoggerLevel level, String tag, String message);
}
