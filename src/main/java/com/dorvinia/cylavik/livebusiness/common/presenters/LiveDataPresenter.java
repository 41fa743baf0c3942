/*
 * Polls two server endpoints for one live room on repeating jobs and pushes each result into a
 * view and into shared session singletons. A main-data job calls requestLiveMainData, and the
 * first main response that is not told to close starts the assist-data job. Assist responses
 * return performance ids and intervals, which later requests and the jobs reuse. A main response
 * can also change the main job's interval and reseed a one-second elapsed-time counter from the
 * server time. Lifecycle callbacks pause, resume or remove the jobs, and each response callback
 * returns early once the view is null.
 */
package com.dorvinia.cylavik.livebusiness.common.presenters;

import android.app.Activity;
import android.content.Context;

import com.zentezo.hy.basic.js.JsBridgeNative2H5Util;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.temp.live.bean.Live;
import com.zentezo.hy.basic.temp.user.bean.UserPlus;
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager;
import com.zentezo.hy.live.component.roomInfo.manager.LiveRoomInfoCacheManager;
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomGlobalReceRankBean;
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomRankItemBean;
import com.zentezo.hy.live.service.roomInfo.platform.contract.LiveIRoomInfoPlatformService;
import com.zentezo.hy.live.service.lanmeBex.bean.GameTypeInfo;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSwitch;
import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager;
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveDataComponent;
import com.zentezo.hy.live.service.common.intervalTask.manager.LiveJobManager;
import com.dorvinia.cylavik.livebusiness.live.models.bean.RecommendLive;
import com.dorvinia.cylavik.livebusiness.live.view.activitys.LiveStudioActivity;
import com.dorvinia.cylavik.livebusiness.mylive.models.bean.MyLive;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import app.core.base.live.common.data.beans.GuardianInfo;
import app.core.base.live.common.data.cache.LiveCache;
import app.core.base.live.common.data.models.LiveAssistDataModel;
import app.live.model.LiveMainDataModel;
import app.core.base.live.common.data.models.UserLatestLiveModel;
import app.core.base.live.common.engine.LiveTimeSync;
import app.core.base.live.common.models.beans.LiveUserStatus;
import app.core.base.live.common.models.events.InteractionEvent;
import app.core.base.live.common.models.events.RoomToolEvent;
import app.core.base.live.common.monitor.LiveDataMonitor;
import app.core.base.live.player.session.UserSessionManager;
import app.core.base.live.room.state.LiveRoomState;
import app.common.Logger2;
import common.StringUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.manager.ActivityStack;
import app.platform.business.common.module.ActionHost;
import app.common.net.rx.observer.base.ApiObserver;
import app.storage2.UserPlusStorage;
import app.platform.business.live.component.comment.converter.FloatCommentWidgetConverter;
import app.platform.business.live.component.funmode.events.FunModeEnableEvent;
import app.platform.business.live.component.funmode.events.FunModeSwitchEvent;
import app.platform.business.live.component.widget.converter.RoomFloatWidgetConverter;
import com.zentezo.hy.live.component.common.bean.LivePageSource;
import app.platform.business.live.service.role.events.UserRoleChangedEvent;
import app.platform.business.live.service.roominfo.mapper.LiveRoomInfoMapper;
import app.platform.business.live.service.roominfo.platform.provider.RoomInfoServiceProvider;
import app.platform.business.live.service.seating.manager.LiveSeatingManager;
import app.platform.business.report.buried.event.LanvoTixEvent;
import app.platform.interact.room.mode.store.cache.type.FunModeTypeCache;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Owns up to three jobs in the shared LiveJobManager plus the main and assist data models, all
 * created lazily. Its public fields are state shared between the jobs, the response callbacks and
 * outside callers. The main and assist callbacks ignore a response whose live id neither
 * UserSessionManager nor LiveRoomState holds.
 */
public class LiveDataPresenter extends BasePresenter implements LiveDataComponent.ILiveDataPresenter {

    public static final String TAG = "LiveDataPresenter";

    public static final int DEFAULT_FLAG = 1;
    public static final int DEFAULT_INTERVAL = 20;
    /**
     * 最后一次进房通知时间
     */
    public long lastEnterNoticeTime;
    /**
     * 最后一次进房通知的liveID
     */
    public long lastEnterNoticeLiveId;
    public long anchorId;
    public long liveId;
    /**
     * Holds a user id in practice. Each main response overwrites it with the returned user's id,
     * and it is the key for UserPlusStorage lookups and the id that fetchLatestLive and the
     * main-data monitor receive.
     */
    public long requestFlags;
    public LiveDataComponent.ILiveMainDataModel mainDataModel;
    /**
     * Null until startMainPolling or setMainTaskParam creates it, which is why every pause, resume
     * and last-run call checks for null first.
     */
    public LiveJobManager.Job mainTask;
    public LiveDataComponent.IDalmeToDataModel assistDataModel;
    public LiveJobManager.Job assistTask;
    /**
     * Created once by startElapsedTimer and reseeded by every main response that carries a time.
     */
    public ElapsedTimeJob elapsedJob;
    /**
     * Makes the UserRoleChangedEvent fire only for the first assist response carrying a user role;
     * resetValues does not set it back to true.
     */
    public boolean checkUserRole = true;
    public LiveDataComponent.ILiveDataView view;

