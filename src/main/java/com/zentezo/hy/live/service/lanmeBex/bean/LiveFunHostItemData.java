/*
 * Pairs one live user with a flag marking them as host, forming a single list item; every field is
 * public and can be changed later.
 */
package com.zentezo.hy.live.service.lanmeBex.bean;

import com.zentezo.hy.basic.temp.live.bean.LiveUser;

import me.drakeet.multitype.Item;

public class LiveFunHostItemData implements Item {
    public boolean isHost;
    public LiveUser liveUser;

    public LiveFunHostItemData() {
    }

    public LiveFunHostItemData(boolean isHost, LiveUser liveUser) {
        this.isHost = isHost;
        this.liveUser = liveUser;
    }
}
