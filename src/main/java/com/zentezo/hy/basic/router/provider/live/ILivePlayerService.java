/*
 * Declares the live player's service: live and music playing state, the current live and host ids,
 * server live properties to apply, and teardown of the player and its engine data.
 */
package com.zentezo.hy.basic.router.provider.live;

import com.zentezo.hy.basic.router.provider.IBaseService;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.List;

/**
 * 直播播放器相关服务
 */
public interface ILivePlayerService extends IBaseService {

    boolean isLiving();

    boolean isPlayingMusic();

    void updateLiveProperties(List<LZModelsPtlbuf.liveProperty> liveProperties);

    void destroyLivePlayer();

    void clearLiveEngineData();

    void onMiniStateExitRoom();

    long getLiveId();

    long getJockeyUid();

    long getJockeyLiveId();

    int getLiveState();
}