    /**
     * Last time value from a main response; it seeds the elapsed job and is stored in the session
     * as its absolute value.
     */
    public long serverTime;
    /**
     * Replaced by the requestInterval of main responses and pushed to mainTask; startMainPolling
     * still sets the job itself to 20.
     */
    public long mainInterval = 20;
    /**
     * Replaced by the requestInterval of assist responses and pushed to assistTask.
     */
    public long assistInterval = 20;
    /**
     * Echoed on each assist request. It starts as an empty string, but resetValues sets it to
     * null.
     */
    public String assistPerformanceId = "";
    /**
     * Filled from the assist response's performance id and sent by fetchLatestLive. It does not
     * feed the main request, which reads its id from LiveCache.
     */
    public String mainPerformanceId = "";
    /**
     * init sets it true; every assist response callback sets it false before the view check.
     */
    public boolean ready = true;
    /**
     * True until a main response runs to the end of its callback. While set, a response starts
     * assist polling and may emit the first recommend item.
     */
    public boolean mainFirstRequest = true;

    /**
     * Counts keep their last value when an assist response omits the matching field, so the view
     * always gets all three.
     */
    public long listeners;
    public long totalListeners;
    public long totalVips;
    /**
     * Bit mask that computeMainFlags widens in place, so its added bits persist across calls.
     */
    public int mainFlags;

    /**
     * Makes the pay-live exposure event fire once until resetValues clears it.
     */
    public boolean payExposureReported = false;
    /**
     * Guards startElapsedTimer against adding the elapsed job twice; stopElapsedTimer does not
     * clear it.
     */
    public boolean elapsedStarted = false;
    public UserLatestLiveModel latestLiveService;
    /**
     * When false, the main response's fallback to fetchLatestLive sends no request.
     */
    public boolean latestLiveEnabled = true;

    /**
     * Cleared only by an assist response that carries a fun switch. Until then, each such response
     * also sets the initial fun mode.
     */
    public boolean assistFirstRequest = true;

    /**
     * View-bound constructor. It creates latestLiveService, while the data models and jobs wait
     * for the start methods.
     */
    public LiveDataPresenter(long anchorId, long liveId, long requestFlags, int mainFlag,
            LiveDataComponent.ILiveDataView view) {
        this.anchorId = anchorId;
        this.liveId = liveId;
        this.view = view;
        this.requestFlags = requestFlags;
        this.mainFlags = mainFlag;
        latestLiveService = new UserLatestLiveModel();
    }

    /**
     * Leaves view and latestLiveService null. Until they are set, response callbacks return before
     * touching the view and fetchLatestLive sends nothing.
     */
    public LiveDataPresenter(long anchorId, long liveId, long requestFlags, int mainFlags, String assistPerformanceId, long mainInterval) {
        this.anchorId = anchorId;
        this.liveId = liveId;
        this.requestFlags = requestFlags;
        this.mainFlags = mainFlags;
        this.mainInterval = mainInterval;
    }

    /**
     * Zeroes only the two ids; every other field keeps its value.
     */
    private void reset() {
        anchorId = 0;
        liveId = 0;
    }

    /**
     * Points the presenter at another room without recreating models or jobs. Setting
     * mainFirstRequest makes the next main response restart assist polling. Clearing
     * elapsedStarted lets startElapsedTimer re-add the elapsed job. totalVips, checkUserRole and
     * both intervals keep their values, and both performance ids become null rather than empty.
     */
    public void resetValues(long anchorId, long liveId, long requestFlags, int mainFlags) {
        MethodTracer.begin(110355);
        this.anchorId = anchorId;
        this.liveId = liveId;
        this.requestFlags = requestFlags;
        this.mainFlags = mainFlags;
        serverTime = 0;
        mainFirstRequest = true;
        listeners = 0;
        totalListeners = 0;
        payExposureReported = false;
        elapsedStarted = false;
        latestLiveEnabled = true;
        assistFirstRequest = true;
        assistPerformanceId = null;
        mainPerformanceId = null;
        Logger2.debug("LiveDataUpdate reset values mIsMainFirstRequest = %s", Boolean.valueOf(true));
        MethodTracer.end(110355);
    }

    @Override
    public void init(Context context) {
        ready = true;
    }

    @Override
    public void onDestroy() {
        MethodTracer.begin(110358);
        super.onDestroy();
        LiveJobManager.getInstance().removeJob(mainTask);
        LiveJobManager.getInstance().removeJob(assistTask);
        LiveJobManager.getInstance().removeJob(elapsedJob);
        elapsedStarted = false;
        if (mainDataModel != null) {
            mainDataModel.onDestroy();
        }
        if (assistDataModel != null) {
            assistDataModel.cancelLastRequest();
            assistDataModel.onDestroy();
        }
        view = null;
        MethodTracer.end(110358);
    }

    @Override
    public void onResume() {
        MethodTracer.begin(110357);
        if (mainTask != null) {
            mainTask.setPaused(false);
        }

        if (assistTask != null) {
            assistTask.setPaused(false);
        }

        if (elapsedJob != null) {
            elapsedJob.setPaused(false);
        }
        MethodTracer.end(110357);
    }

    @Override
    public void onStop() {
        MethodTracer.begin(110356);
        if (assistTask != null) {
            assistTask.setPaused(true);
        }

        MethodTracer.end(110356);
    }

    @Override
    public void requestDalmeToData() {
        MethodTracer.begin(110374);
        fetchAssistData(liveId, assistPerformanceId, 207);
        MethodTracer.end(110374);
    }

    @Override
    public void requestLiveMainData() {
        MethodTracer.begin(110364);
        fetchMainData(liveId, LiveCache.getInstance().getPerformanceId(liveId), anchorId, 1, computeMainFlags());
        MethodTracer.end(110364);
    }

    @Override
    public void setMainTaskParam(boolean isClear, long interval) {
        MethodTracer.begin(110368);
        if (mainTask == null) {
            mainTask = new MainDataJob(this, mainInterval);
        }
        mainTask.setDelay(interval);
        mainTask.setClear(isClear);
        MethodTracer.end(110368);
    }

