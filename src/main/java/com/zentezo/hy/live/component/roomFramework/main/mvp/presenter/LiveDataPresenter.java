/*
 * Polls and applies live-room data for one room at a time. A main poll (StayReportJob) refreshes
 * room state and reports stay time. An assist poll (AssistPollJob) refreshes audience counts,
 * ranks, widgets and fun mode. A ticker (StayDurationJob) counts seconds spent in the room. All
 * three are LiveJobManager tasks that are created lazily and then paused, resumed or removed
 * through onResume, onStop, onDestroy and reset. startMainDataPolling must run first because it
 * creates the main model, and the first complete main response then starts assist polling. The
 * main and assist handlers push results to the view, to shared singletons such as LivePlayerHelper
 * and LiveRoomSeatManager, and onto the EventBus. resetForLive moves the presenter to another
 * room.
 */
package com.zentezo.hy.live.component.roomFramework.main.mvp.presenter;

import android.content.Context;

import event.AppContext;

import com.zentezo.hy.basic.js.JsBridgeNative2H5Util;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.temp.live.bean.Live;
import com.zentezo.hy.basic.temp.user.bean.UserPlus;
import com.zentezo.hy.basic.utils.executor.TaskExecutor;
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager;
import com.zentezo.hy.common.buried.bean.UserAppEvent;
import com.zentezo.hy.live.component.common.bean.LivePageSource;
import com.zentezo.hy.live.component.common.bean.MyLiveBean;
import com.zentezo.hy.live.component.common.bean.UserStatus;
import com.zentezo.hy.live.component.roomChat.bean.LiveFloatCommentWidgetInfo;
import com.zentezo.hy.live.component.roomChat.musicClub.manager.LiveRoomChatMusicClubManager;
import com.zentezo.hy.live.component.roomChat.musicClub.network.model.LiveRoomChatMusicClubBizModel;
import com.zentezo.hy.live.component.roomChat.topComment.uiState.LiveRoomChatTopCommentUiState;
import com.dorvinia.cylavik.livebusiness.live.models.bean.RecommendLive;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveDurationLanvoTix;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveHomeExposureUtil;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveDataManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveRoomFrameworkFunModeManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveRoomFrameworkMainReportDurationInRoomManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveDataComponent;
import com.zentezo.hy.live.component.roomFramework.main.ui.activity.LiveStudioActivity;
import com.zentezo.hy.live.component.roomFramework.main.util.LiveRoomFrameworkLogUtil;
import com.zentezo.hy.live.component.roomGift.effectGift.manager.LiveGiftEffectConfigManager;
import com.zentezo.hy.live.component.roomInfo.manager.LiveRoomInfoCacheManager;
import com.zentezo.hy.live.component.roomMember.main.manager.LiveRoomMemberMainLiveRolePropertyManager;
import com.zentezo.hy.live.component.roomPendant.bean.LiveRoomFloatWidgetInfo;
import com.zentezo.hy.live.component.roomPendant.luckyBag.event.LiveRoomPendantLuckyBagDataRefreshEvent;
import com.zentezo.hy.live.component.roomPendant.serviceOrder.event.LiveRoomPendantServiceOrderChangeEvent;
import com.zentezo.hy.live.component.lanmeBex.countDownTool.pullPush.manager.LiveLanmeBexCountDownToolPushPullManger;
import com.zentezo.hy.live.service.common.intervalTask.manager.LiveJobManager;
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomGlobalReceRankBean;
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomInfoActivitySceneInfoBean;
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomInfoRankScrollInfoContent;
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomRankItemBean;
import com.zentezo.hy.live.service.roomInfo.platform.contract.LiveIRoomInfoPlatformService;
import com.zentezo.hy.live.service.roomOperation.event.LiveRoomToolInfoEvent;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSwitch;
import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import app.common.Logger2;
import common.StringUtils;
import app.live.model.LatestLiveModel;
import app.live.model.DalmeToDataModel;
import app.live.model.LiveMainDataModel;
import app.manager.ActivityStack;
import app.storage2.UserPlusStorage;
import app.user2.LiveCache;

import account.AccountProvider;

import subscriber.LiveConfigSubscriber;

import live.converter.LiveRoomBeanConverter;
import live.room.message.PlainMessage;
import live.roominfo.LiveRoomInfoService;
import live.seating.LiveFunSwitchWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import role.LiveRoomRoleChecker;

import scheduler.SchedulerProvider;

/**
 * 直播详情数据控制层
 */
public class LiveDataPresenter extends BasePresenter implements LiveDataComponent.ILiveDataPresenter
{
    /**
     * Set to false after the first assist response that carries a user role, so the PlainMessage
     * event is posted once for the life of this presenter; resetForLive does not set it back to
     * true.
     */
    private boolean isFirstUserRoleRequestFlag = true;
    /**
     * Starting interval for both polls until a response supplies its own requestInterval; the unit
     * is the one LiveJobManager tasks use.
     */
    private static final long DEFAULT_MAIN_INTERVAL = 20;

    /**
     * 辅助协议请求间隔
     */
    private long assistRequestInterval = DEFAULT_MAIN_INTERVAL;

    /**
     * 辅助协议performanceId
     */
    private String assistPerformanceId = "";

    /**
     * 主协议performanceId
     */
    private String performanceId = "";

    /**
     * Created only by the first constructor; while it is null, requestUserLatestLive returns
     * without sending anything.
     */
    private LatestLiveModel latestLiveModel;

    /**
     * 辅助协议第一次请求定义
     */
    private boolean assistFirstRequest = true;

