/*
 * Declares the contract for package loading and downloading. startDownload returns a long and
 * reports through DownloadListener, while checkPackage reports through ResultListener.
 * cancelDownload and checkPackage are addressed by a package type plus a long flag.
 */
package loader;

import app.metrics.Counters;

import task.DownloadTask2;

import tech.renlefen.gip.core.PkgDownloadStatus;

public interface PackageLoader {

    interface PackageCallback {

    }

    interface DownloadListener {

        void onStart();

        void onFailure(int error, String localPath, Counters sda);

        /**
         * Reports the loaded length against the total package length, together with the current
         * PkgDownloadStatus.
         */
        void onProgress(long loadedLength, long pkgLen, PkgDownloadStatus status);

        void onSpeedUpdate(long rate, long speed);

        void onSuccess(String localPath, Counters sda);

    }

    interface ResultListener {
        void onResult(boolean isSuccess, String localPath, boolean isComplete);
    }

    void loadPackage(int type, String path, PackageCallback func);

    long startDownload(DownloadTask2 task, DownloadListener listener);

    void cancelDownload(int type, long flag);

    void checkPackage(int type, long flag, String url, ResultListener handler);
}
