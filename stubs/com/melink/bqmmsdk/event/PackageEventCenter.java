// Stand-in for the emoji store SDK's PackageEventCenter: keeps the registered listeners; no package event ever happens, so none is called.
package com.melink.bqmmsdk.event;

import com.melink.bqmmsdk.event.listener.PackageStateListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PackageEventCenter {
    private static final PackageEventCenter INSTANCE = new PackageEventCenter();

    private final List<PackageStateListener> listeners = new CopyOnWriteArrayList<PackageStateListener>();

    public static PackageEventCenter getInstance() {
        return INSTANCE;
    }

    public void register(PackageStateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(PackageStateListener listener) {
        listeners.remove(listener);
    }
}
