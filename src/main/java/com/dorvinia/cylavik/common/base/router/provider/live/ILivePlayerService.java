/*
 * Declares player-side live state and teardown: live and music playback queries, a music identity
 * check by string, property updates from a protocol list, and destroy, clear and exit calls.
 */
package com.dorvinia.cylavik.common.base.router.provider.live;

import com.zentezo.hy.basic.router.provider.IBaseService;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.List;

public interface ILivePlayerService extends IBaseService {

    /**
     * 是否在直播
     */
    boolean isLiving();

    /**
     * 是否正在播放音乐中
     */
    boolean isPlayingMusic();

    /**
     * 是否是同一首音乐
     */
    boolean isTheSameMusic(String music);

    void updateLiveProperties(List<LZModelsPtlbuf.liveProperty> liveProperties);

    /**
     * 直播间销毁操作
     */
    void destroyLivePlayer();

    void clearLiveEngineData();

    // 退出直播,相关退出
    void onMiniStateExitRoom();

    // 获取当前播放的直播间ID
    long getLiveId();


    long getJockeyLiveId();

    // 获取直播间状态
    int getLiveState();

}
