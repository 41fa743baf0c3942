/*
 * Exposes the live player to other modules through ILivePlayerService by forwarding each call to
 * shared singletons: LiveEngineManager.INSTANCE for engine state, LivePlayerHelper for the current
 * room's ids, LiveDataManager for polling, plus AccountProvider and LiveCache. Every method opens
 * with MethodTracer.i and closes with MethodTracer.o using the same id, so the work stays between
 * the pair. Engine teardown here is always resetEngine followed by clearAllData.
 */
package app.live.service;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.provider.live.ILivePlayerService;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveDurationLanvoTix;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveDataManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.lanmeBex.voiceInteractive.util.LiveLanmeBexVoiceInteractiveLogUtil;
import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager;

import app.user2.LiveCache;

import account.AccountProvider;

import java.util.List;

public class LivePlayerServiceImp implements ILivePlayerService {
    @Override
    public void clearLiveEngineData() {
        MethodTracer.i(13481);
        LiveEngineManager manager = LiveEngineManager.INSTANCE;
        manager.resetEngine();
        manager.clearAllData();
        MethodTracer.o(13481);
    }

    @Override
    public void destroyLivePlayer() {
        MethodTracer.i(13472);
        // Play duration is reported with false before polling stops and the engine is torn down;
        // the closing reset-and-clear steps are the same as in clearLiveEngineData.
        LiveDurationLanvoTix.reportPlayDuration(false);
        LiveDataManager.getInstance().stopMiniPolling();
        LiveDataManager.getInstance().setPollingEnabled(false);
        LiveEngineManager manager = LiveEngineManager.INSTANCE;
        manager.resetEngine();
        manager.clearAllData();
        MethodTracer.o(13472);
    }

    @Override
    public long getJockeyLiveId() {
        MethodTracer.i(13478);
        long liveId = AccountProvider.getInstance().getJockeyLiveId();
        MethodTracer.o(13478);
        return liveId;
    }

    @Override
    public long getJockeyUid() {
        MethodTracer.i(13475);
        // The value returned as the jockey uid is the helper's channel id.
        long channelId = LivePlayerHelper.getInstance().getChannelId();
        MethodTracer.o(13475);
        return channelId;
    }

    @Override
    public long getLiveId() {
        MethodTracer.i(13474);
        long liveId = LivePlayerHelper.getInstance().getLiveId();
        MethodTracer.o(13474);
        return liveId;
    }

    @Override
    public int getLiveState() {
        MethodTracer.i(13473);
        // The live state handed out is the engine's scene value, passed through unchanged.
        int state = LiveEngineManager.INSTANCE.getScene();
        MethodTracer.o(13473);
        return state;
    }

    @Override
    public boolean isLiving() {
        MethodTracer.i(13477);
        // Living comes from the engine's isMusicPlaying flag, whereas isPlayingMusic below asks
        // the play-music caller instead.
        boolean living = LiveEngineManager.INSTANCE.isMusicPlaying();
        MethodTracer.o(13477);
        return living;
    }

    @Override
    public boolean isPlayingMusic() {
        MethodTracer.i(13476);
        boolean playing = LiveEngineManager.INSTANCE.getPlayMusicCaller().isMusicPlaying2();
        MethodTracer.o(13476);
        return playing;
    }

    @Override
    public void onMiniStateExitRoom() {
        MethodTracer.i(13480);
        // Room identity in the helper is cleared first (channel id 0, no user info, live id 0), so
        // getJockeyUid and getLiveId return 0 once the engine has been told to exit.
        LivePlayerHelper.getInstance().setChannelId(0L);
        LivePlayerHelper.getInstance().setUserInfo(null);
        LivePlayerHelper.getInstance().setLiveId(0L);
        LiveLanmeBexVoiceInteractiveLogUtil.INSTANCE.getMain().log("LivePlayerServiceImp", "onMiniStateExitRoom", "听众端最小化状态时，被踢出直播间");
        LiveEngineManager.INSTANCE.onExitLive();
        MethodTracer.o(13480);
    }

    @Override
    public void updateLiveProperties(List list) {
        MethodTracer.i(13479);
        // The raw list goes straight to the LiveCache singleton with no check here.
        LiveCache.getInstance().updateProperties(list);
        MethodTracer.o(13479);
    }
}
