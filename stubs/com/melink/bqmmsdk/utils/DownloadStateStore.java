// Stand-in for the emoji store SDK's utils DownloadStateStore: no download runs, so every package's state is null (none).
package com.melink.bqmmsdk.utils;

public class DownloadStateStore {
    private static final DownloadStateStore INSTANCE = new DownloadStateStore();

    public static DownloadStateStore getInstance() {
        return INSTANCE;
    }

    /** Download state of the package ("downloading" while one runs); always null here. */
    public String getState(String packageGuid) {
        return null;
    }
}
