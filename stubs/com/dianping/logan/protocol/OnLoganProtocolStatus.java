// Stand-in for the Logan log library's OnLoganProtocolStatus: receives a command's name and its
// status code from the log writer.
package com.dianping.logan.protocol;

public interface OnLoganProtocolStatus {
    void loganProtocolStatus(String cmd, int code);
}