    /**
     * Adds bit 8 only when bit 1 is clear, then ORs in 2|4 and 0x16. An initial value of 1 becomes
     * 1|6|22 = 23, and 0 becomes 8|6|22 = 30. Bit 1 is never added here, so repeated calls keep
     * returning the same value, and bit 1 later decides whether the main response reads the cached
     * Live.
     */
    private int computeMainFlags() {
        if ((mainFlags & 1) == 0) {
            mainFlags |= 8;
        }
        mainFlags |= 2 | 4;
        mainFlags |= 0x16;

        return mainFlags;
    }

    /**
     * Affects only the main job; the assist and elapsed jobs keep their state.
     */
    public void resumeMainTask() {
        MethodTracer.begin(110373);
        if (mainTask != null) {
            mainTask.setPaused(false);
        }
        MethodTracer.end(110373);
    }

    public void pauseMainTask() {
        MethodTracer.begin(110372);
        if (mainTask != null) {
            mainTask.setPaused(true);
        }
        MethodTracer.end(110372);
    }

    /**
     * Reached from the first successful main response rather than called directly in this class's
     * own flow. It creates the model and job on first use.
     */
    public void startAssistPolling() {
        MethodTracer.begin(110363);
        if (assistDataModel == null) {
            assistDataModel = new LiveAssistDataModel();
        }

        if (assistTask == null) {
            assistTask = new AssistDataJob(this, assistInterval);
        }
        // Matches by class across the shared manager, so an AssistDataJob from any presenter is
        // removed. Only this presenter's job stays scheduled after the add.
        LiveJobManager.getInstance().removeJobs(new LiveJobManager.RemoveTask() {

            @Override
            public boolean canRemove(LiveJobManager.Job task) {
                if (task instanceof AssistDataJob) {
                    return true;
                }
                return false;
            }
        });
        LiveJobManager.getInstance().addJob(assistTask);
        MethodTracer.end(110363);
    }

    /**
     * Same single-instance rule as startAssistPolling, applied to MainDataJob.
     */
    public void startMainPolling() {
        MethodTracer.begin(110360);
        if (mainDataModel == null) {
            mainDataModel = new LiveMainDataModel();
        }

        if (mainTask == null) {
            mainTask = new MainDataJob(this, mainInterval);
        }
        LiveJobManager.getInstance().removeJobs(new LiveJobManager.RemoveTask() {
            @Override
            public boolean canRemove(LiveJobManager.Job task) {
                if (task instanceof MainDataJob) {
                    return true;
                }
                return false;
            }
        });
        // Resets the job to 20 on every start, dropping any server interval until the next main
        // response sets it again.
        mainTask.setInterval(20);
        LiveJobManager.getInstance().addJob(mainTask);
        MethodTracer.end(110360);
    }

    /**
     * Pauses without removing, so onResume or the resume methods can continue the same job
     * objects.
     */
    public void pauseAllTasks() {
        MethodTracer.begin(110359);
        if (mainTask != null) {
            mainTask.setPaused(true);
        }
        if (assistTask != null) {
            assistTask.setPaused(true);
        }

        if (elapsedJob != null) {
            elapsedJob.setPaused(true);
        }


        MethodTracer.end(110359);
    }

    /**
     * elapsedStarted stays true, so a later startElapsedTimer returns at once until resetValues or
     * onDestroy clears it.
     */
    public void stopElapsedTimer() {
        MethodTracer.begin(110361);
        LiveJobManager.getInstance().removeJob(elapsedJob);
        MethodTracer.end(110361);
    }

    /**
     * The argument seeds the counter only when the job is first created; an existing job keeps its
     * count. With a server time of 5000, three runs later the counter reads 8000.
     */
    public void startElapsedTimer(long serverTime) {
        MethodTracer.begin(110362);
        if (elapsedStarted) {
            MethodTracer.end(110362);
            return;
        }
        elapsedStarted = true;
        if (elapsedJob == null) {
            elapsedJob = new ElapsedTimeJob(this);
            elapsedJob.setElapsedMillis(serverTime);
        }
        LiveJobManager.getInstance().removeJobs(new LiveJobManager.RemoveTask() {
            @Override
            public boolean canRemove(LiveJobManager.Job task) {
                if (task instanceof ElapsedTimeJob) {
                    return true;
                }
                return false;
            }
        });
        LiveJobManager.getInstance().addJob(elapsedJob);
        MethodTracer.end(110362);
    }

    public long getTotalListeners() {
        return totalListeners;
    }

    /**
     * Uses the fixed flags 22 instead of computeMainFlags. Bit 1 is clear, so the response takes
     * the cached-Live branch whenever LiveCache holds this live.
     */
    public void requestMainDataWithFlags() {
        MethodTracer.begin(110366);
        fetchMainData(liveId, LiveCache.getInstance().getPerformanceId(liveId), anchorId, 1, 22);
        MethodTracer.end(110366);
    }

    /**
     * Same as requestLiveMainData but with a caller-chosen rFlag.
     */
    public void requestMainDataWithFlag(int rFlag) {
        MethodTracer.begin(110365);
        fetchMainData(liveId, LiveCache.getInstance().getPerformanceId(liveId), anchorId, rFlag, computeMainFlags());
        MethodTracer.end(110365);
    }

    @Override
    public long getMainTaskLastRunAt() {
        MethodTracer.begin(110367);
        long lastRunTimeAt = mainTask != null ? mainTask.getLastRunAt() : 0L;
        MethodTracer.end(110367);
        return lastRunTimeAt;
    }

