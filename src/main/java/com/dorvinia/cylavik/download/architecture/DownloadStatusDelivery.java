/*
 * Contract that pairs an Android Handler getter with a method posting one DownloadStatus value.
 */
package com.dorvinia.cylavik.download.architecture;

import android.os.Handler;

import download.DownloadStatus;

public interface DownloadStatusDelivery {

    Handler getHandler();

    void post(final DownloadStatus downloadStatus);
}
