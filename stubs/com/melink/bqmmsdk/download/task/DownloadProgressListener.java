// Stand-in for the emoji store SDK's DownloadProgressListener: told of a package download's progress.
package com.melink.bqmmsdk.download.task;

public interface DownloadProgressListener {
    void notifyUpdate(DownloadProgress downloadProgress);
}