    /**
     * Receives every UI update; onDestroy sets it to null, and the response handlers check for
     * null so replies that arrive after destruction change nothing.
     */
    protected LiveDataComponent.ILiveDataView dataView;
    /**
     * Created in startMainDataPolling; until then onMainRemoteLiveDataRequired returns at once and
     * no main request is sent.
     */
    private LiveDataComponent.ILiveMainDataModel mainDataModel;
    /**
     * Main polling task, a StayReportJob, created by startMainDataPolling or setMainTaskParam; its
     * interval follows requestInterval from main responses.
     */
    private LiveJobManager.Task mainTask;
    /**
     * Created lazily by startAssistDataPolling; assist requests do nothing while it is null.
     */
    private LiveDataComponent.IDalmeToDataModel assistDataModel;
    /**
     * Assist polling task, an AssistPollJob, reused across starts; its interval follows
     * requestInterval from assist responses.
     */
    private LiveJobManager.Task assistTask;
    private long anchorId;
    /**
     * Room identity used by every request; resetForLive replaces it and reset sets it to zero.
     */
    private long liveId;
    /**
     * Last time value from a main response; it also overwrites the stay-duration counter and feeds
     * the player's prepare time.
     */
    private long serverTime;
    /**
     * Audience counters from assist responses; a response that lacks a field keeps the previous
     * value, and all three go to the view together.
     */
    private long listeners;
    private long totalListeners;
    private long totalVips;
    /**
     * Replaced by the user id inside a main response's UserPlus; used for the stored UserPlus
     * lookup, the latest-live request and setLiveParams.
     */
    private long userId;
    /**
     * Base bits for main requests; computeRequestFlags ORs bits into it in place, so the stored
     * value keeps every bit added until resetForLive replaces it.
     */
    private int requestFlags;
    /**
     * Stays true until a main response runs to its end; early returns leave it true, so
     * first-response work (starting assist polling, the first recommend card) waits for a complete
     * response.
     */
    private boolean isMainFirstRequest = true;
    /**
     * Created once by startStayDurationTimer and then reused, so it keeps its accumulated count
     * across stops and starts.
     */
    private StayDurationJob durationJob;
    private boolean payLiveExposed = false; // 用于记录首次请求回来是付费直播时只进行一次曝光
    /**
     * Guard for startStayDurationTimer; resetForLive and onDestroy clear it, stopStayDurationTimer
     * does not.
     */
    private boolean stayDurationStarted = false;
    /**
     * Only requestUserLatestLive reads it; resetForLive turns it back on for the new room.
     */
    private boolean requestEnabled = true;
    /**
     * True until an assist response with a fun switch is handled, so the seat in-room state and
     * the first fun mode are set once per room.
     */
    private boolean isFirstAssistRequest = true;
    /**
     * Time and room of the last enter notice shown; the main handler skips a notice for the same
     * room unless more than 120 milliseconds have passed since this time.
     */
    private long lastEnterNoticeTime;
    private long lastEnterNoticeLiveId;

    /**
     * 主协议的请求间隔
     */
    private long mainRequestInterval = DEFAULT_MAIN_INTERVAL;

    /**
     * 直播间停留时长计时任务，每次执行累加1秒
     */
    public static class StayDurationJob extends LiveJobManager.WeakReferenceTask {
        /**
         * Milliseconds counted so far; each tick adds 1000, and a main response with a time value
         * overwrites it.
         */
        private long stayDurationMillis = 0;
        /**
         * Registers with interval 1L and the same two boolean options as the other jobs;
         * tickStayDuration counts each run as one second.
         */
        public StayDurationJob(LiveDataComponent.ILiveDataPresenter obj)
        {
            super(obj, 1L, false, true);
        }

        @Override
        public void runOnTarget(Object obj)
        {
            // Every job in this file is built with an ILiveDataPresenter, so the cast matches the
            // target it is given.
            LiveDataComponent.ILiveDataPresenter presenter = (LiveDataComponent.ILiveDataPresenter) obj;
            tickStayDuration(presenter);
        }

        /**
         * Adds one second, republishes the total and records a play tick only when the engine has
         * a live id. Example: a count of 5000 becomes 6000, and LiveDataManager receives 6000.
         */
        public void tickStayDuration(LiveDataComponent.ILiveDataPresenter presenter)
        {
            stayDurationMillis += 1000;
            // Goes through setStayDuration so that LiveDataManager sees every new total, not just
            // the field.
            setStayDuration(stayDurationMillis);
            if (LiveEngineManager.INSTANCE.hasLiveId())
            {
                // The tick is recorded against LivePlayerHelper's live id, not the presenter's
                // liveId.
                LiveDurationLanvoTix.recordPlayTick(LivePlayerHelper.getInstance().getLiveId(), stayDurationMillis);
            }
        }

        /**
         * Sets the count directly; it is used when the timer starts and whenever a main response
         * carries a time, which replaces the locally counted value with the server's.
         */
        public void setStayDuration(long stayDurationMillis)
        {
            this.stayDurationMillis = stayDurationMillis;
            // LiveDataManager receives the stay duration through setPollingInterval each time the
            // count changes.
            LiveDataManager.getInstance().setPollingInterval(this.stayDurationMillis);
        }
    }

    /**
     * 基础信息任务
     */
    public static class StayReportJob extends LiveJobManager.WeakReferenceTask
    {
        /**
         * 直播间基础信息停留时间
         */
        private long stayMillis = 0;
        /**
         * Wall-clock time of the previous run; 0 means there has been no run yet, so the first run
         * only records the time and reports nothing.
         */
        private long lastTickTime = 0;

        /**
         * The interval is the presenter's mainRequestInterval at creation; main responses change
         * it later through setInterval.
         */
        public StayReportJob(LiveDataComponent.ILiveDataPresenter obj, long intervalMills)
        {
            super(obj, intervalMills, false, true);
        }

        @Override
        public void runOnTarget(Object obj)
        {
            LiveDataComponent.ILiveDataPresenter presenter = (LiveDataComponent.ILiveDataPresenter) obj;
            reportStayDuration(presenter);
        }

