/*
 * Callback interface whose single method, onStartNext, receives a URL string.
 */
package com.zentezo.hy.basic.downloader;

public interface DownLoadNextListener {

    void onStartNext(String url);
}
