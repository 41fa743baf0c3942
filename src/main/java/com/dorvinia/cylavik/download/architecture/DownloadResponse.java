/*
 * Download callbacks that carry no URL, in two phases: connecting (fails, connects, is canceled)
 * and transfer (progress, completes, pauses, fails, is canceled).
 */
package com.dorvinia.cylavik.download.architecture;

import com.dorvinia.cylavik.download.DownloadException;

public interface DownloadResponse {

    void onStarted();

    void onConnecting();

    void onConnectFailed(DownloadException exception);

    void onConnected(long casheLength, long totalLength, boolean isRangeSupport);

    void onConnectCanceled();

    void onDownloadProgress(long downloadedLength, long totalLength, int percentage);

    void onDownloadCompleted();

    void onDownloadPaused();

    void onDownloadFailed(DownloadException exception);

    void onDownloadCanceled();

}
