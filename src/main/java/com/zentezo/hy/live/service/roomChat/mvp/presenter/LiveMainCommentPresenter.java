/*
 * Fetches and dispatches the live room's public chat. Comments come from a repeating polling task
 * registered with LiveJobManager and from push events received on EventBus. Both paths go through
 * the mic-bubble use case's throttle into doRequestLatestComments, and each response lands in
 * handleCommentsData. That method prepends local notices on the first response, forwards comments
 * and mic-bubble actions to the view, and dedupes enter-room notices through an LRU cache before
 * grouping their effects. init must run before updateLiveId or any request, because it creates the
 * model; reset restores first-request state so the next response gets the notices again.
 */
package com.zentezo.hy.live.service.roomChat.mvp.presenter;

import android.content.Context;
import android.util.LruCache;

import com.zentezo.hy.basic.effect.bean.BasicEffectRdsBasicInfoOrm;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.host.IHostModuleService;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect;
import com.zentezo.hy.basic.temp.live.bean.LiveWebPackage;
import com.zentezo.hy.common.common.live.bean.EnterLiveRoomNotice;
import com.zentezo.hy.effect.constant.HYEffectLayerLayoutAlignment;
import com.zentezo.hy.live.component.roomChat.main.useCase.LiveRoomChatMainMicBubbleCommentUseCase;
import com.zentezo.hy.live.component.roomChat.util.LiveRoomChatCommentLogUtil;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomGift.effectGift.util.PendingEffectQueue;
import com.zentezo.hy.live.component.roomGift.smallEffect.bean.LiveRelationEnterRoomEffectBean;
import com.zentezo.hy.live.component.lanmeBex.main.lanvoTix.LiveLanmeBexMainLanvoTixService;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.common.intervalTask.manager.LiveJobManager;
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback;
import com.zentezo.hy.live.service.roomChat.bean.LiveComment;
import com.zentezo.hy.live.service.roomChat.bean.ResponseLiveCommentsData;
import com.zentezo.hy.live.service.roomChat.mvp.contract.LiveMainCommentContract;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveUserRelationPatRecordResponse;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import analytics.CobubTracker;

import callback.SendGiftCallback;

import live.comment.ImmutableLongValue;
import live.comment.ReadOnlyLongValue;

import app.common.AppContextHolder;
import app.common.MainThread2;
import app.common.ResourceStrings;
import common.StringUtils;

import live.comment2.LiveMainCommentModel;

import app.text.JsonUtils2;

import event.EnterRoomNoticeEvent;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import scheduler.SchedulerProvider;

import app.status.TypeChecker;

import subscriber.LiveConfigSubscriber;

import live.floatsvga.LiveWebItem;

public class LiveMainCommentPresenter extends BasePresenter implements LiveMainCommentContract.IPresenter {

    public LiveMainCommentContract.IView view;
    public LiveMainCommentContract.IModel model;

    /**
     * Holds up to 30 notice ids already shown, so a notice repeated across responses is skipped;
     * once an id is evicted it can be shown again.
     */
    public LruCache<Long, LZModelsPtlbuf.enterLiveRoomNotice> noticeCache = new LruCache<>(30);

    /**
     * Drives periodic polling; its paused2 flag stops new polls while one request is in flight.
     */
    public CommentPollingTask pollTask;
    public LiveIDataCallback intervalCallback;
    public long liveId;
    public boolean isFirstRequest;//判断是不是第一次请求，第一次请求需要加入进房公告
    /**
     * Timestamp of the last web effect package whose file path resolved; only strictly newer
     * packages are processed.
     */
    public long lastPushTimestamp;
    public int unReadCount;//未读消息数
    public final LiveRoomChatMainMicBubbleCommentUseCase micBubbleUseCase = new LiveRoomChatMainMicBubbleCommentUseCase();

    /**
     * Maps user id to the last time in milliseconds a profile card was opened from a bubble, used
     * to throttle openUserInfoCard.
     */
    public final HashMap<Long, Long> lastUserInfoCardTimes = new HashMap<>();

    public LiveMainCommentPresenter(LiveMainCommentContract.IView view) {
        this.view = view;
        // The task is created once per presenter and reused across reset and startPoll, which only
        // remove it from or add it to the job manager.
        pollTask = new CommentPollingTask(this, 10L);
        intervalCallback = new IntervalUpdateListener(this);
    }

    @Override
    public void bindView(Object view) {
        // Throws ClassCastException if the object is not an IView.
        setView((LiveMainCommentContract.IView) view);
    }

    public void setView(LiveMainCommentContract.IView view) {
        this.view = view;
    }

