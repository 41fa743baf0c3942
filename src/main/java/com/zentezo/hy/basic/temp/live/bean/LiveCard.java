package com.zentezo.hy.basic.temp.live.bean;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.io.Serializable;
import java.util.List;

/**
 * A live room as a list card shows it: name, cover, state, times and listener counts, its tags
 * and badge, and some listeners' avatars. Kept up to date through LiveCardCache and the
 * notification of notificationKey(id).
 */
public class LiveCard implements Serializable {

    /** A tag shown on the card. */
    public static class Tag implements Serializable {
        public String name;
    }

    public long id;
    public String name;
    public String image;
    public int state;
    public long startTime;
    public long endTime;
    public int totalListeners;
    public int onlineTotalPeople;
    public List<Tag> tags;
    public List<String> onlineUserAvatars;
    public String badgeText;
    public String type;      // 标签（类型名）
    public String mark;      // 角标（图片地址/特效）
    public boolean isLock;   // 房间是否上锁
    public int gender;       // 主播性别 0 男 1 女 (the live message carries none: stays 0)
    public String jockey;    // 主播名 (the live message carries none: stays null)

    public LiveCard() {
    }

    public LiveCard(LZModelsPtlbuf.live live) {
        if (live == null) {
            return;
        }
        id = live.getId();
        name = live.getName();
        image = live.getImage();
        state = live.getState();
        startTime = live.getStartTime();
        endTime = live.getEndTime();
        totalListeners = live.getTotalListeners();
        isLock = live.getLock();
    }

    /** Whether the host is male (gender 0, as LiveUser counts it). */
    public boolean isMale() {
        return gender == 0;
    }

    /** The notification posted when the card of live id changes. */
    public static String notificationKey(long id) {
        return String.format("updateLiveCardKeyId=%d", id);
    }
}
