/*
 * Keeps one live room's seat and fun-mode state current by merging periodic poll results with
 * pushed updates that arrive over EventBus. A PollTask registered with LiveJobManager calls
 * requestPolling. Its response goes through handlePollingResponse, which updates the poll
 * interval, performance id, CP info and line data, then unzips the fun data and passes it to
 * handleFunData. Pushed fun data reaches handleFunData directly through onLiveFunDataEvent.
 * handleFunData fully applies only payloads for the current liveId that are newer than
 * lastTimestamp; it saves seats through saveSeatData and fans results out to singleton managers
 * and EventBus events. init registers for events, setLiveId picks the room, onStartLogic or
 * onFunModeChanged start polling, and onStopLogic or onDestroy stop it.
 */
package com.zentezo.hy.live.service.lanmeBex.mvp.presenter;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.temp.live.bean.LiveGeneralData;
import com.zentezo.hy.basic.utils.LikeMomentMap;
import com.zentezo.hy.live.component.roomFramework.anonymous.manager.LiveRoomFrameworkAnonymousDataManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveRoomFrameworkMainPreShowDialogOperationManager;
import com.zentezo.hy.live.component.roomGift.effectGift.manager.GiftEffectRecordCache;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.event.LiveRoomOperationFenvaNiaCloseEvent;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaPollManager;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.util.LiveRoomOperationFenvaNiaLogUtil;
import com.zentezo.hy.live.component.roomOperation.teamWar.util.FunTeamWarConverter;
import com.zentezo.hy.live.component.lanmeBex.chorus.useCase.LiveLanmeBexChorusDataUseCase;
import com.zentezo.hy.live.component.lanmeBex.cp.utils.LiveCpRoomLogUtil;
import com.zentezo.hy.live.component.lanmeBex.crossRoomPK.useCase.LiveLanmeBexCrossRoomPKSeatDataUseCase;
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.manager.LiveLanmeBexMusicPersonalDataManager;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.event.LiveLanmeBexRoundSingingStateChangeEvent;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingManager;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.network.model.LiveLanmeBexRoundSingingInfoBizModel;
import com.zentezo.hy.live.component.lanmeBex.fenvaNia.event.LiveLanmeBexFenvaNiaSeatIndexChangeEvent;
import com.zentezo.hy.live.component.lanmeBex.ui.activity.LiveLikeMomentResultActivity;
import com.zentezo.hy.live.component.lanmeBex.ui.dialog.LiveNewUserApplyMicHelper;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.common.intervalTask.manager.LiveJobManager;
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback;
import com.zentezo.hy.live.service.roomCp.bean.LiveCpRoomInfo;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaHelper;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaInfoCacheManager;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaPollingManager;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunData;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunGuestLikeMoment;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunLikeMomentBean;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunLineData;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSwitch;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunTeamWar;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveMicLine;
import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.LiveIFunModeContract;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixPollingManager;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import account.AccountProvider;

import translator.CpLiveIllustrateTranslator;

import liveroom.RoomInfoHolder;

import app.mitevia.FlagHolder;

import live.seating.LiveFunDataWrapper;
import live.seating.LiveBondWrapper;
import live.seating.BooleanWrapper;
import live.seating.LiveFunSeatListWrapper;
import live.seating.LiveFunSwitchWrapper;
import live.seating.LiveFunTeamWarWrapper;
import live.seating.LiveFunLikeMomentWrapper;
import live.seating.LiveFunDefault;
import live.seating.LiveFunLongIntWrapper;
import live.seating.IntWrapper;
import live.seating.LiveFunState;

import logging.LogHelper;

import funmodel.FunModeNetModel;

import gift.LiveGiftEffectsEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.text.JsonUtils2;

import livemode.LiveModeChangedEvent;

import com.dorvinia.cylavik.sdk.platformtools.DebugConfig;
import logging.LogHelper;

import live.util.LiveUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import seatevent.LiveFunDataDirtyEvent;
import seatevent.LiveFunLineDataUpdatedEvent;

import live.seating.report.LanmeBexEventReporter;

import scheduler.SchedulerProvider;

import singevent.MelnoRixModeEvent;

import app.live.event.LiveRoomOperationFenvaNiaPollResultEvent;

import subscriber.LiveConfigSubscriber;

import app.user2.LiveUserCache;

/**
 * Its fields are shared between the poll response path and the EventBus handlers, so both paths
 * read and advance the same lastTimestamp, pollingJob and like-moment state.
 */
public class LiveFunModePresenter extends BasePresenter implements LiveIFunModeContract.IPresenter {
    public final String logTag = "FunModePresenter";
    public LiveIFunModeContract.IModel model;
    public LiveIFunModeContract.IView view;
    public long liveId;
    /**
     * Newest fun-data timestamp accepted so far. It is sent with each poll request, and any
     * payload whose timestamp is not strictly greater is kept out of the main update in
     * handleFunData.
     */
    public long lastTimestamp = 0;
    public Context context;
    public LiveIDataCallback callback;
    public boolean cpStatusReported;

