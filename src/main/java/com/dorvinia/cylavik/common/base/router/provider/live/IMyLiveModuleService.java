/*
 * Declares the user's own live operations: getters and setters for a live id and a publishing live
 * id, entry and config helpers, start and exit calls, and a network-scene request with its
 * handler.
 */
package com.dorvinia.cylavik.common.base.router.provider.live;

import android.content.Context;
import android.content.Intent;

import com.zentezo.hy.basic.router.provider.IBaseService;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import app.netbase.NetScene;

public interface IMyLiveModuleService extends IBaseService {

    long getPubLivingId();

    long getLiveId();

    void setLiveId(long liveId);

    void setPubLivingId(long liveId);

    Class<?> getMyPlayerServiceClass();

    boolean isOpenLiveEntranceShow();

    void updateOpenLiveConfig();

    void exitLive();

    void goStartLive(Context context);

    /**
     * Receives a scene outcome as action, errorType, errorMessage and the NetScene, plus context,
     * liveId, offset and an isMini flag.
     */
    void handleMyLivesScene(int action, int errorType, String errorMessage, NetScene listener, Context context, long liveId, int offset, boolean isMini);

    void sendMyLivesScene(Context context, ITNetSceneEnd iTNetSceneEnd);

    Intent getIntent(Context context, long userId, boolean isAnchor, boolean fromPlayer);

}