    /**
     * 拉取主协议数据
     *
     * @param liveId        直播id
     * @param performanceId 本次请求的操作Id
     * @param anchorId      主播id
     * @param rFlag         请求数据标记
     */
    public void fetchMainData(final long liveId, final String performanceId, final long anchorId,
            final int rFlag, final int flags) {
        // Sends nothing when liveId is negative or startMainPolling has not created the model yet;
        // a liveId of 0 still goes out.
        MethodTracer.begin(110369);
        if (liveId < 0 || mainDataModel == null) {
            MethodTracer.end(110369);
            return;
        }
        Logz.tag("LiveDataPresenter").d(
                "LiveDataPresenter：fetch live main data performanceId = %s, flag = %s, rFlag = %s", performanceId,
                Integer.valueOf(rFlag), Integer.valueOf(flags));
        // Records the request in LiveDataMonitor before subscribing; onMainDataResponse later
        // closes the pair.
        LiveDataMonitor.getInstance().onMainDataRequest(liveId, Integer.valueOf(rFlag));
        LiveDataMonitor.getInstance().setMainDataRequesting(true);
        // Only onSuccess is overridden here, so a failed request changes no presenter state.
        mainDataModel.getMainRemoteLiveData(liveId, performanceId, anchorId, rFlag, flags)
                .c(k.d.h.d.a.a())
                .a(k.d.h.d.a.a())
                .subscribe(new ApiObserver<LZLiveBusinessPtlbuf.ResponseLiveMainData>(this) {
                    @Override
                    public void onSuccess(LZLiveBusinessPtlbuf.ResponseLiveMainData response) {
                        MethodTracer.begin(100046);
                        Logger2.info("responseLiveData  onSuccess %s", Long.valueOf(liveId));

                        // View is null after onDestroy or with the second constructor, and then
                        // the whole response is dropped.
                        if (view == null) {
                            MethodTracer.end(100046);
                            return;
                        }
                        // Drops a response for a room the user has left. For example, a request
                        // for live 5 arriving after both singletons moved to live 6 is ignored.
                        if (UserSessionManager.getInstance().getLiveId() != liveId
                                && LiveRoomState.getInstance().getLiveId() != liveId) {
                            MethodTracer.end(100046);
                            return;
                        }
                        response.getLive().getName();
                        // Content type and lock come from myLive first; a top-level live below
                        // overwrites the content type.
                        if (response.hasMyLive() && response.getMyLive().hasLive()) {
                            //保存当前直播类型
                            LiveSeatingManager.getInstance().setContentType(response.getMyLive().getLive().getContentType());
                            view.updateLockStatus(response.getMyLive().getLive().getLock(), false);
                            view.onUpdateContentType();
                        }

                        // Needs both fields present. A close order returns before assist polling
                        // starts and before mainFirstRequest is cleared, so the next response is
                        // still treated as the first.
                        if (response.hasShouldClose() && response.hasPrompt()) {
                            view.onUpdateShouldClose(response.getShouldClose(), response.getPrompt());
                            if (response.getShouldClose()) {
                                MethodTracer.end(100046);
                                return;
                            }
                        }

                        if (response.hasLive()) {
                            //保存当前直播类型
                            LiveSeatingManager.getInstance().setContentType(response.getLive().getContentType());
                            view.onUpdateContentType();
                        }

                        // Assist polling waits for the first main response so its request has a
                        // valid session.
                        if (mainFirstRequest) {
                            //请求主协议成功后才开启定时器
                            Logger2.info(" responseLiveData 主协议 end getMainRemoteLiveData startDalmeToDataPolling");
                            startAssistPolling();
                        }
                        UserPlus tempUserPlus = null;
                        // A returned UserPlus is copied, shown and stored in the session, and its
                        // user id becomes requestFlags for later lookups.
                        if (response.hasUserPlus()) {
                            tempUserPlus = UserPlus
                                    .copyFrom(response.getUserPlus());
                            Logger2.info("responseLiveData has userPlus = %s", tempUserPlus == null);
                            if (tempUserPlus != null) {
                                view.onUpdateUserPlus(tempUserPlus);
                                UserSessionManager.getInstance().setRadioId(tempUserPlus.radioId);
                            }

                            if (tempUserPlus != null && tempUserPlus.user != null) {
                                UserSessionManager.getInstance().setUserId(tempUserPlus.user.userId);
                                UserSessionManager.getInstance().setUserPlus(tempUserPlus);
                                requestFlags = tempUserPlus.user.userId;
                            }

                        } else {
                            // Without a UserPlus in the response, the user stored under the last
                            // known id in requestFlags is used instead.
                            tempUserPlus = UserPlusStorage.getInstance().getUserPlus(requestFlags);

                            if (tempUserPlus != null) {
                                view.onUpdateUserPlus(tempUserPlus);
                            }

                            if (tempUserPlus != null) {
                                UserSessionManager.getInstance().setRadioId(tempUserPlus.radioId);
                            }

                            if (tempUserPlus != null && tempUserPlus.user != null) {
                                UserSessionManager.getInstance().setUserId(tempUserPlus.user.userId);
                                UserSessionManager.getInstance().setUserPlus(tempUserPlus);
                                requestFlags = tempUserPlus.user.userId;
                            }

                        }

                        // Reseeds the elapsed counter from the server time, and notifies the view
                        // only when myLive carries a live with a state.
                        if (response.hasTime()) {
                            serverTime = response.getTime();
                            if (elapsedJob != null) {
                                elapsedJob.setElapsedMillis(serverTime);
                            }
                            UserSessionManager.getInstance().setServerTime(Math.abs(serverTime));
                            LZModelsPtlbuf.myLive myLive = response.getMyLive();
                            if (myLive != null && myLive.getLive() != null && myLive.getLive().hasState()) {
                                view.onUpdateTime(serverTime, myLive.getLive().getState());
                            }
                        }
                        // Applies only once the main job exists.
                        if (response.hasRequestInterval() && mainTask != null) {
                            mainInterval = response.getRequestInterval();
                            mainTask.setInterval(mainInterval);
                            Logger2.info("responseLiveData has mRequestMainInterval = %s", mainInterval);
                        }

                        // The flags sent with the request decide the branch. With bit 1 clear and
                        // a cached Live, the view is fed from the cache. Otherwise the latest live
                        // of the user in requestFlags is fetched. For example, computeMainFlags
                        // from an initial 1 gives 23, so that path always fetches.
                        Live live = LiveCache.getInstance().getLive(liveId);
                        if (live != null && ((flags & 1) == 0)) {
                            view.onAudienceSideLiveLock(live.lock);
                            view.onUpdateStatus(live.state);
                            view.onUpdateLive(live);
                            // The live-ended handling and the pay exposure event run only on the
                            // cached branch.
                            onLiveEnded(live.state);
                            handlePayLiveExposure(live);
                        } else {
                            fetchLatestLive(requestFlags);
                        }
                        view.onUpdateSubscribeBtn();
                        if (response.hasMyLive()) {
                            view.onUpdateMyLive(new MyLive(response.getMyLive()));
                        }
                        LiveDataMonitor.getInstance().onMainDataResponse(liveId, requestFlags,
                                LiveCache.getInstance().getPerformanceId(liveId), mainInterval);
                        // On the first response only, the cover comes from the response user or,
                        // failing that, from the stored profile of the live's jockey.
                        if (mainFirstRequest && live != null) {
                            if (tempUserPlus == null) {
                                tempUserPlus = UserPlusStorage.getInstance().getUserPlus(live.jockey);
                            }
                            if (tempUserPlus != null) {
                                RecommendLive item = new RecommendLive();
                                item.liveId = live.id;
                                item.cover = RecommendLive.reSizeUrl(tempUserPlus.getOriginalFile());
                                item.lowUrl = live.getLowStreamFile();
                                item.highUrl = live.getLowStreamFile();
                                view.onUpdateFirstRecommend(item);
                            }
                        }
                        // Shows the entry notice when the live id changed or more than 120 ms have
                        // passed since the last one, as measured by System.currentTimeMillis.
                        if (response.hasMyEnterNotice() && (lastEnterNoticeLiveId != liveId
                                || (System.currentTimeMillis() - lastEnterNoticeTime) > 120)) {
                            lastEnterNoticeTime = System.currentTimeMillis();
                            lastEnterNoticeLiveId = liveId;
                            view.onMyEnterNotice(response.getMyEnterNotice());
                        }
                        // Reached only when no early return fired, so skipped responses leave the
                        // first-request state in place.
                        mainFirstRequest = false;
                        Logger2.debug("主协议 end mIsMainFirstRequest = %s", mainFirstRequest);
                        MethodTracer.end(100046);
                    }
                });
        MethodTracer.end(110369);
    }

