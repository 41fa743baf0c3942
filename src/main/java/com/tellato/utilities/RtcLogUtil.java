/*
 * Routes WebRTC native log callbacks into the java.util.logging logger named "org.webrtc.Logging"
 * and can also write them to a rotating file. onLogMessage maps each WebRTC severity to a Level
 * and logs "tag: msg". setLogFile attaches one FileHandler that uses the inner formatter, and
 * closeLog detaches and closes handlers. The logger is looked up by name, so any other code that
 * uses that name shares it and its handlers.
 */
package com.tellato.utilities;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.webrtc.Loggable;
import org.webrtc.Logging;

public class RtcLogUtil implements Loggable {
    private static final String TAG = "RtcLogUtil";

    private String mFilePath = "";

    /**
     * These values are passed to FileHandler: each file holds about 512 KiB (524288 bytes), two
     * files are rotated, and existing content is appended to rather than overwritten.
     */
    private int maxSize = 1024 * 512;
    private int count = 2;
    private boolean isAppend = true;

    private Logger mLogger;
    private FileHandler mFileHandler;

    public RtcLogUtil() {
        mLogger = Logger.getLogger("org.webrtc.Logging");
    }

    /**
     * Maps levels back to labels for output. FINE (from LS_VERBOSE) and OFF (from unmapped
     * severities) match none of the three checks, so both print as "DEBUG".
     */
    private String levelToSeverity(Level level) {
        return level == Level.SEVERE
                ? "ERROR"
                : level == Level.WARNING ? "WARN" : level == Level.INFO ? "INFO" : "DEBUG";
    }

    private Level severityToLevel(Logging.Severity severity) {
        Level level;
        switch(severity) {
            case LS_ERROR:
                level = Level.SEVERE;
                break;
            case LS_WARNING:
                level = Level.WARNING;
                break;
            case LS_INFO:
                level = Level.INFO;
                break;
            case LS_VERBOSE:
                level = Level.FINE;
                break;
            // Any severity not listed above becomes OFF.
            default:
                level = Level.OFF;
        }

        return level;
    }

    public class RtcLogFormatter extends Formatter {
        private final DateFormat df;

        public RtcLogFormatter() {
            this.df = new SimpleDateFormat("HH:mm:ss.SSS");
        }

        public String format(LogRecord record) {
            // Produces lines such as "12:03:45.678 - [WARN] - tag: msg", where the tag and message
            // come from onLogMessage.
            return this.df.format(new Date(record.getMillis())) + " - [" + levelToSeverity(record.getLevel()) + "] - " + this.formatMessage(record) + "\n";
        }

        public String getHead(Handler h) {
            String local_date = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date(System.currentTimeMillis()));
            String head = "\nLocal Date: " + local_date + "\n" + "Build info: 2026-10-27 17:02" + "\n";
            return head;
        }

        public String getTail(Handler h) {
            return super.getTail(h);
        }
    }

    public void closeLog() {
        // Removes and closes every handler on the shared logger, not only the file handler set
        // here. Resetting the path lets a later setLogFile reopen the same file.
        Handler[] handers = mLogger.getHandlers();

        for (Handler hander : handers) {
            mLogger.removeHandler(hander);
            hander.close();
        }
        this.mFileHandler = null;
        this.mFilePath = "";
    }

    public void onLogMessage(String msg, Logging.Severity severity, String tag) {
        this.mLogger.log(this.severityToLevel(severity), tag + ": " + msg);
    }

    public void setLogFile(String logFilePath, Level level) {
        try {
            // A second call with the current path does nothing, so the level argument is ignored
            // in that case.
            if (this.mFilePath.compareTo(logFilePath) != 0) {
                this.mFilePath = logFilePath;
                // The previous handler is detached and closed before the new one is opened, so at
                // most one handler from this method stays attached.
                if (this.mFileHandler != null) {
                    mLogger.removeHandler(this.mFileHandler);
                    this.mFileHandler.close();
                    this.mFileHandler = null;
                }
                this.mFileHandler = new FileHandler(logFilePath, maxSize, count, isAppend);
                // Only the handler's level filters records here. The logger's own level is left
                // unchanged.
                this.mFileHandler.setLevel(level);
                mFileHandler.setFormatter(new RtcLogFormatter());

                if (mLogger != null) {
                    mLogger.addHandler(mFileHandler);
                }
            }
        } catch (IOException e) {
            // A failure to open the file is reported through the same logger instead of being
            // thrown to the caller.
            if (mLogger != null) {
                mLogger.log(Level.SEVERE, "Fail to open " + logFilePath);
            }
        }
    }
}