    /**
     * Created on the first startPolling call and reused afterwards. handlePollingResponse reads
     * and changes its interval, so a poll response assumes startPolling has already run.
     */
    public LiveJobManager.Task pollingJob;

    /**
     * Starting interval handed to PollTask; a positive requestInterval in a poll response replaces
     * it on the running job.
     */
    public long pollInterval = 2;
    /**
     * Echoed back in every poll request, and replaced only when a response carries its own
     * performance id.
     */
    public String performanceId = "";
    /**
     * Like-moment state from the previous payload, kept so handleFunData can tell when the state
     * moves from 1 to 2.
     */
    public int lastLikeMomentState = 0;
    /**
     * Starts true so the first fun-data payload that has a switch posts its layout even if the
     * layout has not changed; any layout post clears it.
     */
    public boolean pendingLayoutEvent = true;
    public final LiveLanmeBexCrossRoomPKSeatDataUseCase crossRoomPkUseCase = new LiveLanmeBexCrossRoomPKSeatDataUseCase();
    public final LiveLanmeBexChorusDataUseCase chorusUseCase = new LiveLanmeBexChorusDataUseCase();

    /**
     * Removes every PollTask already registered with the shared LiveJobManager, so a poll job left
     * by an earlier presenter does not run alongside this one.
     */
    public LiveFunModePresenter() {
        model = new FunModeNetModel();
        LiveJobManager.getInstance().removeTasks(new LiveJobManager.RemoveTask() {
            @Override
            public boolean canRemove(LiveJobManager.Task task) {
                return task instanceof PollTask;
            }
        });
    }

    /**
     * Only one PollTask is ever built per presenter; later calls hand the same job object back to
     * LiveJobManager.
     */
    private void startPolling() {
        MethodTracer.i(17495);
        if (pollingJob == null) {
            pollingJob = new PollTask(this, pollInterval);
        }
        LiveJobManager.getInstance().addTask(pollingJob, true);
        MethodTracer.o(17495);
    }

    /**
     * Converts each proto seat in order, skips seats whose conversion is null, and appends the
     * rest to seatList. Each seat gets its cached user and, when a map is given, the like-moment
     * result stored under its userId. Returns the last seat held by the session user, or null when
     * the session id is not above 0 or the user holds none. Example: seats for users 5 and 9 with
     * session id 9 both get appended, and the seat of user 9 is returned.
     */
    public final LiveFunSeat collectSeats(List<LZModelsPtlbuf.liveFunSeat> list, List<LiveFunSeat> seatList, LikeMomentMap likeMomentMap) {
        MethodTracer.i(17489);
        long sessionId = LiveUtils.getSessionId();
        LiveFunSeat ownerLive = null;

        for (int i = 0; i < list.size(); i++) {
            LiveFunSeat seat = LiveFunSeat.from(list.get(i));
            if (seat != null) {
                seat.liveUser = LiveUserCache.getInstance().getUser(seat.userId);
                seatList.add(seat);
                if (sessionId > 0 && seat.userId == sessionId) {
                    ownerLive = seat;
                }
                if (likeMomentMap != null) {
                    seat.likeMoment = (LiveFunGuestLikeMoment) likeMomentMap.get(seat.userId);
                }
            }
        }
        MethodTracer.o(17489);
        return ownerLive;
    }

    @Override
    public void bindView(LiveIFunModeContract.IView iView) {
        this.view = iView;
    }

    /**
     * Compares new seat data with the cache for liveId before saveSeatData overwrites it. Returns
     * true only when nothing is cached yet. A difference in list size returns false and posts
     * nothing.
     */
    public final boolean postSeatChanges(LiveFunData liveFunData) {
        MethodTracer.i(17493);
        try {
            LiveFunData cached = LiveRoomSeatManager.getInstance().getLiveData(liveId);
            if (cached == null) {
                return true;
            }

            List<LiveFunSeat> cachedSeats = cached.seats;
            List<LiveFunSeat> newSeats = liveFunData.seats;
            if (cachedSeats.size() != newSeats.size()) {
                return false;
            }

            // Seats are matched by list index, and a pair is only compared when both hold the same
            // seat number. A user swap on an occupied seat (both ids above 0) changes nothing
            // here. Only empty-to-occupied and occupied-to-empty post a LiveFunState.
            for (int i = 0; i < newSeats.size(); i++) {
                LiveFunSeat newSeat = newSeats.get(i);
                LiveFunSeat cachedSeat = cachedSeats.get(i);
                if (newSeat == null || cachedSeat == null) {
                    continue;
                }

                int seatPos = newSeat.seat;
                if (seatPos != cachedSeat.seat) {
                    continue;
                }

                // Example: cached seat 3 has user 42 and the new seat 3 has user 0, so
                // LiveFunState(3, 42, false) is posted with the old user's id. The reverse posts
                // LiveFunState(3, 42, true) with the new id. A change of state alone is only
                // logged.
                if (newSeat.state != cachedSeat.state || newSeat.userId != cachedSeat.userId) {
                    Logz.d("当前坐席 :%d,状态发生变化，最新状态为:%d", seatPos, newSeat.state);

                    long oldUserId = cachedSeat.userId;
                    long newUserId = newSeat.userId;

                    // 之前用户已经下麦
                    if (oldUserId > 0 && newUserId <= 0) {
                        Logz.i("坐席：%d,之前用户已经下麦，用户id为；%s", cachedSeat.seat, cachedSeat.userId);
                        EventBus.getDefault().post(new LiveFunState(newSeat.seat, cachedSeat.userId, false));
                    }
                    // 用户已经上麦麦
                    else if (oldUserId <= 0 && newUserId > 0) {
                        Logz.i("坐席：%d,用户已经上麦麦，用户id为；%s", newSeat.seat, newSeat.userId);
                        EventBus.getDefault().post(new LiveFunState(newSeat.seat, newSeat.userId, true));
                    }
                }
            }
            return false;
        } catch (Exception e) {
            Logz.e(e);
            return false;
        } catch (Throwable throwable) {
            return false;
        } finally {
            MethodTracer.o(17493);
        }
    }

