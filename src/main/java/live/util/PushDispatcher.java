/*
 * Routes binary live-room push payloads into the app: each entry point parses a protobuf message
 * from raw bytes, then either posts a wrapped event on the default EventBus or calls a singleton
 * manager directly. handlePushData is the central switch keyed by an integer type.
 * dispatchPushData is its public entry point, and onPushLiveGeneralData also re-enters through it:
 * that method unzips a nested payload on the IO scheduler and then dispatches the inner bytes on
 * the main thread. onPushLiveDataUpdate, onPushMyRole and onPushMyStatus handle their own sync
 * messages outside that switch. No state is kept here beyond the log tag, and the parse failures
 * each method catches are logged rather than rethrown.
 */
package live.util;

import com.google.protobuf.InvalidProtocolBufferException;
import com.zentezo.hy.basic.effect.manager.BasicTraceEffectManager;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.temp.live.bean.LiveFloatSvgaData;
import com.zentezo.hy.basic.temp.live.bean.LiveGeneralData;
import com.zentezo.hy.basic.temp.live.bean.LiveWebPackage;
import com.zentezo.hy.basic.temp.user.bean.UserRole;
import com.zentezo.hy.basic.utils.BasicLiveStateUtils;
import com.zentezo.hy.live.component.common.bean.CallChannel;
import com.zentezo.hy.live.component.common.bean.LivePushAction;
import com.zentezo.hy.live.component.common.bean.UserStatus;
import com.zentezo.hy.live.component.roomChat.bean.LiveFloatCommentWidgetInfo;
import com.zentezo.hy.live.component.roomChat.musicClub.event.LiveRoomChatMusicClubJoinSuccessEvent;
import com.zentezo.hy.live.component.roomChat.topComment.event.LiveRoomChatTopCommentUpdateEvent;
import com.zentezo.hy.live.component.roomChat.topComment.util.LiveRoomChatTopCommentLogUtil;
import com.zentezo.hy.live.component.roomChat.util.LiveRoomChatCommentLogUtil;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveDataManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomGift.effectGift.rds.manager.LiveRdsEffectManager;
import com.zentezo.hy.live.component.roomInfo.activityScene.util.LiveRoomInfoActivitySceneLogUtil;
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.manager.LiveRoomOperationCrossRoomPKPollingManager;
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.util.LiveRoomOperationCrossRoomPKLogUtil;
import com.zentezo.hy.live.component.roomPendant.bean.LiveFloatBubble;
import com.zentezo.hy.live.component.roomPendant.bean.LiveRoomFloatWidgetInfo;
import com.zentezo.hy.live.component.roomPendant.luckyBag.event.LiveRoomPendantLuckyBagDataRefreshEvent;
import com.zentezo.hy.live.component.roomPendant.luckyBag.util.LiveRoomPendantLuckyBagLogUtil;
import com.zentezo.hy.live.component.lanmeBex.countDownTool.pullPush.manager.LiveLanmeBexCountDownToolPushPullManger;
import com.zentezo.hy.live.component.lanmeBex.cp.utils.LiveCpRoomLogUtil;
import com.zentezo.hy.live.component.lanmeBex.crossRoomPK.event.LiveLanmeBexCrossRoomPKFirstSendGiftEvent;
import com.zentezo.hy.live.component.lanmeBex.realTimeLyric.bean.LiveLanmeBexRealTimeLyricPushBean;
import com.zentezo.hy.live.component.lanmeBex.realTimeLyric.manager.LiveLanmeBexRealTimeLyricDataManager;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingConfigManager;
import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVotePushInfoBizModel;
import com.zentezo.hy.live.component.lanmeBex.vote.util.LiveLanmeBexVoteLogUtil;
import com.zentezo.hy.live.service.roomChat.bean.LiveComment;
import com.zentezo.hy.live.service.roomCp.bean.LiveCpRoomInfo;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaPollingManager;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSwitch;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunWaitingUsersBean;
import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.protocol.LZUserSyncPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import event.ActivitySceneChangeEvent;

