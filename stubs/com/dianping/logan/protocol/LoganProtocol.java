// Stand-in for the Logan log library's LoganProtocol: writes the log lines as plain text (no
// native mmap buffer, no encryption) to the file logan_open names, in the directory logan_init
// was given. Failures are reported to the OnLoganProtocolStatus listener with code -1.
package com.dianping.logan.protocol;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

public class LoganProtocol implements LoganProtocolHandler {
    private OnLoganProtocolStatus statusListener;
    private String dirPath;
    private boolean debug;
    private BufferedWriter writer;

    public static LoganProtocol newInstance() {
        return new LoganProtocol();
    }

    public void setOnLoganProtocolStatus(OnLoganProtocolStatus listener) {
        statusListener = listener;
    }

    /**
     * cachePath is the caller's buffer location (unused: lines go straight to the file); dirPath
     * is where the log files are written. maxFileSize, key and iv are not used by this writer.
     */
    public synchronized void logan_init(String cachePath, String dirPath, int maxFileSize, String key, String iv) {
        this.dirPath = dirPath;
        if (dirPath != null && !new File(dirPath).isDirectory() && !new File(dirPath).mkdirs()) {
            status("logan_init", -1);
        }
    }

    public void logan_debug(boolean debug) {
        this.debug = debug;
    }

    @Override
    public synchronized void logan_open(String fileName) {
        close();
        if (dirPath == null || fileName == null) {
            status("logan_open", -1);
            return;
        }
        try {
            writer = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(new File(dirPath, fileName), true), StandardCharsets.UTF_8));
        } catch (IOException e) {
            status("logan_open", -1);
        }
    }

    @Override
    public synchronized void logan_write(String log) {
        if (writer == null || log == null) {
            return;
        }
        try {
            writer.write(log);
            writer.newLine();
            if (debug) {
                writer.flush();
            }
        } catch (IOException e) {
            status("logan_write", -1);
        }
    }

    @Override
    public synchronized void logan_flush() {
        if (writer == null) {
            return;
        }
        try {
            writer.flush();
        } catch (IOException e) {
            status("logan_flush", -1);
        }
    }

    private void close() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException ignored) {
                // the file is left as it is
            }
            writer = null;
        }
    }

    private void status(String cmd, int code) {
        if (statusListener != null) {
            statusListener.loganProtocolStatus(cmd, code);
        }
    }
}