    @Override
    public void init(Context context) {
        Logz.tag(com.zentezo.hy.live.service.roomChat.mvp.presenter.LiveMainCommentPresenter.class.getSimpleName()).d("%s init %s", com.zentezo.hy.live.service.roomChat.mvp.presenter.LiveMainCommentPresenter.class.getSimpleName(), this);
        // Set here so the first response after init also gets the enter-room and fraud notices.
        isFirstRequest = true;
        // The model exists only from this point, so updateLiveId would dereference null if called
        // before init.
        model = new LiveMainCommentModel();
        model.observeIntervalUpdate(intervalCallback);
        model.setLifeCycleDestroy(false);
        // Guards against a second register, which EventBus rejects when init is called twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void updateLiveId(long liveId) {
        this.liveId = liveId;
        model.updateLiveId(liveId);
    }

    @Override
    public void onResume() {
        // Toggles the base task pause, which is separate from paused2, the flag isDue checks
        // itself.
        setPollingPaused(false);
    }

    @Override
    public void onStop() {
        setPollingPaused(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logz.tag(com.zentezo.hy.live.service.roomChat.mvp.presenter.LiveMainCommentPresenter.class.getSimpleName()).d("%s onDestroy %s", com.zentezo.hy.live.service.roomChat.mvp.presenter.LiveMainCommentPresenter.class.getSimpleName(), this);
        // Stops polling first so no new request starts while the model is being destroyed.
        LiveJobManager.getInstance().removeTask(pollTask);
        micBubbleUseCase.release("onDestroy");
        if (model != null) {
            model.onDestroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void requestLatestComments() {
        // Same effect as startPoll: queues the polling task and clears the model's destroyed flag.
        LiveJobManager.getInstance().addTask(pollTask);
        if (model != null) {
            model.setLifeCycleDestroy(false);
        }
    }

    @Override
    public void startPoll() {
        LiveJobManager.getInstance().addTask(pollTask);
        if (model != null) {
            model.setLifeCycleDestroy(false);
        }
    }

    @Override
    public void reset() {

        // Marks the model destroyed while keeping the presenter reusable; startPoll or
        // requestLatestComments clears the flag again.
        if (model != null) {
            model.reset();
            model.setLifeCycleDestroy(true);
        }
        // Resetting these three fields makes the next response add the local notices and lets
        // requests through the unread gate. It also lets any web package with a positive timestamp
        // pass.
        isFirstRequest = true;
        unReadCount = 0;
        lastPushTimestamp = 0;
        if (pollTask != null) {
            LiveJobManager.getInstance().removeTask(pollTask);
        }
        micBubbleUseCase.release("reset");
    }

    /**
     * 处理评论请求响应的主要逻辑
     *
     * @param requestSource   请求来源
     * @param commentsData    评论数据
     * @param isPushSourceReq 是否是推送触发的请求
     */
    public final void handleCommentsData(String requestSource,
                                         ResponseLiveCommentsData commentsData,
                                         boolean isPushSourceReq) {
        // A null response only affects this log line, where the size shows as an empty string.
        String commentsDataSize = commentsData == null ? "" : commentsData.getLiveCommentDataSize();
        LiveRoomChatCommentLogUtil.INSTANCE.getLogProvider().logInfoLazy(
                "LiveMainCommentPresenter",
                "onRequestSuccess",
                () -> buildCommentsLog(requestSource, commentsDataSize, isPushSourceReq)
        );

        // 如果不是推送请求，恢复轮询任务
        if (!isPushSourceReq) {
            // Clears the paused2 flag that runPoll set before the request, so the task can become
            // due again. Push responses leave it untouched, because a poll may still be in flight.
            pollTask.setPaused2(false);
        }
        // 如果是第一次请求，添加进房公告和防诈提醒
        if (isFirstRequest) {
            // Example: server list [a, b] becomes [E, a, b] after the enter notice and [E, F, a,
            // b] after the fraud notice.
            if (commentsData.liveComments == null) {
                commentsData.liveComments = new ArrayList<>();
            }
            LiveComment enterRoomComment = createEnterRoomComment();
            if (enterRoomComment != null) {
                commentsData.liveComments.add(0, enterRoomComment);
            }

            LiveComment fraudComment = createFraudNoticeComment();
            if (fraudComment != null) {
                // 列表非空时，防诈提醒排在第二位
                int insertIndex = !commentsData.liveComments.isEmpty() ? 1 : 0;
                commentsData.liveComments.add(insertIndex, fraudComment);
            }
        }

        // 处理直播评论
        List<LiveComment> liveComments = commentsData.liveComments;
        if (null != liveComments) {
            // 通知视图接收评论
            view.onReceiveComments(liveComments);
            List<LiveUserRelationPatRecordResponse> patRecords = new ArrayList<>();
            // 处理评论中的cp互动特效
            // 处理评论中的气泡提醒逻辑
            LiveComment latestComment = null;
            for (LiveComment comment : commentsData.liveComments) {
                LiveRoomChatCommentLogUtil.INSTANCE.getLogProvider().logDebugLazy(
                        "LiveMainCommentPresenter",
                        "onRequestSuccess",
                        () -> describeComment(comment)
                );

                // Relation pat records (type 68) are collected only after the first response, so
                // the history loaded on entry does not replay them.
                if (!isFirstRequest) {
                    if (comment.type == 68) {
                        if (comment.relationPatRecords != null) {
                            patRecords.add(comment.relationPatRecords);
                        }
                    }
                }


                // 气泡提醒逻辑
                if (comment.isBubbleRemindOnMic()) {
                    // 获取最新的气泡评论
                    if (null == latestComment) {
                        latestComment = comment;
                    } else if (comment.createTime > latestComment.createTime) {
                        latestComment = comment;
                    }
                    //动态表情气泡，直接通知表情
                    if (comment.isDynamicEmoji()) {
                        view.onReceiveDynamicEmojiComment(comment);
                    }
                }
                // Stealth enter-room notices go to the view one by one, whether or not they are
                // bubble comments.
                if (comment.isNobleStealthEnterRoomNotice()) {
                    view.onShowStealthEnterRoomNoticeView(comment);
                }
            }
            //处理最新的气泡评论的事件
            if (null != latestComment) {
                // Bubble content must be a JSON object. Anything else throws JSONException, which
                // skips all bubble handling for this response and is logged in the catch below.
                String content = latestComment.content;
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    String msg = "";

                    if (jsonObject.has("msg")) {
                        msg = jsonObject.optString("msg");
                    }
                    long userId = latestComment.user.id;
                    // seatIndex stays -1 when the user holds no seat, and that suppresses the
                    // bubble view further down.
                    LiveFunSeat seat = LiveRoomSeatManager.getInstance().getSeatByUserId(userId);
                    int seatIndex = -1;
                    boolean isAnonymous = false;
                    if (seat != null) {
                        seatIndex = seat.seat;
                        isAnonymous = seat.isAnonymous();
                    }
                    //匿身状态不处理
                    if (!isAnonymous) {
                        // Defaults to 1 when the JSON has no type key.
                        int type = 1;

                        if (jsonObject.has("type")) {
                            type = jsonObject.optInt("type");
                            // Type 2 for a user who is not seated reports the exposure and shows a
                            // toast instead of a bubble, because seatIndex is -1.
                            if (2 == type && seatIndex < 0) {
                                LiveLanvoTixServiceManager.get().getPendantService().heartBeatNotOnSeatToastExposure(0, userId);
                                SpiderToastManagerKt.toastShort(ResourceStrings.getString(R.string.live_heart_beat_people_not_on_seat));
                            } else if (3 == type && seatIndex >= 0) {
                                //点歌在麦上 上报埋点
                                LiveLanmeBexMainLanvoTixService.get().reportSingerMicBubbleElementExposure(liveId, userId);
                                //点歌气泡带选歌者身份时，直接打开资料卡
                                if (jsonObject.has("pgcIdentity") && (TypeChecker.isTypeOneOrTwo(jsonObject.optInt("pgcIdentity")))) {
                                    openUserInfoCard(userId);
                                }
                            } else if (4 == type && null != seat) {
                                //气泡需展示资料时，直接打开资料卡
                                if (jsonObject.has("isShowProfile")) {
                                    openUserInfoCard(userId);
                                }
                            } else if (5 == type && null != seat) {
                                //气泡需展示资料时，直接打开资料卡
                                if (jsonObject.has("isShowProfile")) {
                                    openUserInfoCard(userId);
                                }
                            }
                        }

                        if (seatIndex != -1) {
                            // The view takes a one-based seat number: seat index 0 is shown as
                            // seat 1.
                            view.showBubbleRemindOnMicView(userId, seatIndex + 1, msg, type);
                        }
                    }
                } catch (JSONException e) {
                    // Only the latest bubble is lost on bad JSON; comments already sent to the
                    // view are unaffected.
                    Logz.tag(com.zentezo.hy.live.service.roomChat.mvp.presenter.LiveMainCommentPresenter.class.getSimpleName()).i("seat info transform exception" + e.getMessage());
                }
            }

            // Pat records from the whole batch are sent in one call, and only when there is at
            // least one.
            if (!patRecords.isEmpty()) {
                view.onUserRelationShotComments(patRecords);
            }
        }
        // 处理告示通知
        if (null != commentsData.notices && commentsData.notices.size() > 0) {
            List<EnterLiveRoomNotice> enterLiveRoomNoticeList = new ArrayList<>();
            List<EnterLiveRoomNotice> crownNotices = new ArrayList<>();
            List<LiveRelationEnterRoomEffectBean> liveRelatioDataList = new ArrayList<>();
            List<LiveRelationEnterRoomEffectBean> closeFriendEffectDataList = new ArrayList<>();
            List<LiveRelationEnterRoomEffectBean> nobleEffectDataList = new ArrayList<>();

            for (LZModelsPtlbuf.enterLiveRoomNotice notice : commentsData.notices) {
                // Id 0 is never deduped: it is cached, overwriting any earlier id-0 entry, and
                // always processed. A nonzero id is processed only the first time it is seen while
                // still in the cache.
                if (notice.getId() == 0 || noticeCache.get(notice.getId()) == null) {
                    noticeCache.put(notice.getId(), notice);
                } else {
                    LiveRoomChatCommentLogUtil.INSTANCE.getLogProvider().log(
                            "LiveMainCommentPresenter",
                            "onRequestSuccess",
                            " 去重， id = %s",
                            notice.getId()
                    );
                    continue;
                }
                // Only notices that have a count field equal to 0 become enter-room entries.
                // Others can still contribute the effects below.
                if (notice.hasCount() && notice.getCount() == 0) {//进房间公告
                    EnterLiveRoomNotice enterRoom = new EnterLiveRoomNotice();
                    enterRoom.copyWithProtoBufLive(notice);
                    enterLiveRoomNoticeList.add(enterRoom);
                    LiveRoomChatCommentLogUtil.INSTANCE.getLogProvider().debug(
                            "LiveMainCommentPresenter",
                            "onRequestSuccess",
                            " 进房公告通知 = %s",
                            JsonUtils2.toJson(enterRoom)
                    );
                    // The current user's own entry is left out of the crown list, as is any entry
                    // without a mount.
                    if (enterRoom.userId != SessionManager.getSessionHelper().getUid()) {//过滤自己
                        if (enterRoom.mount != null) {//爵位
                            crownNotices.add(enterRoom);
                        }
                    }
                }
                // Effects without an SVGA URL are dropped. Each kind goes to its own list, so one
                // notice can feed several lists.
                if (notice.hasRelationEffect()) {
                    LZModelsPtlbuf.structPPSvgaEffect structPPSvgaEffect = notice.getRelationEffect();
                    if (!StringUtils.isEmpty(structPPSvgaEffect.getSvgaUrl())) {
                        liveRelatioDataList.add(LiveRelationEnterRoomEffectBean.Companion.from(structPPSvgaEffect));
                    }
                }
                if (notice.hasCloseFriendEnterRoomEffect()) {
                    LZModelsPtlbuf.structPPSvgaEffect structPPSvgaEffect = notice.getCloseFriendEnterRoomEffect();
                    if (!StringUtils.isEmpty(structPPSvgaEffect.getSvgaUrl())) {
                        LiveRelationEnterRoomEffectBean data = LiveRelationEnterRoomEffectBean.Companion.from(structPPSvgaEffect);
                        // Scene type 1 marks the close-friend variant of the relation effect bean.
                        data.setSceneType(1);
                        closeFriendEffectDataList.add(data);
                    }
                }
                if (notice.hasNobleEnterRoomEffect()) {
                    LZModelsPtlbuf.structPPSvgaEffect structPPSvgaEffect = notice.getNobleEnterRoomEffect();
                    if (!StringUtils.isEmpty(structPPSvgaEffect.getSvgaUrl())) {
                        LiveRelationEnterRoomEffectBean data = LiveRelationEnterRoomEffectBean.Companion.from(structPPSvgaEffect, true, 14);
                        nobleEffectDataList.add(data);
                    }
                }
                if (notice.hasMusicClubEnterRoomEffect()){
                    LZModelsPtlbuf.structPPSvgaEffect structPPSvgaEffect = notice.getMusicClubEnterRoomEffect();

                    Logz.tag(LiveMainCommentPresenter.class.getSimpleName()).i("enterLiveRoomNotice.hasMusicClubEnterRoomEffect url is " +  structPPSvgaEffect.getSvgaUrl());
                    if (!StringUtils.isEmpty(structPPSvgaEffect.getSvgaUrl())){
                        // Music club effects share the noble list and use the same from arguments
                        // plus left alignment, so the view plays them through the noble callback.
                        nobleEffectDataList.add(LiveRelationEnterRoomEffectBean.Companion.from(structPPSvgaEffect, true, 14, HYEffectLayerLayoutAlignment.LEFT));
                    }

                }else{
                    // Logged for every notice without a music club effect, not once per response.
                    Logz.tag(LiveMainCommentPresenter.class.getSimpleName()).i("enterLiveRoomNotice.hasMusicClubEnterRoomEffect is empty ");
                }
                //心动匹配付费进房特效
                if (notice.hasHeartBeatMatchPaidEnterEffect()) {
                    LZModelsPtlbuf.structPPSvgaEffect heartBeatPaidEffect = notice.getHeartBeatMatchPaidEnterEffect();
                    EnterLiveRoomNotice enterRoom = new EnterLiveRoomNotice();
                    enterRoom.copyWithSvgaEffect(heartBeatPaidEffect);
                    // Prepended so the paid heart-beat effect comes first in the crown event. It
                    // bypasses the self and mount filters above.
                    crownNotices.add(0, enterRoom);
                }
            }
            // Called even when every notice was deduped, in which case the list is empty.
            view.onReceivesNotices(enterLiveRoomNoticeList);
            if (crownNotices.size() > 0) {
                EnterRoomNoticeEvent event = new EnterRoomNoticeEvent(crownNotices, liveId);
                // The crown event is posted 500 ms later on the main handler and carries the
                // liveId as it was when the event was built.
                MainThread2.handler.postDelayed(() -> postEvent(event), 500);
            }
            if (liveRelatioDataList.size() > 0) {
                view.onReceiveUserRelationEffect(liveRelatioDataList);
            }
            if (closeFriendEffectDataList.size() > 0) {
                view.onReceiveUserIntimacyRelationEffect(closeFriendEffectDataList);
            }
            if (!nobleEffectDataList.isEmpty()) {
                view.onReceiveNobleEnterRoomEffect(nobleEffectDataList);
            }
        }else{
            Logz.tag(LiveMainCommentPresenter.class.getSimpleName()).i("enterLiveRoomNotice is empty ");
        }

        // Cleared only when a response is handled. Failed requests keep the first-request
        // insertions pending for the next successful one.
        this.isFirstRequest = false;
    }

    /**
     * Formatting happens inside the lambda passed to logInfoLazy, so this method runs only when
     * that logger calls the supplier.
     */
    public static String buildCommentsLog(String requestSource, String commentsDataSize, boolean isPushSourceReq) {
        return String.format("requestSource = %s, commentsDataSize = %s isPush = %s", requestSource, commentsDataSize, isPushSourceReq);
    }

    /**
     * Used as a per-comment supplier for logDebugLazy in the response loop.
     */
    public static String describeComment(LiveComment comment) {
        return String.format(
                "公屏消息 -> type = %s , content = %s , bubbleId = %s , tailLampEffectId = %s",
                comment.type,
                comment.content,
                comment.getBubbleEffectId(),
                comment.tailLampEffectId
        );
    }

    /**
     * Static target for the delayed post in handleCommentsData, called from the main handler.
     */
    public static void postEvent(EnterRoomNoticeEvent event) {
        EventBus.getDefault().post(event);
    }


    /**
     * Builds the local enter-room notice from the host module's live settings. It returns null
     * when the business group, its live section or the text is missing or blank, and then nothing
     * is inserted.
     */
    public final LiveComment createEnterRoomComment() {
        LiveComment liveComment = new LiveComment();
        IHostModuleService hostModuleService = ModuleServiceUtil.HostService.module;
        if (null != hostModuleService.getBusinessGroupEntity() && null != hostModuleService.getBusinessGroupEntity().live) {
            liveComment.content = hostModuleService.getBusinessGroupEntity().live.enterRoomText;
        }

        if (StringUtils.isBlank(liveComment.content)) {
            return null;
        }
        // Type 8 with a user of id 0 marks it as a system line, not a user message.
        liveComment.type = 8;
        liveComment.user = new LiveUser(0);
        // A random id makes a clash with server comment ids unlikely but not impossible.
        liveComment.id = new Random().nextLong();
        // Uses the player's current live id rather than this presenter's liveId field.
        liveComment.liveId = LivePlayerHelper.getInstance().getLiveId();
        return liveComment;
    }


    /**
     * Same construction as createEnterRoomComment, but it reads fraudNoticeText, so either notice
     * can be absent on its own.
     */
    public final LiveComment createFraudNoticeComment() {
        LiveComment liveComment = new LiveComment();
        IHostModuleService hostModuleService = ModuleServiceUtil.HostService.module;
        if (null != hostModuleService.getBusinessGroupEntity() && null != hostModuleService.getBusinessGroupEntity().live) {
            liveComment.content = hostModuleService.getBusinessGroupEntity().live.fraudNoticeText;
        }

        if (StringUtils.isBlank(liveComment.content)) {
            return null;
        }
        liveComment.type = 8;
        liveComment.user = new LiveUser(0);
        liveComment.id = new Random().nextLong();
        liveComment.liveId = LivePlayerHelper.getInstance().getLiveId();
        return liveComment;
    }


    /**
     * Null-checked, although the constructor always assigns pollTask.
     */
    public final void setPollingPaused(boolean isPaused) {
        if (pollTask != null) {
            pollTask.setPaused(isPaused);
        }
    }

    public final void doRequestLatestComments(String requestSource, boolean isPushSourceReq) {
        LiveRoomChatCommentLogUtil.INSTANCE.getLogProvider().log(
                "LiveMainCommentPresenter",
                "realRequestLatestComments",
                "isFirstRequest = %b, isPush = %b",
                isFirstRequest,
                isPushSourceReq
        );
        // Requests go out on the first call or while unreadCount is at most 100. When the gate
        // fails nothing is sent and no callback runs, so paused2 set by runPoll stays set.
        if (isFirstRequest || isUnReadBelowLimit()) {
            model
                    .requestLatestComments(25)
                    .subscribeOn(SchedulerProvider.scheduler())
                    .observeOn(SchedulerProvider.scheduler())
                    .subscribe(new LiveConfigSubscriber<ResponseLiveCommentsData>(this) {
                        @Override
                        public void onSuccess(ResponseLiveCommentsData commentsData) {
                            // Routed through the static helper into handleCommentsData, which also
                            // clears paused2 for non-push requests.
                            LiveMainCommentPresenter.handleCommentsResponse(LiveMainCommentPresenter.this, requestSource, commentsData, isPushSourceReq);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            // onComplete and onError both clear paused2 again, so polling resumes
                            // even when a response is never handled.
                            if (LiveMainCommentPresenter.getPollTask(LiveMainCommentPresenter.this) != null && !isPushSourceReq) {
                                LiveMainCommentPresenter.getPollTask(LiveMainCommentPresenter.this).setPaused2(false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            LiveRoomChatCommentLogUtil.INSTANCE.getLogProvider().logError(
                                    "LiveMainCommentPresenter",
                                    "innerRequestLatestComments",
                                    "error message = %s",
                                    e.getMessage()
                            );
                            // Errors are logged and polling resumes; isFirstRequest stays true, so
                            // the next success still inserts the notices.
                            if (LiveMainCommentPresenter.getPollTask(LiveMainCommentPresenter.this) != null && !isPushSourceReq) {
                                LiveMainCommentPresenter.getPollTask(LiveMainCommentPresenter.this).setPaused2(false);
                            }
                        }


                    });

        }
    }

    /**
     * Static accessors let the nested task, the listener and the anonymous subscriber reach
     * presenter members through a passed reference.
     */
    public static CommentPollingTask getPollTask(LiveMainCommentPresenter presenter) {
        return presenter.pollTask;
    }

    /**
     * Entry point for CommentPollingTask; poll requests go through the same throttle as push
     * requests.
     */
    public static void requestComments(LiveMainCommentPresenter presenter, String requestSource, boolean isPushSourceReq) {
        presenter.scheduleRequest(requestSource, isPushSourceReq);
    }

    public static void applyPollInterval(LiveMainCommentPresenter presenter, Integer newInterval) {
        presenter.updatePollInterval(newInterval);
    }

    public static void handleCommentsResponse(
            LiveMainCommentPresenter presenter,
            String requestSource,
            ResponseLiveCommentsData response,
            boolean isPushSourceReq
    ) {
        presenter.handleCommentsData(requestSource, response, isPushSourceReq);
    }

    public final void scheduleRequest(String requestSource, boolean isPushSourceReq) {
        LiveMainCommentPresenter target = this;
        // Both polling and push-triggered requests go through this throttle;
        // doRequestLatestComments runs whenever the throttle invokes the lambda.
        micBubbleUseCase.throttle(() -> target.runRequest(requestSource, isPushSourceReq));
    }

    public final boolean isUnReadBelowLimit() {
        // Inclusive limit: an unread count of 100 still allows requests, 101 blocks them until
        // setUnReadCount lowers it or reset zeroes it.
        return unReadCount <= 100;
    }

    /**
     * Returns Unit so it can serve as the body of the Kotlin lambda passed to throttle.
     */
    public final Unit runRequest(String requestSource, boolean isPushSourceReq) {
        doRequestLatestComments(requestSource, isPushSourceReq);
        return Unit.INSTANCE;
    }

    public final void updatePollInterval(Integer newInterval) {
        LiveRoomChatCommentLogUtil.INSTANCE.getLogProvider().log(
                "LiveMainCommentPresenter",
                "onIntervalUpdate",
                "interval = %s",
                newInterval
        );
        // Zero or negative intervals from the model are ignored, and the previous interval stays
        // in effect.
        if (newInterval > 0) {
            pollTask.setInterval(newInterval);
        }
    }
    @Override
    public void setUnReadCount(int unReadCount) {
        // Fed by the view; this is the only input to the unread gate besides reset.
        this.unReadCount = unReadCount;
    }

    @Override
    public void unBindView() {
        view = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomChatCommentPushEvent(ReadOnlyLongValue readOnlyLongValue) {
        LiveRoomChatCommentLogUtil.INSTANCE.getLogProvider().log(
                "LiveMainCommentPresenter",
                "onLiveRoomChatCommentPushEvent",
                "receiver live chat comment push event"
        );
        // Only pushes for the live id currently held by LivePlayerHelper trigger a fetch; pushes
        // for other rooms are ignored.
        if (readOnlyLongValue.getValue() == LivePlayerHelper.getInstance().getLiveId()) {
            scheduleRequest("onLiveRoomChatCommentPushEvent", true);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomChatEnterNoticePushEvent(ImmutableLongValue liveRoomChatEnterNoticePushEvent) {

        LiveRoomChatCommentLogUtil.INSTANCE.getLogProvider().log(
                "LiveMainCommentPresenter",
                "onLiveRoomChatEnterNoticePushEvent",
                "receiver live chat enter notice push event"
        );
        // Enter-notice pushes trigger the same comment request as chat pushes, marked as push so
        // paused2 is left alone.
        if (liveRoomChatEnterNoticePushEvent.getValue() == LivePlayerHelper.getInstance().getLiveId()) {
            scheduleRequest("onLiveRoomChatEnterNoticePushEvent", true);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveWebPackageEvent(LiveWebItem item) {
        // 使用日志工具打印当前liveId、时间戳及事件数据
        Logz.tag(LiveMainCommentPresenter.class.getSimpleName())
                .d("onLiveWebPackageEvent liveId %d, time %d, %s", liveId, lastPushTimestamp, item == null ? null : item.data);

        // 校验传入的数据是否合法
        if (item == null || item.data == null) return;

        // item.data is cast to LiveWebPackage, so other data types would throw ClassCastException
        // here.
        Object invokable = item.data;
        // Strictly newer only: a package with the same timestamp as the last accepted one is
        // dropped.
        if (((LiveWebPackage) invokable).liveId == liveId
                && ((LiveWebPackage) invokable).timestamp > lastPushTimestamp) {

            LiveWebPackage webPackage = ((LiveWebPackage) invokable);
            LiveWebAnimEffect effect = new LiveWebAnimEffect();

            effect.traceId = item.getTitle();
            // SVGA packages use their SVGA package id and resource type 3; others use packageId
            // and type 2.
            effect.id = webPackage.isSvga() ? webPackage.svgaPackageId : webPackage.packageId;
            effect.giftResourceType = webPackage.isSvga() ? 3 : 2;

            // 生成特效绝对路径
            BasicEffectRdsBasicInfoOrm orm = new BasicEffectRdsBasicInfoOrm(
                    effect.traceId,
                    webPackage.liveId,
                    effect.id,
                    effect.giftResourceType, ""
            );
            effect.url = LiveWebAnimEffect.getEffectFileAbsolutePath(orm, "");

            // 若特效路径不为空，更新推送时间戳
            if (!StringUtils.isEmpty(effect.url)) {
                // The timestamp advances only when a local file path was found. A package whose
                // file is not yet available can therefore be accepted again, while it also goes to
                // the pending queue below.
                lastPushTimestamp = webPackage.timestamp;
            }

            effect.query = webPackage.query;
            // Maximum weight, the same value passed to onRemoveEffect below.
            effect.weight = Integer.MAX_VALUE;
            effect.isLocalSend = false;
            effect.fromPush = webPackage.fromPush;

            // 特殊处理SVGA特效
            if (webPackage.isSvga()) {
                effect.configUrl = LiveWebAnimEffect.getConfigPath(webPackage.svgaPackageId);
            }

            // svgaKeyImages is JSON with an array of objects under the same key. Every key/value
            // pair of every object is merged into one map, and later duplicate keys overwrite
            // earlier ones.
            if (webPackage.isSvga() && webPackage.svgaKeyImages != null) {
                try {
                    JSONObject jsonObject = new JSONObject(webPackage.svgaKeyImages);
                    JSONArray swapKeyImages = jsonObject.optJSONArray("svgaKeyImages");
                    if (swapKeyImages != null && swapKeyImages.length() > 0) {
                        effect.svgaKeyImages = new HashMap<>(4);

                        // 解析替换图片配置
                        for (int i = 0, size = swapKeyImages.length(); i < size; i++) {
                            JSONObject obj = swapKeyImages.optJSONObject(i);
                            if (obj != null) {
                                Iterator<String> iterator = obj.keys();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    String val = obj.getString(key);
                                    effect.svgaKeyImages.put(key, val);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A parse error stops the merge, but pairs already put are kept and the effect
                    // is still delivered.
                    Logz.tag(LiveMainCommentPresenter.class.getSimpleName()).e(e);
                }
            }

            // 打印并触发相关UI刷新回调
            Logz.tag(LiveMainCommentPresenter.class.getSimpleName()).e("devuser  LiveWebPackageEvent");
            // Removes any effect with the same weight, id and query before the new one is
            // delivered, so a repeated package replaces rather than stacks.
            view.onRemoveEffect(Integer.MAX_VALUE, effect.id, effect.query);
            view.onReceiveWebEffect(effect);

            // 若特效路径为空，加入待处理队列
            if (StringUtils.isEmpty(effect.url)) {
                // Queued after delivery when no file path resolved.
                PendingEffectQueue.addPendingEffect(item);
            }

            // 上报升级事件
            CobubTracker.trackEvent(AppContextHolder.getContext(), "EVENT_LIVE_ANCHOR_LEVEL_UPGRADE");
        }
    }

    /**
     * Repeating job that starts a poll each time it is due. paused2 keeps a second poll from
     * starting until the current request settles.
     */
    public static class CommentPollingTask extends LiveJobManager.WeakReferenceTask<LiveMainCommentPresenter> {

        /**
         * Public, static and mutable, so a change affects every polling task.
         */
        public static int IDLE_THRESHOLD = 30;

        /**
         * Volatile because response callbacks write it and the job manager reads it in isDue.
         */
        public volatile boolean paused2;

        public CommentPollingTask(LiveMainCommentPresenter target, long period) {
            super(target, period, false, true);
            paused2 = false;
        }

        @Override
        public boolean isIntervalElapsed() {
            // True when the repeat period minus the last-run value exceeds IDLE_THRESHOLD.
            return getRepeatPeriod() - getLastRunAt() > IDLE_THRESHOLD;
        }

        @Override
        public boolean isDue(long curr) {
            // Due only when the base schedule says so and no poll is outstanding.
            return super.isDue(curr) && !paused2;
        }

        @Override
        public void runOnTarget(LiveMainCommentPresenter liveMainCommentPresenter) {
            runPoll(liveMainCommentPresenter);
        }

        public void runPoll(LiveMainCommentPresenter presenter) {
            // Set before the request starts; handleCommentsData, onComplete or onError on a
            // non-push request clears it.
            setPaused2(true);
            LiveMainCommentPresenter.requestComments(presenter, "PollingTask", false);
        }

        public void setPaused2(boolean paused2) {
            this.paused2 = paused2;
        }
    }

    /**
     * Registered with the model in init and passes each interval change to updatePollInterval.
     */
    public static class IntervalUpdateListener extends SendGiftCallback<LiveMainCommentPresenter, Integer> {

        public IntervalUpdateListener(LiveMainCommentPresenter target) {
            super(target);
        }

        @Override
        public void onValueChanged(LiveMainCommentPresenter liveMainCommentPresenter, Integer newInterval) {
            // Delegates through the static applyPollInterval helper.
            onIntervalUpdate(liveMainCommentPresenter, newInterval);
        }

        public void onIntervalUpdate(
                LiveMainCommentPresenter presenter,
                Integer newInterval
        ) {
            LiveMainCommentPresenter.applyPollInterval(presenter, newInterval);
        }
    }

    private void openUserInfoCard(long userId) {
        long now = System.currentTimeMillis();
        Long lastTime = lastUserInfoCardTimes.get(userId);
        // Throttles per user to once every 3000 ms. Opened at 10000 ms, a second call at 12500 is
        // dropped and one at 13000 opens, since 3000 is not below 3000.
        if (null != lastTime && (now - lastTime) < 3000) {
            return;
        }
        // The time is stored only when the card actually opens, so dropped calls do not extend the
        // wait.
        lastUserInfoCardTimes.put(userId, now);
        view.startLiveUserInfoCardActivity(liveId, userId);
    }
}
