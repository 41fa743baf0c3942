package com.zentezo.zalnera.managers.syncstate;

import app.sync.SyncSubscriberBus;

/**
 * The sync-state bus under the name the wallet and profile pages use: subscribers and requests go
 * to SyncSubscriberBus, which calls the subscribers' @SubscriberSync methods with each result.
 */
public final class SyncStateBus {

    private static final SyncStateBus DEFAULT = new SyncStateBus();

    public static SyncStateBus getDefault() {
        return DEFAULT;
    }

    /** Requests fresh results of the given sync types. */
    public void post(int[] syncTypes) {
        SyncSubscriberBus.getInstance().requestSyncStates(syncTypes);
    }

    public void register(Object subscriber) {
        SyncSubscriberBus.getInstance().register(subscriber);
    }

    public void unRegister(Object subscriber) {
        SyncSubscriberBus.getInstance().unregister(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return SyncSubscriberBus.getInstance().isRegistered(subscriber);
    }
}
