package com.dorvinia.cylavik.commonbusiness.live.h5.events;

/**
 * Asks the live room, across modules, for the visibility of its widgets in the given live.
 */
public class LiveWidgetVisibilityRequestEvent {
    public final long liveId;

    public LiveWidgetVisibilityRequestEvent(long liveId) {
        this.liveId = liveId;
    }
}