import live.analytics.LiveEnterTracker;

import live.seating.model.LiveLanmeBexMusicPersonalBubbleEvent;

import live.comment.ImmutableLongValue;
import live.comment.LiveCommentHolder;
import live.comment.ReadOnlyLongValue;

import app.common.Logger2;
import com.dorvinia.cylavik.sdk.platformtools.DebugConfig;

import translator.CpLiveIllustrateTranslator;

import liveroom.RoomInfoHolder;

import app.mitevia.TimedLabel;

import logging.LogHelper;

import gift.LiveGiftEffectEvent;

import event.GiftRedFlagEvent;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.text.JsonUtils2;

import live.event.LivePromptEvent;
import live.event.LiveStatusEvent;

import scheduler.SchedulerProvider;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;

import role.UserRoleManager;

import live.floatsvga.ExitRoomEvent;
import live.floatsvga.LiveFloatSvgaItem;
import live.floatsvga.LiveWebItem;

import schedulers.IoSchedulers;

import longvalue.LongHolder;

import live.seating.LiveBondWrapper;
import live.seating.LiveFunDataWrapper;
import live.seating.LiveFunSwitchWrapper;
import live.seating.LiveFunWaitingUsersWrapper;

import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;

import app.user2.StatusManager;

import app.seating.SeatingVotePushHolder;

/**
 * Holds only static methods and no instance state, so callers invoke the handlers through the
 * class name.
 */
public class PushDispatcher {

    /**
     * Log tag shared by every method. Several messages also pass it as their first format
     * argument, so changing it changes both the tag and the logged text.
     */
    public static final String TAG = "h";


    /**
     * 推送的数据
     */
    public static void dispatchPushData(int type, byte[] pushData) {
        // Delegates unchanged to handlePushData. onPushLiveGeneralData calls this after unpacking,
        // so direct pushes and gzip-wrapped pushes end in the same switch.
        handlePushData(type, pushData);
    }

