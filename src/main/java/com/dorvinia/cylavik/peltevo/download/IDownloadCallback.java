/*
 * Reports only a download's final outcome per URL, either completed or failed with a
 * DownloadException.
 */
package com.dorvinia.cylavik.peltevo.download;

import com.dorvinia.cylavik.download.DownloadException;

public interface IDownloadCallback {

    void onCompleted(String url);

    void onFailed(String url, DownloadException e);

}
