/*
 * Pairs a user with an int count, countSelected, through plain getters and setters; the fields
 * start at null and 0, and only the setters change them.
 */
package com.zentezo.hy.live.service.lanmeBex.bean;

import com.zentezo.hy.basic.temp.live.bean.LiveUser;

public class LiveHeartbeatMomentResultUserBean {

    private int countSelected;
    private LiveUser liveUser;

    public int getCountSelected() {
        return countSelected;
    }

    public LiveUser getLiveUser() {
        return liveUser;
    }

    public void setCountSelected(int countSelected) {
        this.countSelected = countSelected;
    }

    public void setLiveUser(LiveUser liveUser) {
        this.liveUser = liveUser;
    }
}