    /**
     * Returns the state of the seat held by the current user, 0 when no seat matches or the data
     * or seats are null, and -1 when logged in with uid 0. If several seats match, the last one
     * wins. When logged out the id stays 0, so the state of the last seat whose userId is 0 is
     * returned.
     */
    public final int getCurrentUserSeatState(LiveFunData funData) {
        MethodTracer.i(17492);
        long myUserId = 0;

        boolean isLogin = SessionManager.getSessionHelper().isLoggedIn();
        if (isLogin) {
            myUserId = SessionManager.getSessionHelper().getUid();
            if (myUserId == 0) {
                MethodTracer.o(17492);
                return -1;
            }
        }

        int seatState = 0;
        if (funData != null && funData.seats != null) {
            for (LiveFunSeat seat : funData.seats) {
                if (myUserId == seat.userId) {
                    seatState = seat.state;
                }
            }
        }
        MethodTracer.o(17492);

        return seatState;
    }

    public void setPendingLayoutEvent(boolean pending) {
        this.pendingLayoutEvent = pending;
    }

    /**
     * A non-zero rcode skips the whole response. A response is also dropped when this presenter's
     * liveId matches neither the player's live id nor the account's, so a late reply for a room
     * that was left changes nothing.
     */
    public final void handlePollingResponse(LZLiveBusinessPtlbuf.ResponseLiveFunModePolling response) {
        MethodTracer.i(17483);
        if (response.getRcode() == 0) {
            try {
                long currentLive = liveId;
                if (currentLive != LivePlayerHelper.getInstance().getLiveId()
                        && currentLive != AccountProvider.getInstance().getLiveId()) {
                    MethodTracer.o(17483);
                    return;
                }
                if (response.hasPerformanceId()) {
                    performanceId = response.getPerformanceId();
                }
                // A server-supplied interval replaces the running job's interval; zero or negative
                // values are ignored. pollingJob must be non-null here.
                if (response.hasRequestInterval() && response.getRequestInterval() > 0) {
                    pollingJob.setInterval(response.getRequestInterval());
                }
                if (response.hasRoomToolGameInfo()) {
                    // A gameStatus of 1 starts the room tool poll manager; any other value logs
                    // and posts the close event.
                    int gameStatus = response.getRoomToolGameInfo().getGameStatus();
                    if (1 == gameStatus) {
                        LiveRoomOperationFenvaNiaPollManager.Companion.get().startPolling();
                    } else {
                        LiveRoomOperationFenvaNiaLogUtil.INSTANCE.getFenvaNia()
                                .info("FunModePresenter", "房间工具关闭", "gameStatus = " + gameStatus);
                        LiveRoomOperationFenvaNiaCloseEvent.Companion.post();
                    }
                }
                // A RoomInfoHolder is posted on every successful poll, with null when no CP info
                // is present, so subscribers can clear what they showed before.
                if (response.hasCpLiveInfo()) {
                    LiveCpRoomInfo cpRoomInfo = CpLiveIllustrateTranslator.instance.toCpRoomInfo(response.getCpLiveInfo());
                    LiveCpRoomLogUtil.Companion.get().logDebug(JsonUtils2.toJson(cpRoomInfo));
                    EventBus.getDefault().post(new RoomInfoHolder(cpRoomInfo));
                } else {
                    EventBus.getDefault().post(new RoomInfoHolder(null));
                }
                // A poll without a bond removes the stored line data for this room, so lines never
                // outlive the server's view.
                if (response.hasLiveBond()) {
                    LiveFunLineData data = LiveFunLineData.Companion.from(response.getLiveBond());
                    saveMicLines(data);
                } else {
                    Logz.tag("seat-funLineData").d("loop remove liveFunLineData, liveId=%s", liveId);
                    LiveRoomSeatManager.getInstance().removeLineData(liveId);
                }
                // Fun data arrives gzipped inside the response. It is parsed and handled as
                // non-push data, with the job's current interval passed along for logging. A parse
                // exception is caught below, so reportCpRoomStatus is skipped for that response.
                LiveGeneralData data = LiveGeneralData.getUnGzipData(response.getLiveFunData());
                if (data != null && data.data != null) {
                    int requestInterval = (int) pollingJob.getInterval();
                    LZModelsPtlbuf.liveFunData pbFunData = LZModelsPtlbuf.liveFunData.parseFrom(data.data);
                    handleFunData(false, requestInterval, pbFunData);
                }
                reportCpRoomStatus();
            } catch (Exception e) {
                LogHelper.logError(e);
            }
        }
        MethodTracer.o(17483);
    }