    /**
     * Parses pushData according to type and fans the result out. Most cases post one event object
     * on the default EventBus, and some call a manager singleton instead. Types 6, 9, 27, 37, 45
     * and 47 never read the bytes, because the type code alone is the signal. Unknown types fall
     * through to default and are dropped.
     */
    public static void handlePushData(int type, byte[] pushData) {
        // Logged before any parsing, so malformed or unknown types still leave a trace with their
        // type code.
        Logz.tag(TAG).i("%s pusEventBusData, type %d", TAG, type);
        // One try covers the whole switch. A parse failure or runtime exception stops its case at
        // the failing step, is logged by the catch below, and never reaches the caller. Steps the
        // case already completed, such as an event posted before a later log call, are not undone.
        try {
            switch (type) {
                case 1: {
                    //欢玩模式数据
                    LZModelsPtlbuf.liveFunData liveFunData = LZModelsPtlbuf.liveFunData.parseFrom(pushData);
                    // A liveId of zero or less drops the entire fun-data payload, including the
                    // switch event.
                    if (liveFunData != null && liveFunData.getLiveId() > 0) {
                        // The switch sub-message is optional. When it is absent, only the full
                        // data wrapper is posted.
                        if (liveFunData.hasFunSwitch()) {
                            LiveFunSwitch liveFunSwitch = LiveFunSwitch.from(liveFunData.getFunSwitch());
                            if (liveFunSwitch != null) {
                                // The liveId is copied from the outer message onto the converted
                                // switch before it is posted.
                                liveFunSwitch.liveId = liveFunData.getLiveId();
                                Logz.tag(TAG).i("FunModeBonus - SyncWrapDispatcher 收到推送 funSwitch = %s", liveFunSwitch.toString());
                                EventBus.getDefault().post(new LiveFunSwitchWrapper(liveFunSwitch));
                            }
                        }
                        // The full JSON dump is built only when DebugConfig.enabled is set, so
                        // normal runs skip the conversion cost.
                        if (DebugConfig.enabled) {
                            Logz.tag("seat-funLineData").d("%s pusEventBusData, FUN_DATA, data: %s", TAG, JsonUtils2.toJson(liveFunData));
                        }
                        // The full data is posted whether or not a switch was present, and always
                        // after the switch event when there is one.
                        EventBus.getDefault().post(new LiveFunDataWrapper(liveFunData));
                        // Only in the jockey or listen mini state is the data also handed straight
                        // to LiveDataManager. In every other state, the wrapper event is the only
                        // thing that carries it.
                        if (BasicLiveStateUtils.Companion.isJockeyMiniState()||BasicLiveStateUtils.Companion.isListenMiniState()) {
                            LiveDataManager.getInstance().handleFunDataPush(liveFunData);
                        }
                    }
                    break;
                }
                case 2: {
                    //欢玩排麦列表
                    LiveFunWaitingUsersBean liveFunWaitingUsersWrapperBean = LiveFunWaitingUsersBean.from(LZModelsPtlbuf.liveFunWaitingUsers.parseFrom(pushData));
                    // The wrapper is posted only when updateWaitingUsers returns true. When it
                    // returns false, the converted list is dropped and no event goes out.
                    if (LiveRoomSeatManager.getInstance().updateWaitingUsers(liveFunWaitingUsersWrapperBean)) {
                        EventBus.getDefault().post(new LiveFunWaitingUsersWrapper(liveFunWaitingUsersWrapperBean));
                    }
                    break;
                }
                case 3: {
                    //礼物特效推送
                    LZModelsPtlbuf.liveGiftEffects liveGiftEffects = LZModelsPtlbuf.liveGiftEffects.parseFrom(pushData);
                    Logz.tag(TAG).i("receive gift effect");
                    // Only the effects list is forwarded. The other fields of the parsed message
                    // are not used here.
                    EventBus.getDefault().post(new LiveGiftEffectEvent(liveGiftEffects.getEffectsList()));
                    break;
                }
                case 4: {
                    //礼物特效
                    LZModelsPtlbuf.liveWebPackage result = LZModelsPtlbuf.liveWebPackage.parseFrom(pushData);
                    // One trace id is created per package and shared by both effect receivers and
                    // the posted item, so all three paths can be correlated for this single push.
                    String effectTraceId = ModuleServiceUtil.HYEffectService.service.createGiftEffectTraceId();
                    LiveRdsEffectManager.get().getReceiverEffectContract().onReceiveEffect(effectTraceId, result.getLiveId(), result);
                    BasicTraceEffectManager.get().getReceiverEffect().onReceiveEffect(effectTraceId, true, result);
                    // The package is converted to the app bean with fromPush and posted only after
                    // both effect managers have been notified.
                    EventBus.getDefault().post(new LiveWebItem(effectTraceId, LiveWebPackage.fromPush(result)));
                    break;
                }
                case 5:
                    //推送的提示
                    LZModelsPtlbuf.livePrompt livePrompt = LZModelsPtlbuf.livePrompt.parseFrom(pushData);
                    Logz.tag(TAG).d("%s pusEventBusData, prompt", TAG);
                    // The parsed prompt message is forwarded as is, inside LivePromptEvent.
                    EventBus.getDefault().post(new LivePromptEvent(livePrompt));
                    break;
                case 6:
                    //PK推送的消息
                    Logz.tag(TAG).d("%s pusEventBusData, LivePkMsg", TAG);
                    // The payload is neither parsed nor forwarded; this type is only logged.
                    break;
                case 9:
                    // Here the message's first format argument is a fixed string, not TAG.
                    Logz.tag(TAG).d("%s pusEventBusData, LIVE_GIFT_UPDATE", "handleWrapDispatcher");
                    // The payload is not read. The type code alone posts the red-flag event with
                    // true.
                    EventBus.getDefault().post(new GiftRedFlagEvent(true));
                    break;
                case 18:
                    //被踢出房间消息
                    LZModelsPtlbuf.liveUserKickedMsg liveUserKickedMsg = LZModelsPtlbuf.liveUserKickedMsg.parseFrom(pushData);
                    // A message missing either the user id or the live id is ignored before any
                    // comparison is made.
                    if (liveUserKickedMsg != null && liveUserKickedMsg.hasUserId() && liveUserKickedMsg.hasLiveId()) {
                        long iUserId = SessionManager.getSessionHelper().getUid();
                        long liveId = LivePlayerHelper.getInstance().getLiveId();
                        // Exit is triggered only when the kick targets this session's user in the
                        // room currently held by LivePlayerHelper. Kicks for other users or rooms are
                        // ignored.
                        if (iUserId == liveUserKickedMsg.getUserId() && liveId == liveUserKickedMsg.getLiveId()) {
                            //判断是否是自己被踢出
                            Logz.i("自己被踢出了");
                            ExitRoomEvent mEvent = new ExitRoomEvent();
                            EventBus.getDefault().post(mEvent);
                        }
                    }
                    break;
                case 23: {
                    //评论消息
                    LZModelsPtlbuf.liveComment liveComment = LZModelsPtlbuf.liveComment.parseFrom(pushData);
                    if (liveComment != null) {
                        // The LiveComment is built from the protobuf message and wrapped in
                        // LiveCommentHolder before posting.
                        EventBus.getDefault().post(new LiveCommentHolder(new LiveComment(liveComment)));
                    }
                    break;
                }
                case 24: {
                    LZModelsPtlbuf.svgaData svgaData = LZModelsPtlbuf.svgaData.parseFrom(pushData);
                    Logz.i("pusEventBusData, LIVE_FLOAT_SVGA");
                    if (svgaData != null) {
                        // LiveFloatSvgaData.parseFrom takes the already parsed message, not bytes,
                        // and its result is posted wrapped in LiveFloatSvgaItem.
                        EventBus.getDefault().post(new LiveFloatSvgaItem(LiveFloatSvgaData.parseFrom(svgaData)));
                    }
                    break;
                }
                case 25: {
                    //相亲陪聊-推送接收特效
                    LogHelper.logger.log("push live dating effect，push type=" + type);
                    ZalneRaBusiness.datingEffectPush datingEffectPush = ZalneRaBusiness.datingEffectPush.parseFrom(pushData);
                    if (datingEffectPush != null) {
                        // The parsed effect message is never read. A successful parse only
                        // triggers runPollTask, the same call that type 27 makes without parsing
                        // anything.
                        MiteViaPollingManager.get().runPollTask();
                    }
                    break;
                }
                case 26: {
                    //相亲陪聊-推送选中用户离开
                    LogHelper.logger.log("push live dating selected user leave，push type=" + type);
                    LZModelsPtlbuf.simpleUser simpleUser = LZModelsPtlbuf.simpleUser.parseFrom(pushData);
                    if (simpleUser != null) {
                        // Only the user id and name are kept on the posted label.
                        EventBus.getDefault().post(new TimedLabel(simpleUser.getUserId(), simpleUser.getName()));
                    }
                    break;
                }
                case 27: {
                    //相亲陪聊-推送当前特效轮询倒计时结束,不带数据
                    LogHelper.logger.log("push live dating countdown current end，push type=" + type);
                    // The payload is not parsed at all. This reaches the same runPollTask as type
                    // 25.
                    MiteViaPollingManager.get().runPollTask();
                    break;
                }
                case 28: {
                    LZModelsPtlbuf.structLiveBond structLiveBond = LZModelsPtlbuf.structLiveBond.parseFrom(pushData);
                    // Unlike type 1, the JSON conversion for this log runs on every push, whatever
                    // the DebugConfig setting.
                    Logz.tag("seat-funLineData").i("push liveFunLineData, structLiveBond=%s", JsonUtils2.toJson(structLiveBond));
                    EventBus.getDefault().post(new LiveBondWrapper(structLiveBond));
                    break;
                }
                case 29:
                    //浮层小部件
                    LZModelsPtlbuf.structRoomFloatWidget structRoomFloatWidget = LZModelsPtlbuf.structRoomFloatWidget.parseFrom(pushData);
                    // The result of the bean's static parse is posted directly, without a wrapper.
                    EventBus.getDefault().post(LiveRoomFloatWidgetInfo.parse(structRoomFloatWidget));
                    break;
                case 30:
                    //浮层气泡
                    ZalneRaBusiness.structFloatBubble structFloatBubble = ZalneRaBusiness.structFloatBubble.parseFrom(pushData);
                    // Parsed with the ZalneRaBusiness message class, like type 25, rather than
                    // LZModelsPtlbuf. The bean result is posted unwrapped.
                    EventBus.getDefault().post(LiveFloatBubble.parse(structFloatBubble));
                    break;
                case 31:
                    //cp 房间信息推送
                    LZModelsPtlbuf.structCpLiveInfo structCpLiveInfo = LZModelsPtlbuf.structCpLiveInfo.parseFrom(pushData);
                    // The translator runs before logging, so both log lines below show the
                    // app-side room info, not the raw message.
                    LiveCpRoomInfo liveCpRoomInfo = CpLiveIllustrateTranslator.instance.toCpRoomInfo(structCpLiveInfo);
                    LiveCpRoomLogUtil.Companion.get().logDebugWithArgs("push cpLiveInfo, liveCpRoomInfo=%s", JsonUtils2.toJson(liveCpRoomInfo));
                    // The same JSON string is built a second time for this logger.
                    Logz.tag("LiveCpRoomLog").i("push cpLiveInfo, liveCpRoomInfo=%s", JsonUtils2.toJson(liveCpRoomInfo));
                    EventBus.getDefault().post(new RoomInfoHolder(liveCpRoomInfo));
                    break;
                case 32:
                    // 评论浮层小部件
                    LZModelsPtlbuf.structFloatCommentWidget structFloatCommentWidget = LZModelsPtlbuf.structFloatCommentWidget.parseFrom(pushData);
                    // As with type 29, the parsed bean is posted directly.
                    EventBus.getDefault().post(LiveFloatCommentWidgetInfo.parse(structFloatCommentWidget));
                    break;
                case 33:
                    // 直播间推送动作
                    LivePushAction livePushAction = LivePushAction.parse(LZModelsPtlbuf.structLivePushAction.parseFrom(pushData));
                    EventBus.getDefault().post(livePushAction);
                    // Tracking runs after the post and uses the parsed action's liveId and action.
                    // A failure in the post therefore skips tracking.
                    LiveEnterTracker.trackTacitPush(livePushAction.getLiveId(), livePushAction.getAction());
                    break;
                case 34:
                    //投票推送
                    LiveLanmeBexVoteLogUtil.INSTANCE.getVoting().log(TAG, "pusEventBusData", "=======================================================");
                    LZModelsPtlbuf.liveVotePushInfo liveVotePushInfo = LZModelsPtlbuf.liveVotePushInfo.parseFrom(pushData);
                    LiveLanmeBexVotePushInfoBizModel voteInfoBizModel = LiveLanmeBexVotePushInfoBizModel.Companion.from(liveVotePushInfo);
                    LiveLanmeBexVoteLogUtil.INSTANCE.getVoting().log(TAG, "pusEventBusData", "vote push data = %s", JsonUtils2.toJson(voteInfoBizModel));
                    // The converted biz model, not the raw protobuf message, is what gets wrapped
                    // and posted.
                    EventBus.getDefault().post(new SeatingVotePushHolder(voteInfoBizModel));
                    break;

                case 35:
                    //直播间评论推送
                    LZModelsPtlbuf.liveCommentPushInfo liveCommentPushInfo = LZModelsPtlbuf.liveCommentPushInfo.parseFrom(pushData);
                    LiveRoomChatCommentLogUtil.INSTANCE.getLogProvider().log(TAG, "pusEventBusData", "live_push_comment_info， liveId = %s", liveCommentPushInfo.getLiveId());
                    // Only the liveId is forwarded, wrapped in ReadOnlyLongValue. Type 36 also
                    // carries a single long, so subscribers tell the two apart only by wrapper
                    // class.
                    EventBus.getDefault().post(new ReadOnlyLongValue(liveCommentPushInfo.getLiveId()));
                    break;
                case 36:
                    //直播间进房推送
                    LZModelsPtlbuf.liveEnterNoticePushInfo liveEnterNoticePushInfo = LZModelsPtlbuf.liveEnterNoticePushInfo.parseFrom(pushData);
                    LiveRoomChatCommentLogUtil.INSTANCE.getLogProvider().log(TAG, "pusEventBusData", "live_push_enter_notice_info， liveId = %s", liveEnterNoticePushInfo.getLiveId());
                    // Same shape as type 35, but wrapped in ImmutableLongValue.
                    EventBus.getDefault().post(new ImmutableLongValue(liveEnterNoticePushInfo.getLiveId()));
                    break;
                case 37:
                    //PK 轮询推送
                    LiveRoomOperationCrossRoomPKLogUtil.INSTANCE.getLogProvider().log(TAG, "pusEventBusData", "PK 轮询推送");
                    // No payload is read. The type triggers an immediate PK poll instead.
                    LiveRoomOperationCrossRoomPKPollingManager.get().runPollingTaskAtOnce();
                    break;
                case 38:
                    //直播间频道信息变更推送
                    LZModelsPtlbuf.CallChannel callChannel = LZModelsPtlbuf.CallChannel.parseFrom(pushData);
                    if (null != callChannel) {
                        CallChannel liveCallChannel = new CallChannel(callChannel);
                        // The string argument labels the source of this channel change for
                        // LiveEngineManager.
                        LiveEngineManager.INSTANCE.setCallChannel(liveCallChannel, "频道信息变更推送");
                    }
                    break;
                case 39:
                    //活动现场信息发生变更
                    LZLiveBusinessPtlbuf.LiveActivityScenePushInfo liveActivityScenePushInfo = LZLiveBusinessPtlbuf.LiveActivityScenePushInfo.parseFrom(pushData);
                    LiveRoomInfoActivitySceneLogUtil.INSTANCE.getActivitySceneLogProvider().log(TAG, "pusEventBusData", "活动现场详情数据发生变更 liveId = %s", liveActivityScenePushInfo.getLiveId());
                    // Types 39 and 40 parse the same message class and forward only its liveId.
                    // They differ in the posted class, ActivitySceneChangeEvent here and
                    // LongHolder below.
                    EventBus.getDefault().post(new ActivitySceneChangeEvent(liveActivityScenePushInfo.getLiveId()));
                    break;
                case 40:
                    //活动现场环节发生变更
                    LZLiveBusinessPtlbuf.LiveActivityScenePushInfo activityScenePushInfo = LZLiveBusinessPtlbuf.LiveActivityScenePushInfo.parseFrom(pushData);
                    LiveRoomInfoActivitySceneLogUtil.INSTANCE.getActivitySceneLogProvider().log(TAG, "pusEventBusData", "活动现场环节发生变更 liveId = %s", activityScenePushInfo.getLiveId());
                    // LongHolder is how subscribers recognise the stage-change variant of the
                    // activity-scene push.
                    EventBus.getDefault().post(new LongHolder(activityScenePushInfo.getLiveId()));
                    break;
                case 41:
                    //倒计时工具推送
                    LiveLanmeBexCountDownToolPushPullManger.Companion.get().dispatchPushBytes(type, pushData);
                    break;
                case 42:
                    //福袋信息推送
                    LZLiveBusinessPtlbuf.LuckBagPushInfo result = LZLiveBusinessPtlbuf.LuckBagPushInfo.parseFrom(pushData);
                    // The refresh event is posted before the log call, so a failure while logging
                    // cannot stop it.
                    LiveRoomPendantLuckyBagDataRefreshEvent.Companion.post(result.getLiveId(), result.getLuckyBagId());
                    LiveRoomPendantLuckyBagLogUtil.INSTANCE.getLogProvider().log(TAG, "pusEventBusData", "福袋互动工具推送 liveId = %s luckyBagId = %s", result.getLiveId(), result.getLuckyBagId());
                    break;
                case 43:
                    //跨房首次点送礼
                    LiveRoomOperationCrossRoomPKLogUtil.INSTANCE.getLogProvider().log(TAG, "pusEventBusData", "跨房Pk首次送礼推送");
                    LZModelsPtlbuf.crossRoomGiftChallenge crossRoomGiftChallenge = LZModelsPtlbuf.crossRoomGiftChallenge.parseFrom(pushData);
                    long challengeLiveId = crossRoomGiftChallenge.getLiveId();
                    // Only the challenge's liveId is forwarded to the first-gift event.
                    LiveLanmeBexCrossRoomPKFirstSendGiftEvent.post(challengeLiveId);
                    break;
                case 44:
                    LZModelsPtlbuf.LiveTopComment topComment = LZModelsPtlbuf.LiveTopComment.parseFrom(pushData);
                    // The whole parsed message is posted. Logging follows with its liveId and
                    // status.
                    LiveRoomChatTopCommentUpdateEvent.Companion.post(topComment);
                    LiveRoomChatTopCommentLogUtil.INSTANCE.logProvider().log(TAG,"pusEventBusData", "置顶图文收到 liveId = %s, status = %s",topComment.getLiveId(),topComment.getStatus());
                    break;
                case 45:
                    //音乐房加入完成
                    LiveRoomChatMusicClubJoinSuccessEvent.post();
                    break;
                // The payload is parsed, converted with from, and handed straight to the lyric
                // data manager. No EventBus event is posted for this type.
                case 46:
                    //实时歌词数据更新
                    LiveLanmeBexRealTimeLyricDataManager.Companion.get().handlePushData(
                            LiveLanmeBexRealTimeLyricPushBean.Companion.from(
                                    LZModelsPtlbuf.RealTimeLyricData.parseFrom(pushData)
                            )
                    );
                    break;
                case 47:
                    // 房间轮唱配置更新
                    LiveLanmeBexRoundSingingConfigManager.Companion.get().fetchRoundSingingConfig();
                    break;
                case 48:
                    // 音乐房个性化气泡
                    LZModelsPtlbuf.liveMusicPersonalBubbleInfo liveMusicPersonalBubbleInfo = LZModelsPtlbuf.liveMusicPersonalBubbleInfo.parseFrom(pushData);
                    // Three fields are copied into the event: liveID, type and bubble text.
                    EventBus.getDefault().post(new LiveLanmeBexMusicPersonalBubbleEvent(liveMusicPersonalBubbleInfo.getLiveID(), liveMusicPersonalBubbleInfo.getType(), liveMusicPersonalBubbleInfo.getBubbleText()));
                    break;
                default:
                    // Unknown types leave no trace beyond the log line at the top of the method.
                    break;
            }
        } catch (Exception e) {
            // Only logs the exception, so the caller never sees a parse or dispatch failure.
            Logz.tag(TAG).e(e);
        }
    }

