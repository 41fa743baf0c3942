/*
 * Controls one download's lifecycle, and a listener receives a destroyed downloader with its
 * identifier.
 */
package com.dorvinia.cylavik.download.architecture;

public interface Downloader {

    void start();

    void pause();

    void cancel();

    void onDestroy();

    boolean isRunning();

    interface OnDownloaderDestroyedListener {

        void onDestroyed(String identifier, Downloader downloader);
    }
}
