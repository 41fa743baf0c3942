// Stand-in for the emoji store SDK's DownloadListenerSupport: hands a DownloadEvent delivered through Observer.update on to notifyUpdate; other data is ignored.
package com.melink.bqmmsdk.core.download;

import java.util.Observable;

public final class DownloadListenerSupport {
    private DownloadListenerSupport() {
    }

    public static void update(DownloadListener listener, Observable observable, Object data) {
        if (data instanceof DownloadEvent) {
            listener.notifyUpdate((DownloadEvent) data);
        }
    }
}
