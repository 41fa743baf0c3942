/*
 * Holds the current live room's ids, timing values and user info in a lazily created singleton,
 * with EventBus registration tied to liveId. setLiveId registers the instance for LivePromptEvent
 * when the id is nonzero and unregisters it when the id is zero. It also creates a fresh random
 * requestId on every call. resetLiveData clears the ids and unregisters. While registered, prompt
 * events show a prompt for the current liveId unless LiveRoomSeatManager.isModeEight() is true.
 */
package com.zentezo.hy.live.component.roomFramework.main.manager;

import com.zentezo.hy.basic.temp.user.bean.UserPlus;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;

import java.util.UUID;

import live.event.LivePromptEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.Logger2;

public class LivePlayerHelper {

    public long liveId;
    public long roomId;
    public long startTime;
    public long prepareTime;
    public long lastPromptTime;
    public String errorMessage = "";
    public String promptKey;
    public long pingTime;
    public long channelId;
    public boolean playing;
    public boolean stopped;
    public UserPlus userInfo;
    public String requestId;
    public static volatile LivePlayerHelper instance;

    public LivePlayerHelper() {
        Logger2.log("LivePlayerService LivePlayerHelper init");
    }

    /**
     * Double-checked locking on the volatile field creates a single instance on first use.
     */
    public static LivePlayerHelper getInstance() {
        if (instance == null) {
            synchronized (LivePlayerHelper.class) {
                if (instance == null) {
                    instance = new LivePlayerHelper();
                }
            }
        }
        return instance;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getLastPromptTime() {
        return lastPromptTime;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public long getPrepareTime() {
        return prepareTime;
    }

    public long getLiveId() {
        return liveId;
    }

    public long getRoomId() {
        return roomId;
    }

    public long getPingTime() {
        return pingTime;
    }

    public long getChannelId() {
        return channelId;
    }

    public UserPlus getUserInfo() {
        return userInfo;
    }

    public boolean isStopped() {
        return stopped;
    }

    /**
     * Clears the ids, the prompt key and playing, marks the helper stopped and unregisters it from
     * EventBus. Timing values, errorMessage, userInfo and requestId keep their values.
     */
    public void resetLiveData() {
        Logger2.log("reset live data");
        roomId = 0;
        promptKey = "";
        playing = false;
        liveId = 0;
        channelId = 0;
        stopped = true;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setLastPromptTime(long lastPromptTime) {
        this.lastPromptTime = lastPromptTime;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    public void setPrepareTime(long prepareTime) {
        this.prepareTime = prepareTime;
    }

    /**
     * Synchronized so that concurrent setLiveId calls don't interleave their registration checks.
     * The isRegistered checks avoid registering twice, which EventBus rejects with an exception.
     * requestId changes on every call, even when the same id is set again.
     */
    public synchronized void setLiveId(long liveId) {
        Logger2.log("LivePlayerHelper.getInstance() setLiveId call with liveId = %s", liveId);
        this.liveId = liveId;
        requestId = UUID.randomUUID().toString();
        if (liveId != 0) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } else {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    public void setPlaying(boolean isplay) {
        this.playing = isplay;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setPingTime(long time) {
        this.pingTime = time;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public void setUserInfo(UserPlus userInfo) {
        this.userInfo = userInfo;
    }


    /**
     * Delivered on the main thread, and only while the helper is registered, that is while liveId
     * is nonzero.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivePromptEvent(LivePromptEvent event) {
        if (!LiveRoomSeatManager.getInstance().isModeEight()) {
            event.showPrompt(liveId);
        }
    }

}
