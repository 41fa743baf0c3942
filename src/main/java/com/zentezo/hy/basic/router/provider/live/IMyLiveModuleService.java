/*
 * Declares the service for the user's own broadcast: its live and pub-living ids with setters, the
 * player service and studio classes, open-live config, leaving the live, and the my-lives net
 * scene.
 */
package com.zentezo.hy.basic.router.provider.live;

import android.content.Context;

import com.zentezo.hy.basic.router.provider.IBaseService;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import app.netbase.NetScene;

/**
 * 我的直播（主播开播）相关服务
 */
public interface IMyLiveModuleService extends IBaseService {

    long getPubLivingId();

    long getLiveId();

    void setLiveId(long liveId);

    void setPubLivingId(long pubLivingId);

    Class<?> getMyPlayerServiceClass();

    Class<?> getMyLiveStudioClass();

    void updateOpenLiveConfig();

    void exitLive();

    /**
     * Takes a finished NetScene with its errType, errCode and errMsg, plus the context and liveId
     * the result applies to.
     */
    void handleMyLivesScene(int errType, int errCode, String errMsg, NetScene netScene, Context context, long liveId, int toastResId, boolean extraFlag);

    void sendMyLivesScene(Context context, ITNetSceneEnd sceneEnd);
}
