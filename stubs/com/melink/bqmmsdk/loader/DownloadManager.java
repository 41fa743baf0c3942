// Stand-in for the emoji store SDK's loader DownloadManager: no download runs, so every package's state is null (none).
package com.melink.bqmmsdk.loader;

public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /** Download state of the package ("downloading" while one runs); always null here. */
    public String getState(String packageGuid) {
        return null;
    }
}
