// Stand-in for the emoji store SDK's download manager: keeps the registered listeners and observers; the stand-in downloads nothing, so none is ever called.
package com.melink.bqmmsdk.download;

import com.melink.bqmmsdk.download.callback.DownloadListener;
import com.melink.bqmmsdk.download.task.DownloadProgressListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    private final List<DownloadListener> listeners = new CopyOnWriteArrayList<DownloadListener>();
    private final List<DownloadProgressListener> observers = new CopyOnWriteArrayList<DownloadProgressListener>();

    public static DownloadManager getInstance() {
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

    public void addObserver(DownloadProgressListener observer) {
        if (observer != null) {
            observers.add(observer);
        }
    }

    public void removeObserver(DownloadProgressListener observer) {
        observers.remove(observer);
    }
}