    public void setLatestLiveEnabled(boolean enabled) {
        latestLiveEnabled = enabled;
    }

    /**
     * Sends nothing when liveId is negative or startAssistPolling has not created the model.
     */
    public void fetchAssistData(final long liveId, final String performanceId, final int rFlag) {
        MethodTracer.begin(110371);
        if (liveId < 0 || assistDataModel == null) {
            MethodTracer.end(110371);
            return;
        }
        Logz.tag("LiveDataPresenter")
                .d("getAssistRemoteLiveData liveId = %d, assistPerformanceId = %s, rflag = %s",
                        Long.valueOf(liveId), performanceId, Integer.valueOf(rFlag));
        assistDataModel.getAssistRemoteLiveData(liveId, performanceId, rFlag)
                .c(k.d.h.d.a.a()).a(k.d.h.d.a.a())
                .subscribe(new ApiObserver<LZLiveBusinessPtlbuf.ResponseDalmeToData>(this) {
                    @Override
                    public void onSuccess(LZLiveBusinessPtlbuf.ResponseDalmeToData response) {
                        MethodTracer.begin(95849);
                        // Set even for responses dropped by the checks below.
                        ready = false;
                        if (view == null) {
                            MethodTracer.end(95849);
                            return;
                        }

                        // The role event fires once per presenter, because checkUserRole is
                        // cleared here.
                        if (response.hasUserRole() && checkUserRole) {
                            checkUserRole = false;
                            EventBus.getDefault().post(new UserRoleChangedEvent());
                        }

                        boolean isInteraction = false;
                        // When isNew is present, the session interaction is set to the response's
                        // value only if isNew is 1 and an interaction is present; otherwise it
                        // becomes empty. When isNew is absent, the stored interaction is left
                        // unchanged.
                        if (response.hasIsNew()) {
                            isInteraction = response.getIsNew() == 1 ? true : false;
                            if (isInteraction) {
                                EventBus.getDefault().post(new InteractionEvent());
                            }

                            if (isInteraction && response.hasInteraction()) {
                                UserSessionManager.getInstance().setInteraction(response.getInteraction());
                            } else {
                                UserSessionManager.getInstance().setInteraction("");
                            }
                        }

                        // The role, interaction and tool events above are posted before the
                        // live-id check, so they fire even for a room the user has left.
                        if (response.hasRoomToolInfo() && response.getRoomToolInfo().getShowTool()) {
                            EventBus.getDefault()
                                    .post(RoomToolEvent.from(response.getRoomToolInfo()));
                        }

                        if (UserSessionManager.getInstance().getLiveId() != liveId
                                && LiveRoomState.getInstance().getLiveId() != liveId) {
                            MethodTracer.end(95849);
                            return;
                        }

                        // Each count updates only when present, and the session mirrors listeners
                        // and total listeners but not VIPs.
                        if (response.hasListeners()) {
                            listeners = response.getListeners();
                            UserSessionManager.getInstance().setListeners(listeners);
                        }
                        if (response.hasTotalListeners()) {
                            totalListeners = response.getTotalListeners();
                            UserSessionManager.getInstance().setTotalListeners(totalListeners);
                        }
                        if (response.hasTotalVips()) {
                            totalVips = response.getTotalVips();
                        }
                        view.onUpdatePersonNum(listeners, totalListeners, totalVips);

                        if (response.hasPerformanceId()) {
                            // The assist performance id is echoed back on the next assist request
                            // through requestDalmeToData. The same value also becomes
                            // mainPerformanceId below, which fetchLatestLive sends.
                            assistPerformanceId = response.getPerformanceId();
                        }
                        // Applies only while the assist job exists.
                        if (response.hasRequestInterval() && assistTask != null) {
                            assistInterval = response.getRequestInterval();
                            assistTask.setInterval(assistInterval);
                        }

                        if (response.hasLitchiRankIntro()) {
                            view.onUpdateLizhiRank(response.getLitchiRankIntro());
                        }

                        if (response.hasIntimacyRankIntro()) {
                            view.onUpdateGuardian(new GuardianInfo(response.getIntimacyRankIntro()));
                        }

                        if (response.hasUserStatus()) {
                            view.onUpdateUserStatus(new LiveUserStatus(response.getUserStatus()));
                        }

                        if (response.hasBanMode()) {
                            view.onUpdateBanMode(response.getBanMode());
                        }

                        // Uses the same performance id as assistPerformanceId, for
                        // fetchLatestLive.
                        if (response.hasPerformanceId()) {
                            mainPerformanceId = response.getPerformanceId();
                        }

                        // Null is passed when the response has no game info so the view can clear
                        // it; the seating manager keeps its last value.
                        if (response.hasGameTypeInfo()) {
                            LiveSeatingManager.getInstance().setGameTypeInfo(GameTypeInfo.from(response.getGameTypeInfo()));
                            view.onGameInfoData(GameTypeInfo.from(response.getGameTypeInfo()));
                        } else {
                            view.onGameInfoData(null);
                        }

                        //直播间浮层入口 ----------------------------------
                        view.updateLiveRoomFloatWidget(response.hasRoomFloatWidget()
                                ? RoomFloatWidgetConverter.convert(response.getRoomFloatWidget()) : null, false);
                        //直播间悬浮评论 ----------------------------------
                        view.updateLiveFloatCommentWidget(response.hasFloatCommentWidget()
                                ? FloatCommentWidgetConverter.convert(response.getFloatCommentWidget()) : null);

                        //全局魔方排行榜 ----------------------------------
                        LiveRoomGlobalReceRankBean globalRank =
                                response.hasGlobalRoomReceRank() ? LiveRoomInfoMapper.INSTANCE
                                        .toGlobalRank(response.getGlobalRoomReceRank()) : null;

                        //潘多拉魔方↓
                        if (response.hasPandoraPoolInfo()) {
                            // A non-empty pandora item is appended to the global rank list when
                            // one exists and is always forwarded as JSON to the H5 bridge.
                            LiveRoomRankItemBean rankItemBean =
                                    LiveRoomInfoMapper.INSTANCE.toPandoraRankItem(response.getPandoraPoolInfo());
                            if (!rankItemBean.isEmpty()) {
                                if (globalRank != null) {
                                    globalRank.getRankItemList().add(rankItemBean);
                                }
                                Logz.tag(TAG).i(rankItemBean.toJson());
                                //通知H5潘多拉魔方状态变化
                                JsBridgeNative2H5Util.Companion.getInstance().onLivePandoraCubeStateChangeEvent(rankItemBean.toJson());
                            }
                        }

                        //发射站↓
                        if (response.hasLaunchStationInfo()) {
                            // The launch station item is added to the global rank list only when
                            // its launch background is non-empty.
                            LiveRoomRankItemBean rankItemBean =
                                    LiveRoomInfoMapper.INSTANCE.toLaunchStationRankItem(response.getLaunchStationInfo());
                            if (!StringUtils.isNullOrEmpty(rankItemBean.getLaunchBg())) {
                                globalRank.getRankItemList().add(rankItemBean);
                            }
                        }
                        // Null when the response has no global rank.
                        view.loadGlobalRankListInfo(globalRank);
                        //全局魔方排行榜 ----------------------------------

                        if (response.hasLiveFunSwitch()) {
                            // from may return null; that case switches the view to fun mode type
                            // 0.
                            final LiveFunSwitch funSwitch = LiveFunSwitch.from(response.getLiveFunSwitch());
                            if (funSwitch != null) {
                                LiveEngineManager.INSTANCE.setCallChannel(funSwitch.callChannel);
                                EventBus.getDefault().post(new FunModeEnableEvent(true));
                                // Live id and first-request state are stamped on the switch before
                                // FunModeSwitchEvent carries it to listeners.
                                funSwitch.liveId = liveId;
                                funSwitch.isFirstAssistRequest = assistFirstRequest;
                                Logz.tag(TAG).d("getAssistRemoteLiveData 辅助协议结果返回 funSwitch = %s", funSwitch.toString());

                                // A uniqueId of zero or below leaves the seating manager's value
                                // unchanged.
                                if (funSwitch.uniqueId > 0) {
                                    LiveSeatingManager.getInstance().setUniqueId(funSwitch.uniqueId);
                                }

                                LiveSeatingManager.getInstance().setFunModeType(funSwitch.funModeType);
                                FunModeTypeCache.getInstance().setFunModeType(funSwitch.funModeType);
                                EventBus.getDefault().post(new FunModeSwitchEvent(funSwitch));

                                // The initial fun mode is applied only on the first switch-bearing
                                // response; later ones update the type only.
                                if (assistFirstRequest) {
                                    LiveSeatingManager.getInstance().setFunMode(funSwitch.isFunMode);
                                    view.onUpdateFirstFunMode(funSwitch.isFunMode);
                                }

                                view.updateLiveFunMode(funSwitch.funModeType);
                            } else {
                                if (assistFirstRequest) {
                                    LiveSeatingManager.getInstance().setFunMode(false);
                                    view.onUpdateFirstFunMode(false);
                                }
                                view.updateLiveFunMode(0);
                            }
                            // Only a response with a fun switch ends the first-request phase.
                            assistFirstRequest = false;
                        }

                        /**
                         * 禁言模式或娱乐模式下开启迷你弹幕
                         */
                        boolean isMiniDanmu = false;
                        // Mini danmu turns on in ban mode or fun mode. For example, ban mode true
                        // with a switch whose isFunMode is false gives true, while neither field
                        // present gives false. The switch is parsed again here for its isFunMode.
                        if (response.hasBanMode() || response.hasLiveFunSwitch()) {
                            boolean isBanMode = response.hasBanMode() && response.getBanMode();
                            if (response.hasLiveFunSwitch()) {
                                final LiveFunSwitch funSwitch = LiveFunSwitch.from(response.getLiveFunSwitch());
                                if (funSwitch != null) {
                                    if (isBanMode || funSwitch.isFunMode) {
                                        isMiniDanmu = true;
                                    }
                                } else {
                                    isMiniDanmu = isBanMode;
                                }
                            } else {
                                isMiniDanmu = isBanMode;
                            }
                        }
                        view.onUpdateMiniDanmu(isMiniDanmu);



                        // An empty label is sent when the field is absent.
                        view.onUpdateRoomLabel(response.hasLabelText() ? response.getLabelText() : "");
                        // The mapped room info goes to the view and to the per-live cache, mapped
                        // separately for each.
                        if (response.hasRoomInfo()) {
                            view.onUpdateLiveRoomInfo(LiveRoomInfoMapper.INSTANCE.toRoomInfo(response.getRoomInfo()));
                            LiveRoomInfoCacheManager.getInstance().cacheRoomInfo(liveId,
                                    LiveRoomInfoMapper.INSTANCE.toRoomInfo(response.getRoomInfo()));
                        }
                        if (response.hasRecommendCard()) {
                            view.onUpdateRecommendCardStatus(response.getRecommendCard());
                        }
                        view.updateLiveGroupEntrance(LiveRoomInfoMapper.toGroupEntrance(response.getGroupEntrance()));
                        MethodTracer.end(95849);
                    }
                });
        MethodTracer.end(110371);
    }