    /**
     * Works in two stages. Any payload for the current non-zero liveId updates the call channel
     * and the anonymous data manager, whatever its timestamp. Everything else runs only when the
     * payload has a timestamp strictly above lastTimestamp. Example: with lastTimestamp 100, a
     * push stamped 100 runs only the first stage; a poll stamped 105 runs both and sets
     * lastTimestamp to 105.
     */
    public final void handleFunData(boolean isFromPush, int requestInterval, LZModelsPtlbuf.liveFunData pbFunData) {
        MethodTracer.i(17488);
        Logz.tag(logTag).d("onFunDataSuccess, isFromPush：%s, requestInterval：%s, from: %d, to: %d", isFromPush,
                requestInterval, lastTimestamp, pbFunData.getTimestamp());
        if (liveId == 0 || liveId != pbFunData.getLiveId()) {
            MethodTracer.o(17488);
            return;
        }
        if (pbFunData.hasFunSwitch()) {
            LiveFunSwitch funSwitch = LiveFunSwitch.from(pbFunData.getFunSwitch());
            if (funSwitch != null) {
                LiveEngineManager.INSTANCE.setLiveCallChannel(funSwitch.callChannel, "娱乐轮询");
            }
        }

        LiveRoomFrameworkAnonymousDataManager.Companion.get().handleFunData(pbFunData, liveId);

        if (liveId != 0 && liveId == pbFunData.getLiveId()
                && pbFunData.hasTimestamp() && pbFunData.getTimestamp() > lastTimestamp) {
            if (DebugConfig.enabled) {
                Logz.tag("seat-funLineData").d("%s onFunDataSuccess, from: %d, to: %d, funData: %s", logTag,
                        lastTimestamp, pbFunData.getTimestamp(), JsonUtils2.toJson(pbFunData));
            }
            lastTimestamp = pbFunData.getTimestamp();
            // The mode type is stored first so isModeSix and isModeSeven see the new mode. Mode
            // six runs dating polling, and mode seven runs sing polling and posts
            // MelnoRixModeEvent. The other pollers are stopped. The mode is set again later from
            // the converted switch.
            boolean hasPerformance = pbFunData.hasFunSwitch() && pbFunData.getFunSwitch().hasFunModeType();
            if (hasPerformance) {
                LiveRoomSeatManager.getInstance().setLiveMode(pbFunData.getFunSwitch().getFunModeType());
                if (LiveRoomSeatManager.getInstance().isModeSix()) {
                    MiteViaPollingManager.obtain().startPolling();
                } else {
                    MiteViaPollingManager.obtain().stopPolling();
                }
                if (LiveRoomSeatManager.getInstance().isModeSeven()) {
                    MelnoRixPollingManager.Companion.get().startPolling();
                    EventBus.getDefault().post(new MelnoRixModeEvent());
                } else {
                    MelnoRixPollingManager.Companion.get().stopPolling();
                }
                LogHelper.log("房间模式-funModeType=" + pbFunData.getFunSwitch().getFunModeType());
            }
            LiveLanmeBexRoundSingingInfoBizModel infoBizModel;
            // Without round-singing info a model with state 2 is used instead. The state-change
            // event is posted on every accepted payload with the old state (0 if none was stored)
            // and the new one, even when they are equal.
            if (pbFunData.hasRoundSingingInfo()) {
                infoBizModel = LiveLanmeBexRoundSingingInfoBizModel.Companion.from(pbFunData.getRoundSingingInfo());
            } else {
                infoBizModel = new LiveLanmeBexRoundSingingInfoBizModel();
                infoBizModel.setState(2);
            }
            LiveLanmeBexRoundSingingInfoBizModel oldInfo = LiveLanmeBexRoundSingingManager.Companion.get().getRoundSingingInfo();
            int oldState = oldInfo != null ? oldInfo.getState() : 0;
            LiveLanmeBexRoundSingingManager.Companion.get().setRoundInfo(liveId, infoBizModel);
            LiveLanmeBexRoundSingingStateChangeEvent.Companion.post(oldState, infoBizModel.getState());

            // PK status is read before the seats are saved; it later decides whether extra seats
            // are collected and whether cross-room seats are inserted.
            final boolean isInPk = crossRoomPkUseCase.isInPk(pbFunData);
            saveSeatData(pbFunData);

            if (pbFunData.hasFunSwitch()) {
                LiveFunSwitch funSwitch = LiveFunSwitch.from(pbFunData.getFunSwitch());
                // A changed mic mode is stored and announced with LiveFunDefault.
                if (LiveRoomSeatManager.getInstance().getSubMode() != pbFunData.getMicMode()) {
                    LiveRoomSeatManager.getInstance().setSubMode(pbFunData.getMicMode());
                    EventBus.getDefault().post(new LiveFunDefault());
                }
                // A layout change flags the stage as changed, stores the layout, posts a mode
                // change with 1 and the new layout, and clears pendingLayoutEvent so the next
                // block does not post the layout a second time.
                if (LiveRoomSeatManager.getInstance().getSeatMode() != pbFunData.getLayout()) {
                    MelnoRixManager.Companion.get().setStageStatusChanged(true);
                    LiveRoomSeatManager.getInstance().setSeatMode(pbFunData.getLayout());
                    EventBus.getDefault().post(new LiveModeChangedEvent(liveId, 1));
                    EventBus.getDefault().post(new IntWrapper(pbFunData.getLayout()));
                    pendingLayoutEvent = false;
                }
                if (pendingLayoutEvent) {
                    EventBus.getDefault().post(new IntWrapper(pbFunData.getLayout()));
                    pendingLayoutEvent = false;
                }

                Logz.tag(logTag).d("layout=" + pbFunData.getLayout() + "--micMode=" + pbFunData.getMicMode());

                LiveRoomSeatManager.getInstance().setInRoom(funSwitch.isFunMode);
                LiveRoomSeatManager.getInstance().setLiveMode(funSwitch.funModeType);
                LiveRoomSeatManager.getInstance().setFunSwitchId(funSwitch.uniqueId);
                if (LiveRoomSeatManager.getInstance().isModeSix()) {
                    EventBus.getDefault().post(new FlagHolder(MiteViaHelper.Companion.get().isDatingHost()));
                }
                // While the carousel is on, the mode is recomputed from the manager's updated
                // state and posted.
                if (LiveRoomSeatManager.getInstance().isCarouselOn()) {
                    int mode = LiveRoomSeatManager.getInstance().computeLiveMode();
                    EventBus.getDefault().post(new LiveModeChangedEvent(liveId, mode));
                }
                // The room id is set on the switch before it is posted, so subscribers can tell
                // which room it belongs to.
                funSwitch.liveId = pbFunData.getLiveId();
                Logz.i("FunModeBonus - FunModePresenter onFunDataSuccess call funSwitch = %s", funSwitch.toString());
                EventBus.getDefault().post(new LiveFunSwitchWrapper(funSwitch));
                Logz.d("%s onFunDataSuccess %d, LiveFunSwitch", logTag, lastTimestamp);
            }

            // The team war is stored and posted only when the converter returns one; otherwise the
            // manager's previous value is left as it was.
            LiveFunTeamWar teamWar = FunTeamWarConverter.INSTANCE.convert(pbFunData);
            if (teamWar != null) {
                LiveRoomSeatManager.getInstance().setTeamWar(teamWar);
                EventBus.getDefault().post(new LiveFunTeamWarWrapper(teamWar));
            }

            LiveFunLikeMomentBean likeMomentBean = null;
            if (pbFunData.hasLikeMoment()) {
                Logz.d("%s onFunDataSuccess %d, LikeMoment", logTag, lastTimestamp);
                // The payload is converted twice: one instance is posted, and a second is stored
                // in the manager and used below to fill seat like-moments.
                EventBus.getDefault().post(new LiveFunLikeMomentWrapper(LiveFunLikeMomentBean.from(pbFunData.getLikeMoment())));
                likeMomentBean = LiveFunLikeMomentBean.from(pbFunData.getLikeMoment());
                if (likeMomentBean != null) {
                    LiveRoomSeatManager.getInstance().setLikeMoment(likeMomentBean);
                    // 转态刚好变化
                    if (lastLikeMomentState == 1 && likeMomentBean.likeMomentState == 2) {
                        LiveRoomFrameworkMainPreShowDialogOperationManager.Companion.get().showPreShowDialog(context);
                        context.startActivity(LiveLikeMomentResultActivity.intentFor(context, likeMomentBean));
                        LiveRoomSeatManager.getInstance().setTimestamp(0L);
                        lastLikeMomentState = likeMomentBean.likeMomentState;
                    } else {
                        lastLikeMomentState = likeMomentBean.likeMomentState;
                    }
                }
            }

            // Seats are rebuilt only when the main seat list is non-empty; extra seats alone do
            // not trigger a seat update.
            if (pbFunData.getSeatsCount() > 0) {
                ArrayList<LiveFunSeat> seatList = new ArrayList<>();
                LikeMomentMap likeMomentMap = null;
                // The map is built only when this payload carried like-moment results, so in other
                // payloads the seats get no likeMoment.
                if (likeMomentBean != null && likeMomentBean.likeMomentResults != null) {
                    likeMomentMap = new LikeMomentMap();
                    for (LiveFunGuestLikeMoment moment : likeMomentBean.likeMomentResults) {
                        likeMomentMap.put(moment.userId, moment);
                    }
                }
                LanmeBexEventReporter.sendSeatUpdateEvent(LivePlayerHelper.getInstance().getLiveId());
                LiveFunSeat ownerLive = null;
                boolean isType3 = LiveRoomOperationFenvaNiaInfoCacheManager.getManager().isType3Active();
                // Extra seats are collected first so they come before the main seats in seatList.
                // They are skipped during PK or while type 3 is active, and an owner found in the
                // main list then overrides one found in the extra list.
                if (!isInPk && !isType3) {
                    ownerLive = collectSeats(pbFunData.getExtraSeatsList(), seatList, likeMomentMap);
                }
                LiveFunSeat funSeat = collectSeats(pbFunData.getSeatsList(), seatList, likeMomentMap);
                if (isInPk) {
                    crossRoomPkUseCase.insertCrossRoomPkSeats(pbFunData, seatList);
                }
                // Default values used when the current user holds no seat in either list.
                int micSpaceState = 1;
                int ownerPosition = -10086;
                if (ownerLive != null) {
                    micSpaceState = ownerLive.state;
                    ownerPosition = ownerLive.seat;
                }
                if (funSeat != null) {
                    micSpaceState = funSeat.state;
                    ownerPosition = funSeat.seat;
                }
                Logz.tag(logTag).d("exitSeatList.size=" + pbFunData.getExtraSeatsList().size());
                Logz.tag(logTag).d("seatList.size=" + pbFunData.getSeatsList().size());
                // The chorus use case sees the full seatList, including any inserted PK seats,
                // before the list is posted.
                chorusUseCase.handleChorusData(liveId, pbFunData, seatList);
                EventBus.getDefault().post(new LiveFunLongIntWrapper(micSpaceState, liveId, ownerPosition));
                EventBus.getDefault().post(new LiveFunSeatListWrapper(seatList, liveId));
                EventBus.getDefault().post(new LiveRoomOperationFenvaNiaPollResultEvent(liveId, false, false, 0));
                LiveLanmeBexFenvaNiaSeatIndexChangeEvent.Companion.post();
                Logz.d("%s onFunDataSuccess %d, update seats", logTag, lastTimestamp);
                LiveNewUserApplyMicHelper helper = LiveNewUserApplyMicHelper.INSTANCE;
                // onLiveShow runs once per room change, and not in mode eight.
                if (helper.getLastLiveId() != liveId) {
                    if (!LiveRoomSeatManager.getInstance().isModeEight()) {
                        helper.onLiveShow(liveId);
                    }
                }
            }
        }
        MethodTracer.o(17488);
    }

