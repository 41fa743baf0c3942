/*
 * Answers calls about the user's own live room with fixed values and holds no state. setLiveId and
 * setPubLivingId therefore have no effect on getLiveId or getPubLivingId, which always return 0.
 * Both Class getters return null.
 */
package app.live.impl;

import android.content.Context;

import com.zentezo.hy.basic.router.provider.live.IMyLiveModuleService;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import app.netbase.NetScene;
import app.registry.AccompanyModuleBase;

public class MyLiveModuleImpl extends AccompanyModuleBase implements IMyLiveModuleService {
    @Override
    public Class getMyPlayerServiceClass() {
        return null;
    }

    @Override
    public long getLiveId() {
        return 0;
    }

    @Override
    public Class getMyLiveStudioClass() {
        return null;
    }

    @Override
    public long getPubLivingId() {
        return 0;
    }

    /**
     * Ignores every error field and the scene, so no toast is shown for toastResId.
     */
    @Override
    public void handleMyLivesScene(int errType, int errCode, String errMsg, NetScene netScene, Context context, long liveId, int toastResId, boolean extraFlag) {

    }

    @Override
    public void updateOpenLiveConfig() {

    }

    @Override
    public void setLiveId(long liveId) {

    }

    @Override
    public void setPubLivingId(long pubLivingId) {

    }

    @Override
    public void exitLive() {

    }

    /**
     * The ITNetSceneEnd callback is never invoked, so callers waiting on it get no result.
     */
    @Override
    public void sendMyLivesScene(Context context, ITNetSceneEnd iTNetSceneEnd) {

    }
}