        /**
         * 刷新直播间直播基础数据，并上报停留时长
         */
        public void reportStayDuration(LiveDataComponent.ILiveDataPresenter presenter)
        {
            // Each run refreshes the main data first, whatever the timing check below decides.
            presenter.requestLiveMainData();
            long nowTime = System.currentTimeMillis();
            long interval = nowTime - lastTickTime;
            // Worked example: runs at 0 s, 20 s and 50 s. The first run only sets lastTickTime. At
            // 20 s the gap is 20000, which is under 30000, so nothing is added. At 50 s the gap is
            // 30000, so stayMillis becomes 30000 and an event is reported. Gaps under 30 s are
            // dropped, not carried over, because lastTickTime moves on at every run.
            if (lastTickTime != 0 && interval >= 30 * 1000) {
                stayMillis += interval;
                JSONObject data = new JSONObject();
                try {
                    // Uses the player's current live id, so the report and the on-mic check name
                    // the same room.
                    long liveId = LivePlayerHelper.getInstance().getLiveId();
                    data.put("liveId", liveId);
                    data.put("stayMillis", stayMillis);
                    // The on-mic state is sent as 1 or 0.
                    data.put("isOnMic", LiveRoomSeatManager.getInstance().isOnMic(liveId) ? 1 : 0);
                    // The event carries the JSON as a string; a JSONException skips only this
                    // report, and stayMillis has already grown by the interval.
                    CommonLanvoTixServiceManager.Companion.get().getCommonServerLanvoTixService().report(new UserAppEvent(3, data.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Updated on every run, including runs that did not report.
            lastTickTime = System.currentTimeMillis();

        }
    }

    /**
     * Polling task whose runs each ask the presenter for assist data; its interval is fixed at
     * creation and then changed by assist responses through setInterval.
     */
    public static class AssistPollJob extends LiveJobManager.WeakReferenceTask
    {
        private WeakReference presenterRef;

        public AssistPollJob(LiveDataComponent.ILiveDataPresenter obj, long intervalMills)
        {
            super(obj, intervalMills, false, true);
            this.presenterRef = new WeakReference(obj);
        }

        @Override
        public void runOnTarget(Object obj)
        {
            LiveDataComponent.ILiveDataPresenter presenter = (LiveDataComponent.ILiveDataPresenter) obj;
            pollAssistData(presenter);
        }

        public void pollAssistData(LiveDataComponent.ILiveDataPresenter presenter)
        {
            // Goes through the presenter's public request so the current assistPerformanceId is
            // used at each run.
            presenter.requestDalmeToData();
        }

    }

    /**
     * Keeps the view and creates the latest-live model; nothing polls until startMainDataPolling
     * and the first main response.
     */
    public LiveDataPresenter(long anchorId, long liveId, long userId, int requestFlags, LiveDataComponent.ILiveDataView dataView)
    {
        this.anchorId = anchorId;
        this.liveId = liveId;
        this.dataView = dataView;
        this.userId = userId;
        this.requestFlags = requestFlags;
        this.latestLiveModel = new LatestLiveModel();
    }

    /**
     * Sets a custom main interval but leaves dataView and latestLiveModel null, so the response
     * handlers return before any update and requestUserLatestLive sends nothing.
     */
    public LiveDataPresenter(long anchorId, long liveId, long userId, int requestFlags, long liveRequestInterval)
    {
        this.anchorId = anchorId;
        this.liveId = liveId;
        this.userId = userId;
        this.requestFlags = requestFlags;
        this.mainRequestInterval = liveRequestInterval;
    }

    /**
     * Sends one main request and applies the reply. A negative liveId, or no main model yet,
     * returns without a request. Before sending, it stores the flags as LiveDataManager's offline
     * flag for this live and turns polling on there.
     */
    public void onMainRemoteLiveDataRequired(long liveId, String performanceId, long anchorId, int flags, int rFlags)
    {
        if (liveId < 0 || mainDataModel == null)
        {
            return;
        }

        Logz.tag("LiveDataPresenter").d("LiveDataPresenter：fetch live main data performanceId = %s, flag = %s, rFlag = %s", performanceId, flags, rFlags);
        LiveDataManager.getInstance().putOfflineFlag(liveId, flags);
        LiveDataManager.getInstance().setPollingEnabled(true);
        // The request work and the callback both run on SchedulerProvider's scheduler.
        mainDataModel.getMainRemoteLiveData(liveId, performanceId, anchorId, flags, rFlags)
                .subscribeOn(SchedulerProvider.getScheduler())
                .observeOn(SchedulerProvider.getScheduler())
                .subscribe(new LiveConfigSubscriber<LZLiveBusinessPtlbuf.ResponseLiveMainData>(this)
                {
                    @Override
                    public void onSuccess(LZLiveBusinessPtlbuf.ResponseLiveMainData responseLiveData)
                    {
                        // Inside this subscriber, liveId is the request's parameter, not the
                        // presenter field, so it can differ from the current room after
                        // resetForLive.
                        Logger2.logInfo("responseLiveData  onSuccess %s", liveId);
                        handleMainResponse(responseLiveData);
                    }

                    /**
                     * 处理主协议数据
                     */
                    private void handleMainResponse(LZLiveBusinessPtlbuf.ResponseLiveMainData responseLiveData)
                    {
                        // A null view means onDestroy has run, or the second constructor was used.
                        if (dataView == null)
                        {
                            return;
                        }
                        // A response is dropped when neither LivePlayerHelper nor the account reports
                        // the live id this request was made for. This stops a late reply from a
                        // previous room from updating the room that is now shown.
                        if (LivePlayerHelper.getInstance().getLiveId() != liveId &&
                                AccountProvider.getInstance().getCurrentLiveId() != liveId)
                        {
                            //直播间下切换房间的时候拦截
                            return;
                        }
                        // The layout type comes from myLive's live here; a top-level live below,
                        // if present, sets it again and takes effect.
                        if (responseLiveData.hasMyLive() && responseLiveData.getMyLive().hasLive())
                        {
                            LiveRoomSeatManager.getInstance().setLayoutType(responseLiveData.getMyLive().getLive().getContentType());
                            // Passes false here, while onEditRoomLockResult passes true after a
                            // user edit succeeds.
                            dataView.updateLockStatus(responseLiveData.getMyLive().getLive().getLock(),false);
                            dataView.onUpdateContentType();
                        }
                        // Both fields must be present. The view receives shouldClose either way,
                        // but only a true value stops the rest of the update, which leaves
                        // isMainFirstRequest true.
                        if (responseLiveData.hasShouldClose() && responseLiveData.hasPrompt())
                        {
                            dataView.onUpdateShouldClose(responseLiveData.getShouldClose(), responseLiveData.getPrompt());
                            // 需要关闭时直接返回，不再更新直播间信息
                            if (responseLiveData.getShouldClose())
                            {
                                return;
                            }
                        }

                        // Applied after myLive, so this content type is the one left in
                        // LiveRoomSeatManager when both are present.
                        if (responseLiveData.hasLive())
                        {
                            LiveRoomSeatManager.getInstance().setLayoutType(responseLiveData.getLive().getContentType());
                            dataView.onUpdateContentType();
                        }
                        if (isMainFirstRequest)
                        {
                            Logger2.logInfo(" responseLiveData 主协议 end getMainRemoteLiveData startDalmeToDataPolling");
                            // Assist polling begins with the first complete main response rather
                            // than at construction.
                            startAssistDataPolling();
                        }
                        // UserPlus comes from the response when present, otherwise from storage
                        // under the current userId. In both paths it updates the player's room id,
                        // channel id and user info, and replaces userId with the embedded user's
                        // id.
                        UserPlus userPlus = null;
                        if (responseLiveData.hasUserPlus())
                        {
                            userPlus = UserPlus.copyFrom(responseLiveData.getUserPlus());
                            Logger2.logInfo("responseLiveData has userPlus = %s", userPlus == null);
                            if (userPlus != null)
                            {
                                dataView.onUpdateUserPlus(userPlus);
                                LivePlayerHelper.getInstance().setRoomId(userPlus.radioId);
                            }

                            if (userPlus != null && userPlus.user != null)
                            {
                                LivePlayerHelper.getInstance().setChannelId(userPlus.user.userId);
                                LivePlayerHelper.getInstance().setUserInfo(userPlus);
                                // The new userId is what requestUserLatestLive and setLiveParams
                                // use further down.
                                userId = userPlus.user.userId;
                            }
                        }
                        else
                        {
                            // Fallback lookup keyed by the userId known before this response.
                            userPlus = UserPlusStorage.getInstance().getUserPlus(userId);
                            if (userPlus != null)
                            {
                                dataView.onUpdateUserPlus(userPlus);
                            }

                            if (userPlus != null)
                            {
                                LivePlayerHelper.getInstance().setRoomId(userPlus.radioId);
                            }

                            if (userPlus != null && userPlus.user != null)
                            {
                                LivePlayerHelper.getInstance().setChannelId(userPlus.user.userId);
                                LivePlayerHelper.getInstance().setUserInfo(userPlus);
                                userId = userPlus.user.userId;
                            }
                        }
                        if (responseLiveData.hasTime())
                        {
                            // Example: a time of 90000 resets the stay counter to 90000, so the
                            // next tick reports 91000; the prepare time takes the absolute value,
                            // so -5000 becomes 5000.
                            serverTime = responseLiveData.getTime();
                            if (durationJob != null)
                            {
                                durationJob.setStayDuration(serverTime);
                            }
                            LivePlayerHelper.getInstance().setPrepareTime(Math.abs(serverTime));
                            // onUpdateTime needs the state of myLive's live; without it the time
                            // is stored but not shown.
                            LZModelsPtlbuf.myLive myLive = responseLiveData.getMyLive();
                            if (myLive != null && myLive.getLive() != null)
                            {
                                if (myLive.getLive().hasState())
                                {
                                    dataView.onUpdateTime(serverTime, myLive.getLive().getState());
                                }
                            }
                        }
                        // The new interval is kept only when mainTask exists; otherwise the value
                        // is ignored.
                        if (responseLiveData.hasRequestInterval())
                        {
                            if (mainTask != null)
                            {
                                mainRequestInterval = responseLiveData.getRequestInterval();
                                mainTask.setInterval(mainRequestInterval);
                                Logger2.logInfo("responseLiveData has mRequestMainInterval = %s", mainRequestInterval);
                            }
                        }
                        // Looks up the cache with the request's liveId, not the player's.
                        Live live = LiveCache.getInstance().getLive(liveId);

                        // The cache is used only when rFlags has its low bit clear. Example:
                        // requestFlags 0 gives 8 | 0x16 = 30, low bit clear, so a cached live
                        // updates the view. requestFlags 1 gives 1 | 0x16 = 23, low bit set, so
                        // the latest live is fetched. A cache miss also fetches.
                        if (live != null && (rFlags & 0x00000001) == 0)
                        {
                            dataView.onAudienceSideLiveLock(live.lock);
                            dataView.onUpdateStatus(live.state);
                            dataView.onUpdateLive(live);
                            // States -1 and -2 make onLiveStatusChanged tear down the player and
                            // turn fun mode off.
                            LiveDataPresenter.this.onLiveStatusChanged(live.state);

                            // Pay exposure is reported only on this cached-live path.
                            reportPayLiveExposure(live);
                        }
                        else
                        {
                            //拉一次最新开播数据
                            requestUserLatestLive(userId);
                        }
                        // Runs on every handled response, whichever path supplied the live.
                        dataView.onUpdateSubscribeBtn();

                        if (responseLiveData.hasMyLive())
                        {
                            dataView.onUpdateMyLive(new MyLiveBean(responseLiveData.getMyLive()));
                        }
                        // Pushes the room's parameters to LiveDataManager after each handled
                        // response, using the userId and interval this response may have changed.
                        LiveDataManager.getInstance().setLiveParams(liveId, userId, LiveCache.getInstance().getUrl(liveId), mainRequestInterval);
                        // Sent only on the first complete response with a cached live. When no
                        // UserPlus was found, the jockey's stored UserPlus supplies the cover;
                        // without either, no card is sent.
                        if (isMainFirstRequest && live != null)
                        {
                            if (userPlus == null)
                            {
                                userPlus = UserPlusStorage.getInstance().getUserPlus(live.jockey);
                            }
                            if (userPlus != null)
                            {
                                RecommendLive bean = new RecommendLive();
                                bean.liveId = live.id;
                                bean.cover = RecommendLive.reSizeUrl(userPlus.getOriginalFile());
                                bean.lowUrl = live.getLowStreamFile();
                                bean.highUrl = live.getLowStreamFile();
                                dataView.onUpdateFirstRecommend(bean);
                            }
                        }
                        dataView.handleGiftPanelShowStatus();

                        // Example: a notice for room A at time T is shown; another for A at T + 50
                        // ms is skipped; a notice for room B is shown at once.
                        if (responseLiveData.hasMyEnterNotice())
                        {
                            if (lastEnterNoticeLiveId != liveId ||
                                    (System.currentTimeMillis() - lastEnterNoticeTime) > 120L)
                            {
                                lastEnterNoticeTime = System.currentTimeMillis();
                                lastEnterNoticeLiveId = liveId;
                                dataView.onMyEnterNotice(responseLiveData.getMyEnterNotice());
                            }
                        }

                        // 用户进入房间后，第一次更新数据
                        isMainFirstRequest = false;
                        // Logs the first-request flag after it has been cleared.
                        Logger2.debug("主协议 end mIsMainFirstRequest = %s", isMainFirstRequest);
                    }
                });
    }

    /**
     * Sends one assist request and applies the reply. A negative liveId, or no assist model yet,
     * returns without a request; startAssistDataPolling creates the model.
     */
    public void onAssistRemoteLiveDataRequired(long liveId, String performanceId, int flags)
    {
        if (liveId < 0 || assistDataModel == null)
        {
            return;
        }
        Logz.tag("LiveDataPresenter").d("getAssistRemoteLiveData liveId = %d, assistPerformanceId = %s, rflag = %s", liveId, performanceId, flags);
        // Uses the same scheduler for the work and the callback, as the main request does.
        assistDataModel.getAssistRemoteLiveData(liveId, performanceId, flags)
                .subscribeOn(SchedulerProvider.getScheduler())
                .observeOn(SchedulerProvider.getScheduler())
                .subscribe(new LiveConfigSubscriber<LZLiveBusinessPtlbuf.ResponseDalmeToData>(this)
                {
                    @Override
                    public void onSuccess(LZLiveBusinessPtlbuf.ResponseDalmeToData responseLiveData)
                    {
                        handleAssistResponse(responseLiveData);
                    }

                    private void handleAssistResponse(LZLiveBusinessPtlbuf.ResponseDalmeToData responseLiveData) {
                        // Set before the view check, so even a reply that arrives after onDestroy
                        // marks the first assist request as done.
                        assistFirstRequest = false;

                        LiveRoomFrameworkLogUtil.INSTANCE.getLogProvider().info("LiveDataPresenter", "getAssistRemoteLiveData", "onSuccess rcode:" + responseLiveData.getRcode());

                        if (dataView == null) return;

                        // Only the first response with a user role posts the event; later ones
                        // skip this block.
                        if(responseLiveData.hasUserRole() && isFirstUserRoleRequestFlag) {
                            isFirstUserRoleRequestFlag = false;

                            // The event is posted with no data set on it.
                            PlainMessage message = new PlainMessage();
                            EventBus.getDefault().post(message);
                        }

                        //  用户进入房间上报停驻时长
                        if(responseLiveData.hasEnterRoomReportDuration()){
                            // Only users whom LiveRoomRoleChecker does not report as the jockey
                            // have their stay scheduled, with the duration from the response and
                            // the request's liveId.
                            boolean isAudience = LiveRoomRoleChecker.isJockey() == false;
                            if(isAudience){//  只在听众角色上报进房间时长，主播用户不上报
                                long reportDuration = responseLiveData.getEnterRoomReportDuration();
                                LiveRoomFrameworkMainReportDurationInRoomManager.get().scheduleReport(liveId, reportDuration);
                            }
                        }

                        //  判端是否为新用户
                        if(responseLiveData.hasIsNew())
                        {
                            // Only the value 1 counts as a new user; any other value does not.
                            boolean isNewUser = responseLiveData.getIsNew() == 1;
                            if(isNewUser){
                                AppContext eventNewUser = new AppContext();
                                 EventBus.getDefault().post(eventNewUser);
                            }

                            // setShowing receives the new-user flag on every response that has
                            // isNew.
                            LiveRoomMemberMainLiveRolePropertyManager.get().setShowing(isNewUser);
                            //  通过互动临时记录当前用户身份
                            if(isNewUser && responseLiveData.hasInteraction()){
                                // The message is set only for a new user whose response has an
                                // interaction; every other case, including a response without
                                // isNew, clears it to an empty string.
                                LivePlayerHelper.getInstance().setErrorMessage(responseLiveData.getInteraction());
                            }else {
                                LivePlayerHelper.getInstance().setErrorMessage("");
                            }
                        }else {
                            LivePlayerHelper.getInstance().setErrorMessage("");
                        }

                        if(responseLiveData.hasRoomToolInfo()) {
                            Boolean showTool = responseLiveData.getRoomToolInfo().getShowTool();
                            // Nothing is posted when showTool is false.
                            if(showTool) {
                                EventBus.getDefault().post(LiveRoomToolInfoEvent.from(responseLiveData.getRoomToolInfo()));
                            }
                        }
                        // Everything above this check runs even for a reply from a previous room.
                        // From here on, a reply whose liveId matches neither the player nor the
                        // account is dropped.
                        if (LivePlayerHelper.getInstance().getLiveId() != liveId && AccountProvider.getInstance().getCurrentLiveId() != liveId)
                        {
                            //直播间下切换房间的时候拦截
                            return;
                        }
                        if (responseLiveData.hasListeners())
                        {
                            listeners = responseLiveData.getListeners();
                            // The listener count is also handed to LivePlayerHelper.setStartTime,
                            // and the total below to setPingTime.
                            LivePlayerHelper.getInstance().setStartTime(listeners);
                        }
                        if (responseLiveData.hasTotalListeners())
                        {
                            totalListeners = responseLiveData.getTotalListeners();
                            LivePlayerHelper.getInstance().setPingTime(totalListeners);
                        }
                        if (responseLiveData.hasTotalVips())
                        {
                            totalVips = responseLiveData.getTotalVips();
                        }
                        // Sends all three counters each time, with kept values standing in for the
                        // fields this response lacks.
                        dataView.onUpdatePersonNum(listeners, totalListeners, totalVips);
                        if (responseLiveData.hasPerformanceId())
                        {
                            // The next requestDalmeToData sends this value back with the assist
                            // request.
                            assistPerformanceId = responseLiveData.getPerformanceId();
                        }
                        // The new interval is kept only when assistTask exists.
                        if (responseLiveData.hasRequestInterval())
                        {
                            if (assistTask != null)
                            {
                                assistRequestInterval = responseLiveData.getRequestInterval();
                                assistTask.setInterval(assistRequestInterval);
                            }
                        }
                        if (responseLiveData.hasUserStatus())
                        {
                           dataView.onUpdateUserStatus(new UserStatus(responseLiveData.getUserStatus()));
                        }
                        if (responseLiveData.hasBanMode())
                        {
                           dataView.onUpdateBanMode(responseLiveData.getBanMode());
                        }
                        if (responseLiveData.hasPerformanceId())
                        {
                            // The same id is also stored as the main performanceId, which
                            // requestUserLatestLive sends.
                            LiveDataPresenter.this.performanceId = responseLiveData.getPerformanceId();
                        }
                        // An absent widget is passed as null, so each response that lacks one
                        // tells the view there is none.
                        dataView.updateLiveRoomFloatWidget(
                                responseLiveData.hasRoomFloatWidget() ? LiveRoomFloatWidgetInfo.parse(responseLiveData.getRoomFloatWidget()) : null, false);
                        dataView.updateLiveFloatCommentWidget(
                                responseLiveData.hasFloatCommentWidget() ? LiveFloatCommentWidgetInfo.parse(responseLiveData.getFloatCommentWidget()) : null);
                        if (responseLiveData.hasLiveTopComment())
                        {
                            dataView.updateLiveTopCommentRootThumbView(LiveRoomChatTopCommentUiState.Companion.from(responseLiveData.getLiveTopComment()));
                        }
                        else
                        {
                            dataView.updateLiveTopCommentRootThumbView(null);
                        }

                        // Stays null when the response has no global rank, and the view then
                        // receives null.
                        LiveRoomGlobalReceRankBean globalRoomReceRank = null;
                        //  全局贡献榜信息
                        if(responseLiveData.hasGlobalRoomReceRank())
                        {
                            globalRoomReceRank = LiveRoomBeanConverter.INSTANCE.convertGlobalReceRank(responseLiveData.getGlobalRoomReceRank());
                        }

                        //  潘多拉魔盒
                        if(responseLiveData.hasPandoraPoolInfo() ) {
                            // A non-empty pandora item is appended to the global rank list only
                            // when that list exists, but its JSON state goes to the H5 bridge
                            // either way.
                            LiveRoomRankItemBean pandoraItem = LiveRoomBeanConverter.INSTANCE.convertPandoraPool(responseLiveData.getPandoraPoolInfo());
                            if( pandoraItem.isEmpty() == false ){
                                if (globalRoomReceRank != null) {
                                    globalRoomReceRank.getRankItemList().add(pandoraItem);
                                }

                                //  发送cube状态变化事件
                                String state = pandoraItem.toJson();
                                JsBridgeNative2H5Util.Companion.get().onLivePandoraCubeStateChangeEvent(state);
                            }
                        }
                        
                        dataView.loadGlobalRankListInfo(globalRoomReceRank);

                        // Created on every response, so the view receives an empty list when there
                        // are no hot rank entries.
                        List<LiveRoomInfoRankScrollInfoContent> hotRankInfoList = new ArrayList<>();
                        //  热度榜信息
                        if(responseLiveData.getHotRankInfoListCount() > 0) {
                            for (int i = 0; i < responseLiveData.getHotRankInfoListCount(); i++) {
                                hotRankInfoList.add(LiveRoomInfoRankScrollInfoContent.Companion.from(responseLiveData.getHotRankInfoList(i)));
                            }
                        }
                        dataView.loadHotRankListInfo(hotRankInfoList);

                        //  全场活动悬浮窗口信息
                        if(responseLiveData.hasActivitySceneInfo()) {
                            LiveRoomInfoActivitySceneInfoBean activitySceneInfo = LiveRoomInfoActivitySceneInfoBean.Companion.from(responseLiveData.getActivitySceneInfo());
                            dataView.updateActivitySceneInfo(activitySceneInfo);
                        }

                        if (responseLiveData.hasLiveFunSwitch())
                        {
                            // A null result means the switch could not be parsed; the else branch
                            // below then treats the room as not in fun mode.
                            LiveFunSwitch funSwitch = LiveFunSwitch.from(responseLiveData.getLiveFunSwitch());
                            if (funSwitch != null)
                            {
                                // The call channel is tagged with a label naming the assist poll
                                // as its source.
                                LiveEngineManager.INSTANCE.setCallChannel(funSwitch.callChannel, "辅助轮询");
                                funSwitch.liveId = liveId;
                                funSwitch.isFirstAssistRequest = isFirstAssistRequest;
                                Logz.tag("LiveDataPresenter").d("getAssistRemoteLiveData 辅助协议结果返回 funSwitch = %s", funSwitch.toString());
                                // Only a positive unique id replaces the seat manager's fun switch
                                // id.
                                if (funSwitch.uniqueId > 0) {
                                    LiveRoomSeatManager.getInstance().setFunSwitchId(funSwitch.uniqueId);
                                }
                                LiveRoomSeatManager.getInstance().setLiveMode(funSwitch.funModeType);

                                Live live = LiveCache.getInstance().getLive(LivePlayerHelper.getInstance().getLiveId());
                                // Exposure uses the cached live for the player's live id and is
                                // sent only when that live has a name and the mode set just above
                                // is not -1.
                                if (live != null && !StringUtils.isEmpty(live.name) && LiveRoomSeatManager.getInstance().getLiveMode() != -1) {
                                    LiveHomeExposureUtil.reportExposure(liveId, live.jockey,live.name);
                                }

                                LiveRoomFrameworkFunModeManager.Companion.get().setFunMode(funSwitch.funModeType);

                                // The wrapper is posted on each response with a parsable fun
                                // switch, not only the first.
                                EventBus.getDefault().post(new LiveFunSwitchWrapper(funSwitch));

                                // 房间初始化只做一次
                                if (isFirstAssistRequest)
                                {
                                    // In-room state and the first fun mode are set once per room,
                                    // guarded by isFirstAssistRequest.
                                    LiveRoomSeatManager.getInstance().setInRoom(funSwitch.isFunMode);
                                    dataView.onUpdateFirstFunMode(funSwitch.isFunMode);
                                }
                                dataView.updateLiveFunMode(funSwitch.funModeType);
                            }
                            else
                            {
                                // An unparsable switch on the first response sets the room as not
                                // in fun mode; later ones only reset the mode to 0.
                                if(isFirstAssistRequest)
                                {
                                    LiveRoomSeatManager.getInstance().setInRoom(false);
                                    dataView.onUpdateFirstFunMode(false);
                                }
                                dataView.updateLiveFunMode(0);
                            }

                            // Cleared only when a fun switch is present, so first-time setup waits
                            // for the first response that carries one.
                            isFirstAssistRequest = false;
                        }

                        // ban is banMode OR isFunMode. Example: banMode false and isFunMode true
                        // gives true; a response with neither field gives false.
                        boolean ban = false;
                        if (responseLiveData.hasBanMode() || responseLiveData.hasLiveFunSwitch())
                        {
                            if (responseLiveData.hasBanMode())
                            {
                                ban = responseLiveData.getBanMode();
                            }
                            if (responseLiveData.hasLiveFunSwitch())
                            {
                                LiveFunSwitch funSwitch = LiveFunSwitch.from(responseLiveData.getLiveFunSwitch());
                                if (funSwitch != null)
                                {
                                    ban = ban || funSwitch.isFunMode;
                                }
                            }
                        }
                        dataView.onUpdateMiniDanmu(ban);
                        // An absent label is sent as an empty string.
                        dataView.onUpdateRoomLabel(responseLiveData.hasLabelText() ? responseLiveData.getLabelText() : "");

                        if(responseLiveData.hasRoomInfo())
                        {
                            // The view and the room info cache each receive the converted room
                            // info, the cache keyed by the request's liveId.
                            dataView.onUpdateLiveRoomInfo(LiveRoomBeanConverter.INSTANCE.convertRoomInfo(responseLiveData.getRoomInfo()));
                            LiveRoomInfoCacheManager.get().cacheRoomInfo(liveId, LiveRoomBeanConverter.INSTANCE.convertRoomInfo(responseLiveData.getRoomInfo()));
                        }
                        
                        if( responseLiveData.hasRecommendCard() ) {
                            //  房间内板块推荐卡片信息
                            dataView.onUpdateRecommendCardStatus(responseLiveData.getRecommendCard());
                        }
                        if( responseLiveData.hasLitchiRankIntro() ) {
                            //  排行榜介绍信息
                            dataView.onUpdateLizhiRank(responseLiveData.getLitchiRankIntro());
                        }

                        // Only a positive lucky bag id triggers a refresh.
                        if( responseLiveData.hasLuckyBagId() && responseLiveData.getLuckyBagId() > 0 ) {
                            //  福袋更新
                            LiveRoomPendantLuckyBagDataRefreshEvent.Companion.post(liveId, responseLiveData.getLuckyBagId());
                        }

                        //  倒计时信息
                        if (responseLiveData.hasCountDownInfo()) {
                            LZLiveBusinessPtlbuf.LiveCountDownInfo countDownInfo = responseLiveData.getCountDownInfo();
                            // Builds a push payload from the request's liveId and the countdown's
                            // detail id so the pulled countdown goes through dispatchPush like a
                            // pushed one, with the fixed type 41L.
                            LZModelsPtlbuf.liveCountdownPushInfo pushInfo = LZModelsPtlbuf.liveCountdownPushInfo.newBuilder()
                                    .setLiveId(liveId)
                                    .setDetailId(countDownInfo.getDetailId())
                                    .build();
                            LiveLanmeBexCountDownToolPushPullManger.Companion.get().dispatchPush(
                                    41L,
                                    pushInfo.toByteString()
                            );

                            Logz.tag("辅助轮训 - 倒计时").d("pushData state = " + countDownInfo.getState() + ", detailId = " + countDownInfo.getDetailId());
                        }

                        //  是否为黑名单
                        if(responseLiveData.hasEffectBlackUser())
                        {
                            // The gift effect manager's enabled state takes the effectBlackUser
                            // value directly.
                            LiveGiftEffectConfigManager.get().setEnabled(responseLiveData.getEffectBlackUser());
                        }

                        // Updated on every response; the protobuf getter yields a default message
                        // when the field is unset.
                        dataView.updateLiveGroupEntrance(LiveRoomBeanConverter.convertGroupEntrance(responseLiveData.getGroupEntrance()));
                        //  用户服务订单变化
                        LiveRoomPendantServiceOrderChangeEvent event = LiveRoomPendantServiceOrderChangeEvent.from(
                            liveId,
                            responseLiveData.getServiceOrderConfig()
                        );
                        // The service order event is posted on every handled response, whether or
                        // not the config field is set.
                        EventBus.getDefault().post(event);

                        //  音乐打榜信息
                        if(responseLiveData.hasMusicClubInfo()) {
                            // With music club info, the model is stored, its level URL shown and
                            // its countdown started; without it, the model is cleared and the view
                            // gets an empty URL.
                            LiveRoomChatMusicClubBizModel musicClubInfo = LiveRoomChatMusicClubBizModel.Companion.from(responseLiveData.getMusicClubInfo());
                            LiveRoomChatMusicClubManager.Companion.get().setBizModel(musicClubInfo);
                            dataView.onUpdateMusicClubInfo(musicClubInfo.getMusicClubLevelURL());
                            LiveRoomChatMusicClubManager.Companion.get().startCountdown(liveId);
                        }
                        else {
                            LiveRoomChatMusicClubManager.Companion.get().setBizModel(null);
                            dataView.onUpdateMusicClubInfo("");
                        }
                    }
                });
    }

    /**
     * Tracks a pay-live exposure once per room; payLiveExposed is cleared by resetForLive.
     */
    private void reportPayLiveExposure(Live live)
    {
        if (live != null && live.isPayLive() && !payLiveExposed)
        {
            payLiveExposed = true;
            // The JSON is formatted by hand with the presenter's liveId as a quoted string; a
            // parse failure is only logged.
            String info = String.format(Locale.CHINA, "{\"liveId\": \"%s\"}", String.valueOf(liveId));
            try
            {
                SpiderLanvoTixManager.get().trackEvent("EVENT_LIVE_EXPOSURE_PAY", new JSONObject(info), false);
            }
            catch (JSONException e)
            {
                Logz.e(e);
            }
        }
    }

    /**
     * Switches the presenter to another room and clears per-room state so first-response handling
     * runs again; tasks and models are kept as they are.
     */
    public void resetForLive(long anchorId, long liveId, long userId, int requestFlags)
    {
        this.anchorId = anchorId;
        this.liveId = liveId;
        this.userId = userId;
        this.requestFlags = requestFlags;
        serverTime = 0;
        isMainFirstRequest = true;
        listeners = 0;
        totalListeners = 0;
        payLiveExposed = false;
        stayDurationStarted = false;
        requestEnabled = true; // 切换房间后，自动恢复网络请求可用
        isFirstAssistRequest = true;
        // Set to null, not the empty string used at construction, so assist requests send null
        // until a response supplies an id.
        assistPerformanceId = null;
        performanceId = null;
        Logger2.debug("LiveDataUpdate reset values mIsMainFirstRequest = %s", isMainFirstRequest);
    }

    /**
     * 更改直播间锁状态
     *
     * @param source  页面来源
     * @param lock    锁状态
     * @param pass    密码
     */
    public void editRoomLockStatus(LivePageSource source, boolean lock, String pass)
    {
        // A service is created for the given page source; its callback hands the result to
        // onEditRoomLockResult.
        LiveRoomInfoService.INSTANCE.createRoomInfoService(source)
        .editRoomLockStatus(liveId, lock, pass, (aBoolean, aBoolean2, aString) -> {
            onEditRoomLockResult(lock, aBoolean, aBoolean2, aString);
            return null;
        });
    }

    /**
     * Only the second Boolean decides the outcome: true pushes the new lock with true, false calls
     * onUpdateLockStatusError. It returns null for the Kotlin Unit callback.
     */
    private Unit onEditRoomLockResult(boolean lock, Boolean aBoolean, Boolean aBoolean2, String aString)
    {
        if (dataView == null)
        {
            return null;
        }
        if (aBoolean2)
        {
            dataView.updateLockStatus(lock,true);
        }
        else
        {
            dataView.onUpdateLockStatusError();
        }
        return null;
    }

    /**
     * Creates the assist model and task on first use and adds the task to LiveJobManager; later
     * calls reuse both.
     */
    public void startAssistDataPolling()
    {
        if (assistDataModel == null)
        {
            assistDataModel = new DalmeToDataModel();
        }
        if (assistTask == null)
        {
            // The task takes assistRequestInterval at creation; a reused task keeps the interval
            // last set on it.
            assistTask = new AssistPollJob((LiveDataComponent.ILiveDataPresenter)this, assistRequestInterval);
        }
        LiveJobManager.getInstance().addTask(assistTask);
    }

    /**
     * Runs the assist task at once, outside its schedule; does nothing before assist polling has
     * started.
     */
    private void runAssistTask()
    {
        if (assistTask != null)
        {
            assistTask.run();
        }
    }

    @Override
    public void requestLiveMainData()
    {
        // Passes the cached URL for the live in the performanceId position, flags 1 and rFlags
        // from computeRequestFlags.
        onMainRemoteLiveDataRequired(liveId, LiveCache.getInstance().getUrl(liveId), anchorId, 1, computeRequestFlags());
    }

    @Override
    public void requestDalmeToData()
    {
        // Sends the stored assistPerformanceId with the fixed flag value 207.
        onAssistRemoteLiveDataRequired(liveId, assistPerformanceId, 207);
    }

    public void requestLiveMainDataFresh()
    {
        // Uses a fixed rFlags of 22, which equals 0x16 and has the low bit clear, so a cached live
        // is applied; requestFlags is left untouched.
        onMainRemoteLiveDataRequired(liveId, LiveCache.getInstance().getUrl(liveId), anchorId, 1, 22);
    }

    /**
     * Like requestLiveMainData but with caller-chosen flags.
     */
    public void requestLiveMainDataWithFlag(int flags)
    {
        onMainRemoteLiveDataRequired(liveId, LiveCache.getInstance().getUrl(liveId), anchorId, flags, computeRequestFlags());
    }

    /**
     * Without bit 1, bit 8 is added; bits 0x16 are always added. The result is written back, so
     * repeated calls return the same value. Example: 4 becomes 4 | 8 = 12, then 12 | 0x16 = 30.
     */
    private int computeRequestFlags()
    {
        if ((requestFlags & 1) == 0)
        {
            requestFlags = requestFlags | 8;
        }

        requestFlags = requestFlags | 0x16;
        return requestFlags;
    }

    /**
     * Only requestUserLatestLive checks this switch.
     */
    public void setRequestEnabled(boolean enabled)
    {
        this.requestEnabled = enabled;
    }

    public void onLiveStatusChanged(int liveStatus)
    {
        // Only states -1 and -2 are handled; any other value does nothing.
        if (liveStatus == -2 || liveStatus == -1)
        {
            //直播结束，销毁播放器
            ModuleServiceUtil.LiveService.livePlayerService.destroyLivePlayer();
            try
            {
                // 直播间页面已全部关闭时移除辅助轮询任务
                List<?> activities = ActivityStack.getInstance().getActivities(LiveStudioActivity.class);
                if (activities == null || activities.size() <= 0)
                {
                    LiveJobManager.getInstance().removeTask(assistTask);
                }
            }
            catch (Exception e)
            {
                Logger2.logError(e);
            }

            // 关闭娱乐模式
            LiveFunSwitch funSwitch = new LiveFunSwitch();
            funSwitch.isFunMode = false;
            funSwitch.liveId = liveId;
            Logger2.warn("FunModeBonus - 直播结束，发送关闭娱乐模式事件 funSwitch = %s", funSwitch.toString());
            EventBus.getDefault().post(new LiveFunSwitchWrapper(funSwitch));
        }
    }

    /**
     * Fetches the user's latest live with the stored performanceId; it returns when there is no
     * model or requests are disabled.
     */
    private void requestUserLatestLive(long userId)
    {
        if (latestLiveModel == null || !requestEnabled)
        {
            return;
        }
        latestLiveModel.getLatestLive(userId, performanceId).subscribeOn(SchedulerProvider.getScheduler())
                .observeOn(SchedulerProvider.getScheduler())
                .subscribe(new LiveConfigSubscriber<LZLiveBusinessPtlbuf.ResponseUserLatestLive>(this)
                {
                    @Override
                    public void onSuccess(LZLiveBusinessPtlbuf.ResponseUserLatestLive response)
                    {
                        if (dataView == null)
                        {
                            return;
                        }
                        // The latest live's id also becomes LivePlayerHelper's live id.
                        if (response.hasLive())
                        {
                            Live live = new Live();
                            live.copyWithProtoBufLive(response.getLive());
                            Logger2.debug("LivePlayerHelper.getInstance().setLiveId = %s", live.id);
                            LivePlayerHelper.getInstance().setLiveId(live.id);
                            dataView.onUpdateLive(live);
                        }
                    }
                });
    }

    /**
     * Runs the assist task on TaskExecutor instead of the calling thread.
     */
    public void runAssistTaskAsync()
    {
        TaskExecutor.INSTANCE.execute(()->runAssistTask());
    }

    @Override
    public long getMainTaskLastRunAt()
    {
        // Returns 0 when there is no main task yet.
        return mainTask != null ? mainTask.getLastRunAt() : 0;
    }

    @Override
    public void setMainTaskParam(boolean runAtInit, long lastRunAt)
    {
        // Creates the main task here if needed, so last-run time and run-at-init can be set before
        // startMainDataPolling adds it.
        if (mainTask == null)
        {
            mainTask = new StayReportJob(this, mainRequestInterval);
        }

        mainTask.setLastRunAt(lastRunAt);
        mainTask.setRunAtInit(runAtInit);
    }

    @Override
    public void init(Context context)
    {
        // Only resets assistFirstRequest; no polling starts here.
        this.assistFirstRequest = true;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Removes all three tasks, destroys both models, cancels a pending assist request and
        // drops the view so late replies return early.
        LiveJobManager.getInstance().removeTask(mainTask);
        LiveJobManager.getInstance().removeTask(assistTask);
        LiveJobManager.getInstance().removeTask(durationJob);
        stayDurationStarted = false;
        if (mainDataModel != null)
        {
            mainDataModel.onDestroy();
        }
        if (assistDataModel != null)
        {
            assistDataModel.cancelLastRequest();
            assistDataModel.onDestroy();
        }
        dataView = null;
    }

    @Override
    public void onResume()
    {
        // Unpauses every task that exists.
        if (mainTask != null)
        {
            mainTask.setPaused(false);
        }
        if (assistTask != null)
        {
            assistTask.setPaused(false);
        }
        if (durationJob != null)
        {
            durationJob.setPaused(false);
        }
    }

    @Override
    public void onStop()
    {
        // Only the assist poll is paused; the main poll and the stay timer keep running.
        if (assistTask != null)
        {
            assistTask.setPaused(true);
        }
    }

    public void startMainDataPolling()
    {
        // Creates the main model; until then main requests return at once.
        if (mainDataModel == null)
        {
            mainDataModel = new LiveMainDataModel();
        }
        if (mainTask == null)
        {
            mainTask = new StayReportJob(this, mainRequestInterval);
        }

        // Reapplies mainRequestInterval on each start, so a reused task picks up the current
        // value, including one set by the second constructor.
        mainTask.setInterval(mainRequestInterval);
        LiveJobManager.getInstance().addTask(mainTask);
    }

    /**
     * Starts once per room. The starting count comes from serverTime only when the job is first
     * created; later starts reuse the job and its count.
     */
    public void startStayDurationTimer(long serverTime)
    {
        if(stayDurationStarted) return;
        stayDurationStarted = true;
        if (durationJob == null)
        {
            durationJob = new StayDurationJob(this);
            durationJob.setStayDuration(serverTime);
        }
        LiveJobManager.getInstance().addTask(durationJob);
    }

    public void stopStayDurationTimer()
    {
        // Removes the task but leaves stayDurationStarted set, so a later start returns early
        // until resetForLive or onDestroy clears it.
        LiveJobManager.getInstance().removeTask(durationJob);
    }

    public void reset()
    {
        // Zeroes the ids and removes the three tasks but keeps them and the models, so the start
        // methods can add them back.
        anchorId = 0;
        liveId = 0;
        LiveJobManager.getInstance().removeTask(mainTask);
        LiveJobManager.getInstance().removeTask(assistTask);
        LiveJobManager.getInstance().removeTask(durationJob);
    }
}
