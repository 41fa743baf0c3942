package giftstate;

import org.greenrobot.eventbus.EventBus;

import emotion.LiveNoEmotionEvent;

/**
 * Keeps the room's emotion data fresh while a live room view is open: started when the room's
 * view is created and stopped when it is destroyed. refresh asks the room's emoji editor to fetch
 * the emotion list again; outside a room it does nothing.
 */
public class LiveRoomGiftStateManager {

    private static final LiveRoomGiftStateManager INSTANCE = new LiveRoomGiftStateManager();

    private boolean started;

    public static LiveRoomGiftStateManager getInstance() {
        return INSTANCE;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void refresh() {
        if (started) {
            EventBus.getDefault().post(new LiveNoEmotionEvent(0L, 0));
        }
    }
}
