package com.dorvinia.cylavik.commonbusiness.live.gift.events;

/**
 * Asks the live room to show (or hide) its gift dialog, for the given live and on the given tab.
 */
public class LiveGiftDialogEvent {
    public final boolean show;
    public final long liveId;
    public final int tabPosition;

    public LiveGiftDialogEvent(boolean show, long liveId, int tabPosition) {
        this.show = show;
        this.liveId = liveId;
        this.tabPosition = tabPosition;
    }
}
