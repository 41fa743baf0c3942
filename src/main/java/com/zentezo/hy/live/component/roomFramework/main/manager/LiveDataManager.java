/*
 * Process-wide singleton that holds the current room's parameters and coordinates work while the
 * room is minimized. setLiveParams must run before startMiniPolling, because the lazily created
 * LiveDataPresenter takes liveId, uid and entryTime when it is built. stopMiniPolling destroys the
 * presenter, and the next start builds a fresh one. Offline notifications are gated by
 * liveOfflineFlags: a room needs a nonzero flag stored through putOfflineFlag, and each send
 * consumes it. Fun-data pushes received in the minimized listening state update
 * LiveRoomSeatManager and then rejoin the engine channel through reattachEngine.
 */
package com.zentezo.hy.live.component.roomFramework.main.manager;

import app.disposable.DisposableGroup;

import com.zentezo.hy.basic.utils.BasicLiveStateUtils;
import com.zentezo.hy.live.component.roomFramework.main.mvp.presenter.LiveDataPresenter;
import com.zentezo.hy.live.component.roomFramework.main.mvp.presenter.LiveRecommendListPresenter;
import com.zentezo.hy.live.component.roomFramework.main.useCase.LiveRoomFrameworkMainMainPollingUseCase;
import com.zentezo.hy.live.component.lanmeBex.voiceInteractive.util.LiveLanmeBexVoiceInteractiveLogUtil;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunData;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSwitch;
import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.dorvinia.cylavik.itnet.remote.PBRxTask;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import live.engine.join.LiveEngineJoinHelper;

import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;

import java.util.HashMap;
import java.util.Map;

import app.common.Logger2;

import app.user2.LiveCache;

import app.session2.RequestHeaderBuilder;

import scheduler.SchedulerProvider;

/**
 * 直播数据管理类
 */
public class LiveDataManager {

    /**
     * getInstance returns this static field, which is created when the holder class is first
     * initialized.
     */
    public abstract static class LiveDataManagerHolder {
        public static LiveDataManager instance = new LiveDataManager();

        public static LiveDataManager getInstance() {
            return instance;
        }
    }

    public static LiveDataManager getInstance() {
        return LiveDataManagerHolder.getInstance();
    }

    /**当前直播间ID*/
    public long liveId = 0;
    /**用户ID*/
    public long uid = 0;
    /**直播间入口来源*/
    public String roomSource;
    /**进入直播间时间*/
    public long entryTime = 0;
    /**当前直播间最小化时长*/
    public long miniLiveTime = 0;
    /**最新的同步时间*/
    public long lastSyncTime = 0;
    /**直播间下播标识*/
    public Map liveOfflineFlags = new HashMap();
    public long pendingLiveId = 0;
    /**主功能轮询的UseCase*/
    public LiveRoomFrameworkMainMainPollingUseCase pollingUseCase;
    /**轮询回调的callback*/
    public final DisposableGroup pollingCallback = new DisposableGroup();
    /**轮询的时间间隔*/
    public long pollingInterval;
    /** 轮询的Presenter*/
    public LiveDataPresenter dataPresenter;
    /**推荐列表的Presenter*/
    public LiveRecommendListPresenter recommendPresenter;
    /**直播间是否允许轮询*/
    public boolean pollingEnabled;
    /**直播间数据轮询的最新的funData的TimeStamp*/
    public long funTimestamp;

    /**
     * Creates the polling use case that sendOfflineMainRequest relies on; it lives as long as the
     * singleton.
     */
    public LiveDataManager() {
        pollingUseCase = new LiveRoomFrameworkMainMainPollingUseCase();
    }

    /**
     * 退出最小化直播间
     */
    public void exitMiniLive() {
        // Acts only while minimized. It clears miniLiveTime, destroys the mini polling presenter
        // and exits the engine before clearing the mini state.
        BasicLiveStateUtils.Companion companion = BasicLiveStateUtils.Companion;
        //如果当前不是最小化状态，不进行操作
        if (!companion.isLiveRoomMiniState()) {
            return;
        }
        LiveLanmeBexVoiceInteractiveLogUtil.INSTANCE.getMain().log("LiveDataManager", "exitLiveForMiniState", "首页双击回退键退出直播间");
        miniLiveTime = 0;
        LiveDataManager.getInstance().stopMiniPolling();
        LiveEngineManager.INSTANCE.onExitLive();
        companion.setNoMiniState();
    }

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public long getMiniLiveTime() {
        return miniLiveTime;
    }

    public LiveRecommendListPresenter getRecommendPresenter() {
        return recommendPresenter;
    }

    /**
     * 设置直播间参数
     */
    public void setLiveParams(long liveId, long uid, String roomSource, long entryTime) {
        this.liveId = liveId;
        this.uid = uid;
        this.roomSource = roomSource;
        this.entryTime = entryTime;
    }