    /**
     * Each run triggers a main request and reports accumulated stay time.
     */
    public static class MainDataJob extends LiveJobManager.TargetJob<LiveDataComponent.ILiveDataPresenter> {

        /**
         * Sum of only those gaps between runs that reached 30000 ms.
         */
        public long stayMillis = 0L;

        public long lastTickMillis = 0L;

        public MainDataJob(LiveDataComponent.ILiveDataPresenter iLiveDataPresenter, long interval) {
            super(iLiveDataPresenter, interval, false, true);
        }

        @Override
        public void run(LiveDataComponent.ILiveDataPresenter presenter) {
            MethodTracer.begin(82947);
            presenter.requestLiveMainData();
            long diff = System.currentTimeMillis() - lastTickMillis;

            // The first run only records its time. Runs at 0, 20000 and 55000 ms add nothing at
            // 20000, because that gap is under 30000, and add 35000 at 55000, so the report says
            // 35000.
            if (lastTickMillis != 0 && diff >= 30000) {
                stayMillis = stayMillis + diff;
                JSONObject json = new JSONObject();
                try {
                    // The live id comes from the session, not the presenter, so it follows any id
                    // set by fetchLatestLive.
                    long liveId = UserSessionManager.getInstance().getLiveId();
                    json.put("liveId", liveId);
                    json.put("stayMillis", stayMillis);
                    json.put("isOnMic", LiveSeatingManager.getInstance().isOnMic(liveId) ? 1 : 0);
                    CommonLanvoTixServiceManager.Companion.getInstance().getService()
                            .report(new LanvoTixEvent(3, json.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Updated on every run, so a short gap still resets the measuring point.
            lastTickMillis = System.currentTimeMillis();
            MethodTracer.end(82947);
        }
    }

    public static class AssistDataJob extends LiveJobManager.TargetJob<LiveDataComponent.ILiveDataPresenter> {

        /**
         * Weak reference to the same presenter given to the base class; run uses the presenter the
         * job manager passes in.
         */
        public WeakReference<LiveDataComponent.ILiveDataPresenter> presenterRef;

        public AssistDataJob(LiveDataComponent.ILiveDataPresenter iLiveDataPresenter, long interval) {
            super(iLiveDataPresenter, interval, false, true);
            presenterRef = new WeakReference<LiveDataComponent.ILiveDataPresenter>(iLiveDataPresenter);
        }

        @Override
        public void run(LiveDataComponent.ILiveDataPresenter presenter) {
            MethodTracer.begin(98154);
            presenter.requestDalmeToData();
            MethodTracer.end(98154);
        }
    }

    /**
     * Keeps a millisecond clock that advances 1000 per run.
     */
    public static class ElapsedTimeJob extends LiveJobManager.TargetJob<LiveDataComponent.ILiveDataPresenter> {

        public long elapsedMillis;

        public ElapsedTimeJob(LiveDataComponent.ILiveDataPresenter presenter) {
            super(presenter, 1, false, true);
        }

        /**
         * Mirrors every value into LiveDataMonitor, both when seeded and on each tick.
         */
        public void setElapsedMillis(long elapsedMillis) {
            MethodTracer.begin(102174);
            this.elapsedMillis = elapsedMillis;
            LiveDataMonitor.getInstance().setElapsedMillis(this.elapsedMillis);
            MethodTracer.end(102174);
        }

        @Override
        public void run(LiveDataComponent.ILiveDataPresenter iLiveDataPresenter) {
            MethodTracer.begin(102173);
            elapsedMillis += 1000;
            setElapsedMillis(elapsedMillis);
            // Syncs the time only while the engine is active, yet the counter advances either way.
            if (LiveEngineManager.INSTANCE.isEngineActive()) {
                LiveTimeSync.report(UserSessionManager.getInstance().getLiveId(), elapsedMillis);
            }
            MethodTracer.end(102173);
        }

    }

    /**
     * 请求最新的Live
     */
    private void fetchLatestLive(long userId) {
        // Returns early with the second constructor or when disabled. The request carries
        // mainPerformanceId from the last assist response.
        MethodTracer.begin(110370);
        if (this.latestLiveService == null || !latestLiveEnabled) {
            MethodTracer.end(110370);
            return;
        }
        this.latestLiveService.requestUserLatestLive(userId, mainPerformanceId).c(
                k.d.h.d.a.a()).a(
                k.d.h.d.a.a()).subscribe(
                new ApiObserver<LZLiveBusinessPtlbuf.ResponseUserLatestLive>(this) {
                    @Override
                    public void onSuccess(LZLiveBusinessPtlbuf.ResponseUserLatestLive data) {
                        MethodTracer.begin(98799);
                        if (view == null) {
                            MethodTracer.end(98799);
                            return;
                        }
                        // Writing the returned id into the session changes which live id later
                        // main and assist responses are accepted for.
                        if (data.hasLive()) {
                            Live live = new Live();
                            live.copyWithProtoBufLive(data.getLive());
                            Logger2.debug("LivePlayerHelper.getInstance().setLiveId = %s", (Long) live.id);
                            UserSessionManager.getInstance().setLiveId(live.id);
                            view.onUpdateLive(live);
                        }
                        MethodTracer.end(98799);
                    }
                });
        MethodTracer.end(110370);
    }

    /**
     * The flag is set before tracking, so a JSON failure is not retried. The payload has the form
     * {"liveId": "123"} for this presenter's live id.
     */
    private void handlePayLiveExposure(Live live) {//处理付费直播间曝光
        MethodTracer.begin(110375);
        if (live != null && live.isPayLive() && !payExposureReported) {
            payExposureReported = true;
            String formatParams = String.format(Locale.CHINA, "{\"liveId\": \"%s\"}", String.valueOf(liveId));
            try {
                SpiderLanvoTixManager.getInstance().track("EVENT_LIVE_EXPOSURE_PAY", new JSONObject(formatParams), false);
            } catch (JSONException e) {
                Logz.e(e);
            }
        }
        MethodTracer.end(110375);
    }

    public void onLiveEnded(int state) {
        MethodTracer.begin(110376);
        // Only states -1 and -2 take this path; any other state does nothing here.
        if (state == -2 || state == -1) {
            ActionHost.Modules.liveModule.destroyLivePlayer();
            /**
             * 如果不在LiveStudioActivity，移除直播轮询
             */
            try {
                // Assist polling is removed only when no LiveStudioActivity is on the stack; main
                // and elapsed jobs are left alone.
                List<Activity> activities = ActivityStack.getInstance().getActivities(LiveStudioActivity.class);
                if (null == activities || activities.size() <= 0) {
                    LiveJobManager.getInstance().removeJob(assistTask);
                }
            } catch (Exception e) {
                Logger2.error(e);
            }

            //在直播结束时发一个娱乐模式被关闭的事件
            LiveFunSwitch lfs = new LiveFunSwitch();
            lfs.isFunMode = false;
            lfs.liveId = liveId;
            Logger2.warn("FunModeBonus - 直播结束，发送关闭娱乐模式事件 funSwitch = %s", lfs.toString());
            FunModeSwitchEvent funModeSwicth = new FunModeSwitchEvent(lfs);
            EventBus.getDefault().post(funModeSwicth);
        }
        MethodTracer.end(110376);
    }

    public long getListeners() {
        return listeners;
    }

    /**
     * Sends the lock change through the room info service for the page source. Success shows the
     * new state with true as the second argument, failure shows an error, and the callback's code
     * and message are not used.
     */
    public void updateRoomLock(LivePageSource livePageSource, boolean isLock, String password) {
        MethodTracer.begin(110377);
        ((LiveIRoomInfoPlatformService) RoomInfoServiceProvider.with(livePageSource)).editRoomLockStatus(liveId, isLock, password, (code, success, message) -> {
            MethodTracer.begin(110378);
            if (view == null) {
                MethodTracer.end(110378);
                return null;
            }
            if (success) {
                view.updateLockStatus(isLock, true);
            } else {
                view.onUpdateLockStatusError();
            }
            MethodTracer.end(110378);
            return null;
        });
        MethodTracer.end(110377);
    }
}
