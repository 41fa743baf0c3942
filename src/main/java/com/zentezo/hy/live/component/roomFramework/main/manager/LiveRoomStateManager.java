/*
 * Process-wide, lazily created holder of live room flags: the room type, foreground, enabled, the
 * CP room config and the slide-switch state. setActive persists the switch to LivePrefs and posts
 * RoomSlideSwitchChangeEvent only when the value actually changes.
 */
package com.zentezo.hy.live.component.roomFramework.main.manager;

import com.zentezo.hy.live.service.roomCp.bean.LiveCpRoomConfig;

import live.util.LivePrefs;

import liveevent.RoomSlideSwitchChangeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播间状态管理器
 */
public class LiveRoomStateManager {

    public static volatile LiveRoomStateManager instance;

    /***************************************Room State*******************************************/
    public int roomType;//直播间房间类型
    public boolean foreground;
    public boolean enabled = true;
    /**
     * Read from LivePrefs once, when the singleton is constructed.
     */
    public boolean active = LivePrefs.isRoomSlideSwitchOn();

    /**CP房配置*/
    public LiveCpRoomConfig cpRoomConfig;

    public static LiveRoomStateManager getInstance() {
        if (instance == null) {
            synchronized (LiveRoomStateManager.class) {
                if (instance == null) {
                    instance = new LiveRoomStateManager();
                }
            }
        }
        return instance;
    }

    public void init() {
    }

    public void setCpRoomConfig(LiveCpRoomConfig cpRoomConfig) {
        this.cpRoomConfig = cpRoomConfig;
    }

    public void clearCpRoomConfig() {
        cpRoomConfig = null;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public boolean isForeground() {
        return foreground;
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    public boolean isActive() {
        return active;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setActive(boolean active) {
        // True when the new value differs from the old one. Switching from true to false persists
        // the value and posts one event, while setting true when already true does neither.
        boolean wasActive = this.active != active;
        this.active = active;
        if (wasActive) {
            LivePrefs.setRoomSlideSwitch(active);
            EventBus.getDefault().post(new RoomSlideSwitchChangeEvent());
        }
    }
}
