// Stand-in for the Logan log library's IFileArrangeCallback: told when the log files are arranged
// (flushed and cleaned up).
package com.dianping.logan.route;

public interface IFileArrangeCallback {
    void onArrangeFile();
}