    /**
     * 直播状态改变推送
     */
    public static void onPushLiveDataUpdate(byte[] pushData) {
        try {
            // Parse failures and runtime errors are both caught below and only logged.
            LZUserSyncPtlbuf.pushLiveDataUpdate pushLiveDataUpdate = LZUserSyncPtlbuf.pushLiveDataUpdate.parseFrom(pushData);
            if (pushLiveDataUpdate == null) {
                return;
            }
            // The id must be present and equal to LivePlayerHelper's current liveId. Otherwise
            // nothing is posted.
            if (pushLiveDataUpdate.hasLiveId() && pushLiveDataUpdate.getLiveId() == LivePlayerHelper.getInstance().getLiveId()) {
                //只对当前房间的状态变化做处理
                LiveStatusEvent liveStatusEvent = new LiveStatusEvent();
                // Only liveId is set on the event; no other part of the update is copied onto it.
                liveStatusEvent.liveId = pushLiveDataUpdate.getLiveId();
                EventBus.getDefault().post(liveStatusEvent);
            }
        } catch (Exception e) {
            Logz.tag(TAG).e(e);
        }
    }

    /**
     * Unwraps a general-data push. The outer message is parsed on the calling thread, the nested
     * gzip payload is decompressed on the IO scheduler, and the result goes to dispatchPushData on
     * the main thread.
     */
    public static void onPushLiveGeneralData(byte[] bytes) {
        try {
            // Parsed synchronously, so a malformed outer message lands in the catch below and no
            // Observable is created.
            LZUserSyncPtlbuf.pushLiveGeneralData pushData = LZUserSyncPtlbuf.pushLiveGeneralData.parseFrom(bytes);
            Observable.create(new ObservableOnSubscribe<LiveGeneralData>() {
                @Override
                public void subscribe(ObservableEmitter<LiveGeneralData> e) {
                    // Runs on the IO scheduler because of subscribeOn. It emits exactly one
                    // unzipped item and then completes.
                    e.onNext(LiveGeneralData.getUnGzipData(pushData.getLiveGeneralData()));
                    e.onComplete();
                }
            }).subscribeOn(IoSchedulers.io())
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe(new BaseSubscriber<LiveGeneralData>() {

                        // BaseSubscriber's success callback receives the single unzipped item on
                        // the main thread, because of observeOn.
                        @Override
                        public void onSuccess(LiveGeneralData data) {
                            handleData(data);
                        }

                        public void handleData(LiveGeneralData data) {
                            // Returns quietly when the unzipped object or its inner data field is
                            // null, so nothing is dispatched in that case.
                            if (data == null || pushData == null || data.data == null) {
                                return;
                            }
                            // The type comes from the outer message, while the bytes come from the
                            // inner data, re-serialized with toByteArray. handlePushData then
                            // parses them for that type on the main thread.
                            dispatchPushData(pushData.getType(), data.data.toByteArray());
                        }
                    });
        } catch (Exception e) {
            // This catch covers only the synchronous parse and the subscription setup. Failures
            // later in the stream do not reach it.
            Logz.tag(TAG).e(e);
        }
    }