    /**
     * 发送离线主数据请求
     * 通知服务器用户离开指定直播间
     *
     * @param liveId 直播间ID
     */
    public void sendOfflineMainRequest(long liveId) {
        // A request goes out only for a positive id with a stored nonzero flag, and the flag is
        // removed first so a repeat call sends nothing. A stored 0 returns early and stays in the
        // map, so it keeps blocking later sends. A null flag fails unboxing with
        // NullPointerException. Keys are boxed Long values, which match those put by
        // putOfflineFlag.
        if (liveOfflineFlags.containsKey(liveId) && liveId > 0L) {
            int offlineFlag = (int) liveOfflineFlags.get(liveId);
            if (offlineFlag == 0) {
                return;
            }
            liveOfflineFlags.remove(liveId);
            // Reuses pollingCallback for the subscription and sends entry time 0 with the same
            // flag and rFlag values that requestOffLive sets directly.
            pollingUseCase.requestLiveMainData(pollingCallback, liveId, LiveCache.getInstance().getUrl(liveId), 0L, 0, 8, 0, "", null);
        }
    }

    /**
     * 设置上次同步时间
     */
    public void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    /**
     * @param liveId           直播间id
     */
    public void putOfflineFlag(long liveId, Integer flag) {
        // Stores the flag under the boxed Long id; a later put for the same id replaces the
        // earlier flag.
        liveOfflineFlags.put(liveId, flag);
    }

    /**
     * 请求离开直播间
     *
     * @param liveId 直播间ID
     */
    public void requestOffLive(long liveId) {
        Logger2.log("LiveDataManager liveDataOffLive offline liveId = %s", liveId);
        // Uses the same once-per-flag gate as sendOfflineMainRequest, but builds and sends the
        // RequestLiveMainData itself instead of going through the use case.
        if (liveOfflineFlags.containsKey(liveId) && liveId > 0L) {
            int offlineFlag = (int) liveOfflineFlags.get(liveId);
            if (offlineFlag == 0) {
                return;
            }
            liveOfflineFlags.remove(liveId);
            try {
                LZLiveBusinessPtlbuf.RequestLiveMainData.Builder requestBuilder = LZLiveBusinessPtlbuf.RequestLiveMainData.newBuilder();
                requestBuilder.setHead(RequestHeaderBuilder.buildHead())
                        .setLiveId(liveId)
                        .setPerformanceId(LiveCache.getInstance().getUrl(liveId))
                        .setEntryTime(0L)
                        .setFlag(0)
                        .setRFlag(8);
                LZLiveBusinessPtlbuf.ResponseLiveMainData.Builder responseLiveMainData = LZLiveBusinessPtlbuf.ResponseLiveMainData.newBuilder();
                PBRxTask task = new PBRxTask(requestBuilder, responseLiveMainData);
                Logz.d("liveDataOffLiveBysyn sessionKey :%s", requestBuilder.getHead().getSessionKey());
                task.setOP(4616);
                // The response builder is built into an immutable message and then delivered on
                // SchedulerProvider's scheduler. The result is only logged, and an rcode of -1 in
                // the log means the field was absent.
                task.observe()
                        .map(builder -> buildResponse((LZLiveBusinessPtlbuf.ResponseLiveMainData.Builder) builder))
                        .observeOn(SchedulerProvider.getScheduler())
                        .subscribe(new BaseSubscriber<LZLiveBusinessPtlbuf.ResponseLiveMainData>() {

                            @Override
                            public void onSuccess(LZLiveBusinessPtlbuf.ResponseLiveMainData responseLiveMainData) {
                                handleResponse(responseLiveMainData);
                            }

                            public void handleResponse(LZLiveBusinessPtlbuf.ResponseLiveMainData responseLiveMainData) {
                                Logz.i("liveDataOffLiveBysyn responseLiveMainData rcode: %s",
                                        responseLiveMainData.hasRcode() ? responseLiveMainData.getRcode() : -1);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Logz.e(e);
                            }
                        });
            } catch (Exception e) {
                // Any exception while building or subscribing is logged here, so callers never see
                // it.
                Logz.e(e);
            }
        }
    }

    public static LZLiveBusinessPtlbuf.ResponseLiveMainData buildResponse(LZLiveBusinessPtlbuf.ResponseLiveMainData.Builder response) {
        return response.build();
    }

    public void setPollingInterval(long pollingInterval) {
        this.pollingInterval = pollingInterval;
    }

    public void setMiniLiveTime(long miniLiveTime) {
        this.miniLiveTime = miniLiveTime;
    }

    public void setRecommendPresenter(LiveRecommendListPresenter recommendPresenter){
        this.recommendPresenter = recommendPresenter;
    }

    public void setPollingEnabled(boolean pollingEnabled) {
        this.pollingEnabled = pollingEnabled;
    }

