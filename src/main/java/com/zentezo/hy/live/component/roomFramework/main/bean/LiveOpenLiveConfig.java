package com.zentezo.hy.live.component.roomFramework.main.bean;

/**
 * The start-live configuration the server last sent: whether the start-live entrance is shown and
 * the state of the user's start-live permission.
 */
public class LiveOpenLiveConfig {
    private boolean display;
    private int startLiveState;

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public int getStartLiveState() {
        return startLiveState;
    }

    public void setStartLiveState(int startLiveState) {
        this.startLiveState = startLiveState;
    }
}