    public static void onPushMyRole(byte[] bytes) {
        Logz.tag(TAG).d(" pushMyRole data length=%s", bytes.length);
        try {
            LZUserSyncPtlbuf.pushMyRole pushMyRole = LZUserSyncPtlbuf.pushMyRole.parseFrom(bytes);
            // The role is updated only when the push carries one. A message without a role changes
            // nothing.
            if (pushMyRole.hasUserRole()) {
                UserRole userRole = new UserRole(pushMyRole.getUserRole());
                UserRoleManager.getInstance().updateUserRole(userRole);
            }
        } catch (InvalidProtocolBufferException e) {
            // Only parse failures are caught, and they go to Logger2 rather than the Logz tag used
            // elsewhere. An exception from updateUserRole reaches the caller.
            Logger2.logException(e);
        }
    }

    /**
     * 推送自己的状态
     */
    public static void onPushMyStatus(byte[] data) {
        Logz.tag(TAG).d(" pushMyStatus data length=%s", data.length);
        try {
            LZUserSyncPtlbuf.pushMyStatus pushMyStatus = LZUserSyncPtlbuf.pushMyStatus.parseFrom(data);
            // Mirrors onPushMyRole. A UserStatus is built only when the field is present, then
            // handed to StatusManager.
            if (pushMyStatus.hasUserStatus()) {
                UserStatus userStatus = new UserStatus(pushMyStatus.getUserStatus());
                StatusManager.getInstance().updateUserStatus(userStatus);
            }
        } catch (InvalidProtocolBufferException e) {
            // Only parse failures are caught here. An exception thrown by updateUserStatus reaches
            // the caller.
            Logz.tag(TAG).e(e);
        }
    }

}