    /**
     * 最小化时重新加入引擎
     */
    public final void reattachEngine() {
        // funData is looked up with this manager's liveId, but the channel is joined with
        // LivePlayerHelper's liveId, which the local variable shadows. Both must refer to the same
        // room for the data to match.
        LiveLanmeBexVoiceInteractiveLogUtil.INSTANCE.getMain().log("LiveDataManager", "miniLiveEngineOperator", "直播间最小化, 重新加入引擎");
        LiveFunData funData = LiveRoomSeatManager.getInstance().getLiveData(liveId);
        // Nothing is joined without a call channel, or when the player's liveId is 0.
        if (null == LiveEngineManager.INSTANCE.getCallChannel()) {
            LiveLanmeBexVoiceInteractiveLogUtil.INSTANCE.getMain().log("LiveDataManager", "miniLiveEngineOperator", "参数不合法 callChannel == null");
            return;
        }
        long liveId = LivePlayerHelper.getInstance().getLiveId();
        if (liveId == 0) {
            LiveLanmeBexVoiceInteractiveLogUtil.INSTANCE.getMain().log("LiveDataManager", "miniLiveEngineOperator", "参数不合法 liveId == 0");
            return;
        }
        LiveEngineJoinHelper.INSTANCE.joinChannel(liveId, funData);
    }

    /**
     * 离开频道后重新加入引擎
     */
    public void stopMiniEngine() {
        // Leaves the channel and clears the join helper's init flag before reattachEngine joins
        // again; reattachEngine may still return without joining.
        LiveEngineManager engineService = LiveEngineManager.INSTANCE;
        engineService.leaveChannel();
        LiveEngineJoinHelper.INSTANCE.setHadInitLive(false);
        reattachEngine();
    }

    /**
     * The presenter is built once with the liveId, uid and entryTime current at that moment, so
     * setLiveParams must run first. Later calls reuse it with the new time. pollingInterval feeds
     * the stay-duration timer and is 0 unless setPollingInterval has run.
     */
    public void startMiniPolling(long time) {
        Logger2.log("LiveDataManager startLiveDataMiniPolling： %d", time);
        if (dataPresenter == null) {
            dataPresenter = new LiveDataPresenter(System.currentTimeMillis(), liveId, uid, 0, entryTime);
        }
        dataPresenter.setMainTaskParam(false, time);
        dataPresenter.startMainDataPolling();
        dataPresenter.startStayDurationTimer(pollingInterval);
    }

    public void stopMiniPolling() {
        Logger2.log("LiveDataManager stopLiveDataMiniPolling");
        if (dataPresenter != null){
            // Destroying and nulling the presenter makes the next startMiniPolling build a new one
            // with fresh parameters.
            dataPresenter.onDestroy();
            dataPresenter = null;
        }
    }

    public void handleFunDataPush(LZModelsPtlbuf.liveFunData liveFunData) {
        // Pushes are handled only in the minimized listening state and only for the current,
        // nonzero room.
        if (!BasicLiveStateUtils.Companion.isListenMiniState()) {
            return;
        }
        long currentLiveId = liveId;
        if (currentLiveId != 0 && currentLiveId == liveFunData.getLiveId()) {
            //验证数据合法性
            if (liveFunData.hasTimestamp() && liveFunData.getTimestamp() > funTimestamp) {
                // Only strictly newer timestamps pass, so duplicate and stale pushes are dropped.
                // With funTimestamp 100, a push at 100 is ignored and one at 101 is taken. The
                // timestamp advances before conversion, so a push whose LiveFunData.from returns
                // null still blocks older ones.
                funTimestamp = liveFunData.getTimestamp();
                //这里需要设置一下liveMode
                if (liveFunData.hasFunSwitch() && liveFunData.getFunSwitch().hasFunModeType()) {
                    LiveRoomSeatManager.getInstance().setLiveMode(liveFunData.getFunSwitch().getFunModeType());
                }
                LiveFunData data = LiveFunData.from(liveFunData);
                if (data == null) {
                    return;
                }
                LiveRoomSeatManager.getInstance().putLiveData(liveId, data);
                if (liveFunData.hasFunSwitch()) {
                    //保存新的频道信息
                    LiveFunSwitch liveFunSwitch = LiveFunSwitch.from(liveFunData.getFunSwitch());
                    // The switch's mode type is applied again here, after the raw value set above,
                    // together with the in-room flag and the switch id.
                    LiveRoomSeatManager.getInstance().setInRoom(liveFunSwitch.isFunMode);
                    LiveRoomSeatManager.getInstance().setLiveMode(liveFunSwitch.funModeType);
                    LiveRoomSeatManager.getInstance().setFunSwitchId(liveFunSwitch.uniqueId);
                }
                // Each accepted push rejoins the channel with the updated data.
                reattachEngine();
            }
        }
    }
}
