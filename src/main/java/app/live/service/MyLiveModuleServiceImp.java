/*
 * Lets other modules drive the host's own live broadcast through IMyLiveModuleService. Live ids
 * are read from and written to LivePrefs, and leaving a broadcast tears down background music, the
 * engine and the interactive channel. sendMyLivesScene registers a listener and pushes a
 * MyLivesScene; handleMyLivesScene takes such a finished scene and reopens the studio only when
 * the server's first live matches the requested id, otherwise it shows a toast.
 */
package app.live.service;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.provider.live.IMyLiveModuleService;
import com.zentezo.hy.basic.temp.live.bean.Live;
import com.zentezo.hy.live.component.common.bean.MyLiveBean;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveHomeExposureUtil;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveOpenConfigManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.dorvinia.cylavik.livebusiness.live_base.liveplayer.services.MyLiveService;
import com.zentezo.hy.live.component.roomFramework.main.ui.activity.MyLiveStudioActivity;
import com.zentezo.hy.live.component.lanmeBex.voiceInteractive.util.LiveLanmeBexVoiceInteractiveLogUtil;
import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager;
import com.zentezo.hy.live.service.lanmeBex.engine.caller.LivePlayMusicCaller;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.dorvinia.cylavik.liveinteractive.LiveInteractiveEngine;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.protocol.LZLivePtlbuf;

import app.netbase.NetScene;

import app.session2.SessionHolder;

import backgroundmusic.BackgroundMusicManager;

import analytics.CobubTracker;

import live.mylives.MyLivesResponse;
import live.mylives.MyLivesScene;

import live.util.LivePrefs;

import com.zentezo.hy.basic.utils.MediaTypeChecker;

public class MyLiveModuleServiceImp implements IMyLiveModuleService {
    /**
     * Full teardown of the host broadcast, ending with the published living id at 0 and the
     * interactive channel left. exitLive calls it only while the engine reports music playing.
     */
    public final void exitMyLive() {
        MethodTracer.i(13488);
        BackgroundMusicManager.getLiveInstance().clearMusic();
        LivePlayMusicCaller.clearPersistedMusicState();
        LiveLanmeBexVoiceInteractiveLogUtil.INSTANCE.getMain().log("MyLiveModuleServiceImp", "exitMyLive", "账号被抢登，退出直播间关闭推流");
        LiveEngineManager.INSTANCE.onExitLive();
        LivePrefs.setPubLivingId(0L);
        LiveInteractiveEngine.obtain().leaveChannel();
        MethodTracer.o(13488);
    }

    @Override
    public void exitLive() {
        MethodTracer.i(13482);
        // Teardown runs only while the engine reports music playing, but the helper's live id is
        // reset to 0 in both cases.
        if (LiveEngineManager.INSTANCE.isMusicPlaying()) {
            exitMyLive();
        }
        LivePlayerHelper.getInstance().setLiveId(0L);
        MethodTracer.o(13482);
    }

    @Override
    public long getLiveId() {
        MethodTracer.i(13489);
        long liveId = LivePrefs.getLiveId();
        MethodTracer.o(13489);
        return liveId;
    }

    @Override
    public Class getMyLiveStudioClass() {
        return MyLiveStudioActivity.class;
    }

    @Override
    public Class getMyPlayerServiceClass() {
        return MyLiveService.class;
    }

    @Override
    public long getPubLivingId() {
        MethodTracer.i(13485);
        long pubLivingId = LivePrefs.getPubLivingId();
        MethodTracer.o(13485);
        return pubLivingId;
    }

    @Override
    public void handleMyLivesScene(int errType, int errCode, String errMsg, NetScene netScene, Context context, long liveId, int toastResId, boolean extraFlag) {
        MethodTracer.i(13484);
        // The cast throws ClassCastException if any scene other than a MyLivesScene is passed.
        MyLivesScene myLivesScene = (MyLivesScene) netScene;
        // Nothing happens, not even a toast, unless MediaTypeChecker accepts the error type and
        // code, the response is non-null and it carries an rcode.
        if (MediaTypeChecker.INSTANCE.isValid(errType, errCode)) {
            LZLivePtlbuf.ResponseMyLives responseMyLives = ((MyLivesResponse) myLivesScene.protocol.getResponse()).response;
            if (responseMyLives != null && responseMyLives.hasRcode()) {
                // Reopen the studio only if the first returned live is the one asked for
                Live live = responseMyLives.getMyLivesCount() != 0 ? new MyLiveBean(responseMyLives.getMyLives(0)).live : null;
                // An empty list gives null and so a toast. For example, with liveId 42, a first
                // entry with id 42 opens the studio, while a first entry with id 7 shows
                // toastResId.
                if (live == null || live.id != liveId) {
                    SpiderToastManagerKt.toastLong(toastResId);
                } else {
                    context.startActivity(MyLiveStudioActivity.intentFor(context, liveId, false, extraFlag, true));
                    LiveHomeExposureUtil.resetSource("minimize");
                }
            }
        }
        MethodTracer.o(13484);
    }

    @Override
    public void sendMyLivesScene(Context context, ITNetSceneEnd sceneEnd) {
        MethodTracer.i(13483);
        // The listener is added under 372 before the scene is pushed, so it is already registered
        // when the request is sent. The analytics event is tracked only after the push.
        SessionHolder.getSessionManager().addListener(372, sceneEnd);
        SessionHolder.getSessionManager().pushScene(new MyLivesScene(2));
        CobubTracker.trackEvent(context, "EVENT_LIVE_CRASH_CONTINUE");
        MethodTracer.o(13483);
    }

    @Override
    public void setLiveId(long liveId) {
        MethodTracer.i(13490);
        // Values live in LivePrefs rather than in this object, so every reader of LivePrefs sees
        // them; exitMyLive also writes 0 to the pub living id.
        LivePrefs.setLiveId(liveId);
        MethodTracer.o(13490);
    }

    @Override
    public void setPubLivingId(long pubLivingId) {
        MethodTracer.i(13486);
        LivePrefs.setPubLivingId(pubLivingId);
        MethodTracer.o(13486);
    }

    @Override
    public void updateOpenLiveConfig() {
        MethodTracer.i(13487);
        LiveOpenConfigManager.Companion.get().updateIfNotRequesting();
        MethodTracer.o(13487);
    }
}
