/*
 * Callback contract for a download identified by its URL, reporting start, connection, progress
 * with a percentage, and each end state.
 */
package com.dorvinia.cylavik.download;

public interface DownloadListener {

    void onStarted(String url);

    void onConnecting(String url);

    void onConnected(String url, long total, boolean isRangeSupport);

    void onProgress(String url, long downloadedLength, long totalLength, int percentage);

    void onCompleted(String url);

    void onDownloadPaused(String url);

    void onDownloadCanceled(String url);

    void onFailed(String url, DownloadException failReason);

}
