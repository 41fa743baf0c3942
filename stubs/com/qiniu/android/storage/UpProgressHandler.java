// Stand-in for the Qiniu upload SDK's UpProgressHandler: the progress callback the callers implement.
package com.qiniu.android.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}
