/*
 * Live-room player states as distinct bit values: playing 0x1, idle 0x4.
 */
package com.zentezo.hy.basic.temp.live.bean;

/**
 * 直播间播放器状态
 */
public interface LivePlayerStateConstant {
    int STATE_PLAYING = 0x1; // 播放中
    int STATE_IDLE = 0x4; // 空闲
}
