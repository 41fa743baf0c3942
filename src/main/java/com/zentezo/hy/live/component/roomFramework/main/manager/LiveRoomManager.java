package com.zentezo.hy.live.component.roomFramework.main.manager;

import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;

/**
 * The room the user is in now, as the room screens read it. The live id and the anchor (the
 * host whose channel the room is) both come from {@link LivePlayerHelper}, which keeps the
 * room session.
 */
public class LiveRoomManager {

    private static volatile LiveRoomManager instance;

    public static LiveRoomManager getInstance() {
        if (instance == null) {
            synchronized (LiveRoomManager.class) {
                if (instance == null) {
                    instance = new LiveRoomManager();
                }
            }
        }
        return instance;
    }

    public long getLiveId() {
        return LivePlayerHelper.getInstance().getLiveId();
    }

    public long getAnchorId() {
        return LivePlayerHelper.getInstance().getChannelId();
    }

    /**
     * Leaves the room: the player's live data and the seat state are released.
     */
    public void exitRoom() {
        LivePlayerHelper.getInstance().resetLiveData();
        LiveRoomSeatManager.getInstance().resetState();
    }
}
