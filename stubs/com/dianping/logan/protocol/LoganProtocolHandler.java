// Stand-in for the Logan log library's LoganProtocolHandler: the log writer's file operations.
package com.dianping.logan.protocol;

public interface LoganProtocolHandler {
    /** Opens (appending) the log file fileName in the log directory given to logan_init. */
    void logan_open(String fileName);

    /** Appends one log line to the open file. */
    void logan_write(String log);

    /** Pushes buffered lines to the file. */
    void logan_flush();
}
