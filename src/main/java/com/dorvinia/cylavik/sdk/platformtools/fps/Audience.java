package com.dorvinia.cylavik.sdk.platformtools.fps;

/**
 * <p>Description : Fps数据接收者</p>
 */
public interface Audience {
    /**
     * 透传通知
     *
     * @param fps 通知时的帧率
     */
    void heartbeat(double fps);
}
