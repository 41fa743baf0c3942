// Stand-in for the Logan log library's IFileModifyCallback: asked how often a log file was retried,
// and told when log files are deleted after their upload.
package com.dianping.logan.route;

public interface IFileModifyCallback {
    int onQueryFileRetryTime(String fileName, String filePath);

    void onSyncFileDelete(String fileName, String filePath);

    void onSyncFileDeleteOnlyPath(String filePath);
}
