// Stand-in for the Logan log library's IFileReOpenCallback: told when the current log file was
// rotated and a new one opened.
package com.dianping.logan.route;

public interface IFileReOpenCallback {
    void onReOpenFile();
}
