/*
 * Reports an idle live player: it is not living or playing music, its state and ids are 0, and
 * property updates, clearing and destroy calls change nothing.
 */
package app.live.impl;

import com.zentezo.hy.basic.router.provider.live.ILivePlayerService;

import java.util.List;

import app.registry.AccompanyModuleBase;

public class LivePlayerImpl extends AccompanyModuleBase implements ILivePlayerService {
    @Override
    public boolean isLiving() {
        return false;
    }

    /**
     * Callers get state 0 in every case, and the list passed to updateLiveProperties never changes
     * it.
     */
    @Override
    public int getLiveState() {
        return 0;
    }

    @Override
    public void updateLiveProperties(List list) {

    }

    @Override
    public long getLiveId() {
        return 0;
    }

    @Override
    public boolean isPlayingMusic() {
        return false;
    }

    @Override
    public void clearLiveEngineData() {

    }

    @Override
    public void destroyLivePlayer() {

    }

    @Override
    public void onMiniStateExitRoom() {

    }

    @Override
    public long getJockeyLiveId() {
        return 0;
    }

    @Override
    public long getJockeyUid() {
        return 0;
    }
}
