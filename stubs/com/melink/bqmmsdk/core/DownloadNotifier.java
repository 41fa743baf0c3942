// Stand-in for the emoji store SDK's DownloadNotifier: keeps the registered listeners; the stand-in downloads nothing, so none is ever called.
package com.melink.bqmmsdk.core;

import com.melink.bqmmsdk.core.download.DownloadListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadNotifier {
    private static final DownloadNotifier INSTANCE = new DownloadNotifier();

    private final List<DownloadListener> listeners = new CopyOnWriteArrayList<DownloadListener>();

    public static DownloadNotifier getInstance() {
        return INSTANCE;
    }

    public void addListener(DownloadListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(DownloadListener listener) {
        listeners.remove(listener);
    }
}