    @Override
    public LiveIFunModeContract.IView getView() {
        return this.view;
    }

    /**
     * Removes duplicate lines, treating a seat pair as unordered, and keeps the later copy at the
     * position where it appears. Example: [(1,2),(3,4),(2,1)]: (1,2) is added, (3,4) is added,
     * then (2,1) matches (1,2), which is removed, and (2,1) is appended, giving [(3,4),(2,1)]. The
     * deduplicated list replaces the one on the passed object before it is stored.
     */
    public final void saveMicLines(LiveFunLineData liveFunLineData) {
        MethodTracer.i(17486);
        List<LiveMicLine> micLineList = new ArrayList<>();
        int i = 0;
        while (i < liveFunLineData.getLiveMicLineList().size()) {
            Iterator<LiveMicLine> it = micLineList.iterator();

            LiveMicLine microLine = liveFunLineData.getLiveMicLineList().get(i);
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                LiveMicLine bean = it.next();
                if ((bean.getSeat1() == microLine.getSeat1() && bean.getSeat2() == microLine.getSeat2()) || (bean.getSeat1() == microLine.getSeat2() && bean.getSeat2() == microLine.getSeat1())) {
                    it.remove();
                    break;
                }
            }
            micLineList.add(microLine);
            i++;
        }

        liveFunLineData.setLiveMicLineList(micLineList);
        LiveRoomSeatManager.getInstance().putLineData(liveId, liveFunLineData);
        if (DebugConfig.enabled) {
            Logz.tag("seat-funLineData").d("save onFunLineDataSuccess liveId=%s, liveFunLineData.size=%s, liveFunLineData=%s", liveId, liveFunLineData.getLiveMicLineList().size(), JsonUtils2.toJson(liveFunLineData));
        }
        MethodTracer.o(17486);
    }

    /**
     * Reports at most once per presenter and only in mode eight, sending "1" when hasUserInSeat(1)
     * is true and "0" otherwise. Nothing in this class clears the flag after that.
     */
    public final void reportCpRoomStatus() {
        MethodTracer.i(17484);
        if (LiveRoomSeatManager.getInstance().isModeEight() && !cpStatusReported) {
            cpStatusReported = true;
            String result = "0";
            if (LiveRoomSeatManager.getInstance().hasUserInSeat(1)) {
                result = "1";
            }
            LiveLanvoTixServiceManager.get().getRoomCpService().liveCpRoomStatusResultBack(liveId, result);
        }
        MethodTracer.o(17484);
    }

    @Override
    public void init(Context context) {
        MethodTracer.i(17475);
        this.context = context;
        EventBus.getDefault().register(this);
        MethodTracer.o(17475);
    }

    /**
     * Sends the current lastTimestamp and performanceId; a successful reply is passed on to
     * handlePollingResponse.
     */
    public void requestPolling() {
        MethodTracer.i(17482);
        model.requestLiveFunData(lastTimestamp, performanceId).subscribeOn(SchedulerProvider.mainThread()).observeOn(SchedulerProvider.mainThread()).subscribe(new LiveConfigSubscriber<LZLiveBusinessPtlbuf.ResponseLiveFunModePolling>(this) {
            @Override
            public void onSuccess(LZLiveBusinessPtlbuf.ResponseLiveFunModePolling data) {
                MethodTracer.i(17471);
                handlePollingResponse(data);
                MethodTracer.o(17471);
            }
        });
        MethodTracer.o(17482);
    }

    /**
     * The order matters: updateFunModeState and postSeatChanges compare against the old cache, so
     * they must run before putLiveData replaces it.
     */
    public final void saveSeatData(LZModelsPtlbuf.liveFunData pbData) {
        MethodTracer.i(17490);
        LiveFunData funData = LiveFunData.from(pbData);
        if (funData == null) {
            MethodTracer.o(17490);
            return;
        }
        if (DebugConfig.enabled) {
            Logz.tag(logTag).d("save seat data = %s", JsonUtils2.toJson(funData.seats));
        }
        // With layout 2 and extra seats present, the converted extra seats are put at the front of
        // seats, so the cached list holds extra seats first and main seats after them.
        if (!pbData.getExtraSeatsList().isEmpty() && pbData.getLayout() == 2) {
            List<LZModelsPtlbuf.liveFunSeat> seats = pbData.getExtraSeatsList();
            List<LiveFunSeat> upSeats = new ArrayList<>();
            if (funData.seats == null) {
                funData.seats = new ArrayList<>();
            }
            for (int i = 0; i < seats.size(); i++) {
                upSeats.add(LiveFunSeat.from(seats.get(i)));
            }
            funData.seats.addAll(0, upSeats);
        }
        boolean showDialog = updateFunModeState(funData);
        postSeatChanges(funData);
        LiveRoomSeatManager.getInstance().putLiveData(liveId, funData);
        // Refreshed only after the new seat data is in the cache.
        MiteViaInfoCacheManager.Companion.get().refreshSummaryData(null);
        if (callback != null) {
            callback.onResponse(funData);
        }
        if (showDialog) {
            EventBus.getDefault().post(new BooleanWrapper(Boolean.TRUE));
        }
        // When the like-moment state is 1 and a view is bound, the wrapper is posted only while
        // the manager is not active.
        if (funData.likeMoment != null) {
            if (funData.likeMoment.likeMomentState == 1 && view != null) {
                if (LiveRoomSeatManager.getInstance().isActive()) {
                    MethodTracer.o(17490);
                    return;
                } else {
                    EventBus.getDefault().post(new LiveFunLikeMomentWrapper(funData.likeMoment));
                }
            }
        }
        MethodTracer.o(17490);
    }

    /**
     * Compares the current user's seat state in the new data with the cached data. When it
     * differs, a context is set and fun mode is on, flags are reset for the new state and true is
     * returned; states other than 0 to 4 reset nothing but still return true. Example: cached 0
     * and new 3 in fun mode calls setLeaveForbidden(false), and saveSeatData then posts
     * BooleanWrapper(TRUE).
     */
    public final boolean updateFunModeState(LiveFunData funData) {
        MethodTracer.i(17491);
        int inFunRoom = getCurrentUserSeatState(funData);
        int orgFunRoom = getCurrentUserSeatState(LiveRoomSeatManager.getInstance().getLiveData(liveId));
        boolean isFunMode = funData != null && funData.funSwitch != null && funData.funSwitch.isFunMode;
        if (orgFunRoom != inFunRoom && context != null) {
            if (!isFunMode) {
                MethodTracer.o(17491);
                return false;
            }
            switch (inFunRoom) {
                case 0:
                case 1:
                case 2:
                    LiveRoomSeatManager.getInstance().setDialogShown(false);
                    break;
                case 3:
                    LiveRoomSeatManager.getInstance().setLeaveForbidden(false);
                    break;
                case 4:
                    LiveRoomSeatManager.getInstance().setLeaveForbidden(false);
                    break;
            }
            MethodTracer.o(17491);
            return true;
        }
        MethodTracer.o(17491);
        return false;
    }

    public void setCallback(LiveIDataCallback liveIDataCallback) {
        callback = liveIDataCallback;
    }

    /**
     * Also stops the dating and sing pollers that handleFunData may have started.
     */
    public final void stopPolling() {
        MethodTracer.i(17494);
        LiveJobManager.getInstance().removeTask(pollingJob);
        MiteViaPollingManager.obtain().stopPolling();
        MelnoRixPollingManager.Companion.get().stopPolling();
        MethodTracer.o(17494);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(17476);
        // Polling stops and events are unregistered before shared managers are reset, so no later
        // response or push can refill them for this presenter.
        super.onDestroy();
        stopPolling();
        EventBus.getDefault().unregister(this);
        callback = null;
        LiveRoomFrameworkAnonymousDataManager.Companion.get().resetData();
        LiveLanmeBexMusicPersonalDataManager.Companion.get().reset();
        IBaseModel baseModel = this.model;
        if (baseModel != null) {
            baseModel.onDestroy();
        }
        MethodTracer.o(17476);
    }

    /**
     * Marking fun data dirty restarts polling through the same shared job.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFunDataDirtyEvent(LiveFunDataDirtyEvent event) {
        MethodTracer.i(17481);
        startPolling();
        MethodTracer.o(17481);
    }

    @Override
    public void onFunModeChanged(LiveFunSwitch liveFunSwitch) {
        MethodTracer.i(17479);
        // Leaving fun mode clears the seat manager's state before polling stops.
        if (liveFunSwitch.isFunMode) {
            startPolling();
        } else {
            LiveRoomSeatManager.getInstance().resetState();
            stopPolling();
        }
        MethodTracer.o(17479);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFunModeLiveGiftEffectsEvent(LiveGiftEffectsEvent event) {
        MethodTracer.i(17497);
        List<LZModelsPtlbuf.liveGiftEffect> dataList = event.data;
        // Only effects that carry a live id equal to this room's are kept; the view is called only
        // when at least one remains.
        if (dataList != null && dataList.size() > 0) {
            List<LZModelsPtlbuf.liveGiftEffect> effects = new ArrayList<>();
            for (LZModelsPtlbuf.liveGiftEffect effect : dataList) {
                if (effect.hasLiveId() && effect.getLiveId() == liveId) {
                    effects.add(effect);
                }
            }
            if (effects.size() > 0) {
                onReceiveGiftEffects(effects);
            }
        }
        MethodTracer.o(17497);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunDataEvent(LiveFunDataWrapper event) {
        MethodTracer.i(17487);
        if (event.data != null) {
            LogHelper.debug("%s onLiveFunDataEvent %s ", logTag, event.data);
            handleFunData(true, -1, (LZModelsPtlbuf.liveFunData) event.data);
        }
        MethodTracer.o(17487);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunLineDataEvent(LiveBondWrapper event) {
        MethodTracer.i(17485);
        // An empty bond removes this room's line data. LiveFunLineDataUpdatedEvent is posted in
        // both cases.
        LiveFunLineData liveFunLineData = LiveFunLineData.Companion.from((LZModelsPtlbuf.structLiveBond) event.data);
        if (!liveFunLineData.getLiveMicLineList().isEmpty()) {
            saveMicLines(liveFunLineData);
        } else {
            Logz.tag("seat-funLineData").d("push remove liveFunLineData, liveId=%s", liveId);
            LiveRoomSeatManager.getInstance().removeLineData(liveId);
        }
        EventBus.getDefault().post(new LiveFunLineDataUpdatedEvent());
        MethodTracer.o(17485);
    }

    @Override
    public void onReceiveGiftEffects(List list) {
        MethodTracer.i(17496);
        GiftEffectRecordCache.getInstance().updateTimestamps(liveId, list);
        view.onUpdateGiftEffects(list);
        MethodTracer.o(17496);
    }

    @Override
    public void onStartLogic() {
        MethodTracer.i(17478);
        startPolling();
        // Resetting the timestamp lets the next payload be accepted whatever the previous room or
        // session left behind.
        lastTimestamp = 0;
        MethodTracer.o(17478);
    }

    @Override
    public void onStopLogic() {
        MethodTracer.i(17477);
        stopPolling();
        MethodTracer.o(17477);
    }

    /**
     * Switching from one non-zero id to another resets the anonymous data; the first call and
     * calls with the same id do not. lastTimestamp is not reset here.
     */
    public void setLiveId(long liveId) {
        MethodTracer.i(17480);
        if (this.liveId != 0 && this.liveId != liveId) {
            LiveRoomFrameworkAnonymousDataManager.Companion.get().resetData();
        }
        this.liveId = liveId;
        model.setLiveId(liveId);
        MethodTracer.o(17480);
    }

    /**
     * The presenter is handed to the job as its target; each run casts that target back to the
     * presenter and issues one poll request.
     */
    public static class PollTask extends LiveJobManager.WeakReferenceTask {
        public PollTask(LiveFunModePresenter owner, long interval) {
            super(owner, interval, false, true);
        }

        @Override
        public void runOnTarget(Object o) {
            MethodTracer.i(17474);
            pollOnce((LiveFunModePresenter) o);
            MethodTracer.o(17474);
        }

        public void pollOnce(LiveFunModePresenter presenter) {
            MethodTracer.i(17473);
            presenter.requestPolling();
            MethodTracer.o(17473);
        }
    }
}
