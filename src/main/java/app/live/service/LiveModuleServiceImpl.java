/*
 * Acts as the live module's entry point for other modules, turning each call into work done
 * elsewhere: a call to a live-room manager singleton, an event posted on an event bus, or an
 * activity start or intent. The class holds no fields of its own. Current live state is read from
 * shared singletons such as LivePlayerHelper (live id, room id, own user), LiveRoomSeatManager and
 * BasicLiveStateUtils, and several methods act only when the current live id matches or is
 * non-zero. Most methods are wrapped in a MethodTracer.i/MethodTracer.o pair that uses a
 * per-method number. The logic beyond plain forwarding is in four places: the effect and font
 * lookups with their config-request fallback, the seat-user JSON builder, prompt routing, and the
 * gating of the invite-to-mic dialog.
 */
package app.live.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.LiveGiftSceneInfo;
import com.zentezo.hy.basic.effect.bean.BasicEffectRdsBasicInfoOrm;
import com.zentezo.hy.basic.effect.manager.BasicTraceEffectManager;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.live.ILiveModuleService;
import com.zalnera.loach.download.bean.AnimEffect;
import com.zentezo.hy.basic.temp.live.bean.AnimFont;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.hy.basic.utils.BasicLiveStateUtils;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.hy.ktv.component.manager.HYKTVManager;
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider;
import com.zentezo.hy.live.component.roomChat.main.useCase.LiveChatMainFenvaNiaStretchOperateViewAnimUseCase;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveAuxiliaryOpenManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveDataManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.dorvinia.cylavik.livebusiness.live_base.liveplayer.services.LivePlayerService;
import com.zentezo.hy.live.component.roomFramework.main.ui.activity.LiveStudioActivity;
import com.zentezo.hy.live.component.roomFramework.main.ui.activity.MyLiveStudioActivity;
import com.zentezo.hy.live.component.roomGift.effectGift.manager.LiveGiftEffectConfigManager2;
import com.zentezo.hy.live.component.roomGift.effectGift.manager.LiveGiftEffectConfigManager;
import com.zentezo.hy.live.component.roomGift.effectGift.rds.bean.LiveEffectRdsBasicInfo;
import com.zentezo.hy.live.component.roomGift.effectGift.rds.manager.LiveRdsEffectManager;
import com.zentezo.hy.live.component.roomGift.giftPanel.event.LiveOpenLiveGiftPanelEvent;
import com.zentezo.hy.live.component.roomGift.giftPanel.event.LiveUseParcelItemEvent;
import com.zentezo.hy.live.component.roomGift.giftPanel.manager.LiveRoomInteractGiftPushManager;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.dialog.LiveInteractGiftDialog;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.manager.LiveRoomGiftGiftPanelEntranceManager;
import com.zentezo.hy.live.component.roomGift.sendGift.manager.entry.LiveRoomGiftSendGiftEntryManager;
import com.zentezo.hy.live.component.roomGift.smallEffect.event.LiveRoomGiftSmallEffectFloatScreenDataVersionPushEvent;
import com.zentezo.hy.live.component.roomGift.smallEffect.manager.LiveRoomGiftSmallEffectFloatScreenDebugConfigManager;
import com.zentezo.hy.live.component.roomInfo.onlineUser.ui.activity.LiveRoomInfoOnlineUserRootActivity;
import com.zentezo.hy.live.component.roomMember.ui.activity.LiveAnchorLevelDetailActivity;
import com.zentezo.hy.live.component.roomMember.ui.activity.LiveFollowUserListActivity;
import com.zentezo.hy.live.component.roomOperation.main.ui.activity.LiveRoomOperationMainFunCallListActivity;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaPollManager;
import com.zentezo.hy.live.component.roomPendant.luckyBag.event.LiveRoomPendantLuckyBagOpenTaskDetailEvent;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingManager;
import com.zentezo.hy.live.component.lanmeBex.ui.dialog.LiveInviteUpMicDialog;
import com.zentezo.hy.live.middleware.cloudConfig.manager.LiveMiddlewareCloudConfigManager;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.roomPendant.bean.LiveHeartBeatMatchInviteEvent;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;
import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveSeatManager;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixPollingManager;
import com.zentezo.hy.small.game.manager.HYFenvaNiaManager;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import fm.lizhi.commons.amusement.protocol.radar.bean.PushPollingDataVersionInfo;

import app.core.AppCore;
import app.manager.ActivityStack;
import app.effect3.FontEffectLoader;
import app.frequency.CallFrequencyLimiter;
import app.user2.LiveUserCache;
import app.event2.EventBusHelper;
import app.comment.GiftSceneHolder;
import app.live.convert.PlayerRoomInviteInfoConverter;
import liveroom.chatwelcome.LiveRoomChatMainWelcomeEffectEvent;
import live.model.LiveSeatState;
import engineevent.LiveCallFreshEvent;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields, so every result comes from the singletons it calls, and two calls can return
 * different values as live state changes between them.
 */
public class LiveModuleServiceImpl implements ILiveModuleService {

    @Override
    public long getCurrentLiveId() {
        // Each MethodTracer.i must be matched by MethodTracer.o with the same number on every exit
        // path, which is why the methods with early returns below repeat the o call before each
        // return.
        MethodTracer.i(13458);
        long liveId = LivePlayerHelper.getInstance().getLiveId();
        MethodTracer.o(13458);
        return liveId;
    }

    @Override
    public void receivePushPollingDataVersion(PushPollingDataVersionInfo pushPollingDataVersionInfo) {
        MethodTracer.i(13462);
        // Only the two broadcast scene ids are forwarded and any other scene is ignored. Putting
        // the constant first means a null sceneID just fails the test, but the info object itself
        // must not be null.
        if ("LIVE_BROADCAST".equals(pushPollingDataVersionInfo.sceneID) || "LIVE_BROADCAST_ALL_ROOM".equals(pushPollingDataVersionInfo.sceneID)) {
            LiveRoomGiftSmallEffectFloatScreenDataVersionPushEvent.Companion.post(pushPollingDataVersionInfo);
        }
        MethodTracer.o(13462);
    }

    @Override
    public void switchReceiveLiveFloatScreenPushStatus() {
        MethodTracer.i(13463);
        // Flips the version-push flag in the debug config manager, and the effect lasts until the
        // next toggle; the next four methods work the same way on other flags.
        LiveRoomGiftSmallEffectFloatScreenDebugConfigManager.Companion.get().toggleVersionPush();
        MethodTracer.o(13463);
    }

    @Override
    public void switchLiveFloatScreenGaryHitStatus() {
        MethodTracer.i(13464);
        LiveRoomGiftSmallEffectFloatScreenDebugConfigManager.Companion.get().switchGrayStates();
        MethodTracer.o(13464);
    }

    @Override
    public boolean isReceiveGlobalFloatScreenPushEvent() {
        MethodTracer.i(13465);
        // Reports the debug manager's current flag without changing it.
        boolean shouldReceiveFullScreen = LiveRoomGiftSmallEffectFloatScreenDebugConfigManager.Companion.get().shouldReceiveFullScreen();
        MethodTracer.o(13465);
        return shouldReceiveFullScreen;
    }

    @Override
    public void switchReceiveGlobalFloatScreenPushStatus() {
        MethodTracer.i(13466);
        LiveRoomGiftSmallEffectFloatScreenDebugConfigManager.Companion.get().toggleFullScreenReceive();
        MethodTracer.o(13466);
    }

    @Override
    public void switchShowFloatScreenDebugToast() {
        MethodTracer.i(13467);
        LiveRoomGiftSmallEffectFloatScreenDebugConfigManager.Companion.get().toggleDebugToast();
        MethodTracer.o(13467);
    }

    @Override
    public void onLoginOutEvent() {
        MethodTracer.i(13468);
        // Ending the round-singing round on logout keeps the manager from holding a round for a
        // user who is gone.
        LiveLanmeBexRoundSingingManager.Companion.get().endRound();
        MethodTracer.o(13468);
    }

    @Override
    public boolean isBizSingStatusSinger(long userId) {
        MethodTracer.i(13469);
        // True only while the round-singing manager has an active round for this user id.
        boolean isRoundActiveForSinger = LiveLanmeBexRoundSingingManager.Companion.get().isRoundActiveForSinger(userId);
        MethodTracer.o(13469);
        return isRoundActiveForSinger;
    }

    @Override
    public void initConchAndDolphin() {
        MethodTracer.i(13470);
        // The KTV token is refreshed and the conch set up before the round-singing manager resets
        // its token, and the two calls run in that order.
        HYKTVManager.get().refreshTokenAndInitConch();
        LiveLanmeBexRoundSingingManager.Companion.get().resetTokenAndRefresh();
        MethodTracer.o(13470);
    }

    @Override
    public void onReceiverChatWelcomeEffect(long liveId, String url) {
        MethodTracer.i(13471);
        // The live id and url travel unchanged inside the welcome-effect event for whichever
        // subscriber renders it.
        EventBusHelper.post6(
                new LiveRoomChatMainWelcomeEffectEvent(liveId, url)
        );
        MethodTracer.o(13471);
    }

    @Override
    public void saveGiftPanelEntrance(int entrance) {
        MethodTracer.i(13453);
        // Stores the entrance value on the entrance manager, where later gift-panel code can read
        // it back.
        LiveRoomGiftGiftPanelEntranceManager.Companion.get().setEntrance(entrance);
        MethodTracer.o(13453);
    }

    @Override
    public void startLuckyBagDetailPage(Context context, long worldId) {
        MethodTracer.i(13454);
        // The context argument is not read here; only worldId goes into the posted event.
        LiveRoomPendantLuckyBagOpenTaskDetailEvent.Companion.post(worldId);
        MethodTracer.o(13454);
    }

    @Override
    public void setFenvaNiaSoundSwitch(boolean open) {
        MethodTracer.i(13455);
        // The same game flag is also switched on by reJoinEngineChannel when the engine is not in
        // a mini state.
        HYFenvaNiaManager.Companion.get().setGameFlag(open);
        MethodTracer.o(13455);
    }

    @Override
    public int getFenvaNiaRectHeight() {
        MethodTracer.i(13456);
        // Returns the height currently held by the use case's companion rather than measuring any
        // view.
        int chatContainerViewHeight = LiveChatMainFenvaNiaStretchOperateViewAnimUseCase.Companion.getCHAT_CONTAINER_VIEW_HEIGHT();
        MethodTracer.o(13456);
        return chatContainerViewHeight;
    }

    @Override
    public boolean isInLiveRoom() {
        MethodTracer.i(13457);
        boolean inLiveRoom = false;
        // All three conditions must hold: for example, live id 123 in normal state gives true,
        // while live id 123 in listen-mini state, or live id 0 in any state, gives false.
        if (LivePlayerHelper.getInstance().getLiveId() > 0 && !BasicLiveStateUtils.Companion.isJockeyMiniState() && !BasicLiveStateUtils.Companion.isListenMiniState()) {
            inLiveRoom = true;
        }
        MethodTracer.o(13457);
        return inLiveRoom;
    }

    @Override
    public long getCurrentRadioId() {
        MethodTracer.i(13459);
        // Room id comes from the same player helper as the live id, so both describe the room
        // currently being played.
        long roomId = LivePlayerHelper.getInstance().getRoomId();
        MethodTracer.o(13459);
        return roomId;
    }

    @Override
    public String getLiveIdKey() {
        // Returns a fixed key name, not a live id, and skips the tracer because it does no other
        // work.
        return "key_program_id";
    }

    @Override
    public String getRadioIdKey() {
        return "key_radio_id";
    }

    @Override
    public boolean isOpen4TrajectoryQuestionBugfixSwitch() {
        MethodTracer.i(13460);
        boolean isOpen4TrajectoryQuestionBugfixSwitch = LiveMiddlewareCloudConfigManager.Companion.get().isOpen4TrajectoryQuestionBugfixSwitch();
        MethodTracer.o(13460);
        return isOpen4TrajectoryQuestionBugfixSwitch;
    }

    @Override
    public void onLiveSendAiGiftEvent(LiveGiftSceneInfo liveGiftSceneInfo) {
        MethodTracer.i(13461);
        // The cloud-config switch picks the path: when hit, the gift is sent directly with a zero
        // first argument and null callbacks; otherwise a GiftSceneHolder is posted on the default
        // EventBus for a subscriber to handle.
        if (LiveMiddlewareCloudConfigManager.get().isHitSendGiftOpt()) {
            LiveRoomGiftSendGiftEntryManager.Companion.get().sendSceneGift(0L, liveGiftSceneInfo, null, null);
        } else {
            EventBus.getDefault().post(new GiftSceneHolder(liveGiftSceneInfo));
        }
        MethodTracer.o(13461);
    }

    @Override
    public void exitLiveForMiniState() {
        MethodTracer.i(13443);
        // Delegates leaving the minimized live to the data manager.
        LiveDataManager.getInstance().exitMiniLive();
        MethodTracer.o(13443);
    }

    @Override
    public void miniGameNotice(long liveId) {
        MethodTracer.i(13440);
        // Reacts only to notices for the room now playing; it runs one poll at once and then
        // starts the repeating poll, so the first data does not wait a full interval.
        if (liveId == LivePlayerHelper.getInstance().getLiveId()) {
            LiveRoomOperationFenvaNiaPollManager.get().runPollIfEnabled();
            LiveRoomOperationFenvaNiaPollManager.get().startPolling();
        }
        MethodTracer.o(13440);
    }

    @Override
    public void singerStatusNotice() {
        MethodTracer.i(13444);
        // A live id of zero means no room is playing, so the singer polling task is not run then.
        if (LivePlayerHelper.getInstance().getLiveId() != 0) {
            MelnoRixPollingManager.get().runPollingTask();
        }
        MethodTracer.o(13444);
    }

    @Override
    public void downloadAnimFontList(List<AnimFont> footList) {
        MethodTracer.i(13432);
        // Fonts are queued on the loader rather than downloaded inside this call.
        FontEffectLoader.getInstance().enqueueFonts(footList);
        MethodTracer.o(13432);
    }

    @Override
    public void startLiveStudioActivityFromIM(Context context, long liveId, long roomId) {
        MethodTracer.i(13426);
        // Uses the IM-specific start path, which takes the room id as well as the live id.
        LiveStudioActivity.startFromIm(context, liveId, roomId);
        MethodTracer.o(13426);
    }

    @Override
    public void startLiveStudioActivity(Context context, long liveId) {
        MethodTracer.i(13425);
        LiveStudioActivity.start(context, liveId);
        MethodTracer.o(13425);
    }

    @Override
    public void startOpenLive() {
        MethodTracer.i(13427);
        // Starts the open-live flow through the auxiliary manager singleton.
        LiveAuxiliaryOpenManager.INSTANCE.startOpenLiveProcess();
        MethodTracer.o(13427);
    }

    @Override
    public void resetITAnimEffectPaksScene() {
        MethodTracer.i(13430);
        // Only clears the cached effect-pack config; sendAnimEffectPaksScene below requests it
        // again.
        LiveGiftEffectConfigManager2.getInstance().clearConfig();
        MethodTracer.o(13430);
    }

    @Override
    public void sendAnimEffectPaksScene() {
        MethodTracer.i(13431);
        LiveGiftEffectConfigManager2.getInstance().requestConfig();
        MethodTracer.o(13431);
    }

    @Override
    public void postLiveOpenLiveGiftPanelEvent(String productId, String title) {
        MethodTracer.i(13441);
        // The fixed arguments 3 and 0 are passed unchanged to the gift panel event together with
        // the product id and title.
        LiveOpenLiveGiftPanelEvent.Companion.post(productId, title, 3, 0);
        MethodTracer.o(13441);
    }

    @Override
    public void postLiveUserParcelItemEvent(long receiverId, LiveParcelProduct parcelProduct, String outputUserIdInfo) {
        MethodTracer.i(13442);
        // The event takes the parcel product first and the receiver id second, the reverse of this
        // method's parameter order.
        LiveUseParcelItemEvent.Companion.post(parcelProduct, receiverId, outputUserIdInfo);
        MethodTracer.o(13442);
    }

    @Override
    public void reJoinEngineChannel() {
        MethodTracer.i(13448);
        // In either mini state the mini engine is stopped instead of rejoining; otherwise a
        // LiveCallFreshEvent is posted and the game flag is switched back on.
        if (BasicLiveStateUtils.Companion.isJockeyMiniState() || BasicLiveStateUtils.Companion.isListenMiniState()) {
            LiveDataManager.getInstance().stopMiniEngine();
        } else {
            EventBus.getDefault().post(new LiveCallFreshEvent());
            HYFenvaNiaManager.Companion.get().setGameFlag(true);
        }
        MethodTracer.o(13448);
    }

    @Override
    public void showHeartBeatMatchInviteDialog(long matchId, long recomId, String matchContent) {
        MethodTracer.i(13449);
        // The dialog is not shown here; the three values are posted on the default EventBus in a
        // LiveHeartBeatMatchInviteEvent.
        EventBus.getDefault().post(new LiveHeartBeatMatchInviteEvent(matchId, recomId, matchContent));
        MethodTracer.o(13449);
    }

    @Override
    public void startOnlineUserListPage(Context context) {
        MethodTracer.i(13450);
        // After starting the online-user page, the click is reported to the room info service with
        // the current live id.
        LiveRoomInfoOnlineUserRootActivity.Companion.startActivity(context);
        LiveLanvoTixServiceManager.get().getRoomInfoService().roomOnlineCountAppClick(LivePlayerHelper.getInstance().getLiveId());
        MethodTracer.o(13450);
    }

    @Override
    public void startLiveUserInfoCardActivity(Context context, Long liveId, Long userId, Long roomId) {
        MethodTracer.i(13451);
        // The three Long arguments are unboxed, so none of them may be null or a
        // NullPointerException is thrown.
        LiveComponentProvider.get().getMemberComponent().startUserInfoCardActivity(context, liveId.longValue(), userId.longValue(), roomId.longValue());
        MethodTracer.o(13451);
    }

    @Override
    public boolean isOnSeat(long userId) {
        MethodTracer.i(13438);
        // True when the seat manager reports the user as host or seated.
        boolean isUserHostOrSeated = LiveSeatManager.INSTANCE.isUserHostOrSeated(userId);
        MethodTracer.o(13438);
        return isUserHostOrSeated;
    }

    @Override
    public void showGiftPop(String productId, String countList, long fromUserId) {
        MethodTracer.i(13439);
        // The fixed constructor values go into the seat state together with the current live id
        // and the sender, and productId and countList ride in the label and detail fields before
        // the state is posted on the default EventBus.
        LiveSeatState liveSeatState = new LiveSeatState(Boolean.TRUE, 1, 3, 1, LivePlayerHelper.getInstance().getLiveId(), fromUserId);
        liveSeatState.label = productId;
        liveSeatState.detail = countList;
        EventBus.getDefault().post(liveSeatState);
        MethodTracer.o(13439);
    }

    @Override
    public void initLiveChatLimitConfig(String config) {
        MethodTracer.i(13436);
        // The config string is handed as-is to the frequency limiter, which parses it.
        CallFrequencyLimiter.INSTANCE.loadConfig(config);
        MethodTracer.o(13436);
    }

    @Override
    public void liveRoomInteractGiftPush(LZModelsPtlbuf.interactExtra interactExtra) {
        MethodTracer.i(13435);
        // Showing the interact-gift dialog is left to the push manager singleton.
        LiveRoomInteractGiftPushManager.INSTANCE.showInteractGiftDialog(interactExtra);
        MethodTracer.o(13435);
    }

    @Override
    public Class getLiveStudioActivityClass() {
        // Returns class objects without the tracer so that callers can build intents or bind the
        // service without depending on this module.
        return LiveStudioActivity.class;
    }

    @Override
    public Class getPlayerServiceClass() {
        return LivePlayerService.class;
    }

    /**
     * Looks an animation effect up in local storage and reports the check to two trackers. A hit
     * reports onExist and returns the effect. A miss returns null and always asks for a full
     * config refresh; only when shouldSendRequest is true does it also report onNonentity, finish
     * the trace and fetch config for this one effect.
     */
    @Override
    public AnimEffect getEffectConfigFromStorage(BasicEffectRdsBasicInfoOrm rdsBasicInfoOrm, boolean shouldSendRequest) {
        MethodTracer.i(13446);
        String traceId = "";
        long effectId = 0;
        // With a null info object the trace id stays empty and the effect id stays 0, so the later
        // lookup searches for effect 0.
        if (rdsBasicInfoOrm != null) {
            traceId = rdsBasicInfoOrm.getTraceId();
            effectId = rdsBasicInfoOrm.getEffectId();
        }
        // The same converted info object is passed to every contract call below, so all of them
        // see one snapshot of the input.
        LiveEffectRdsBasicInfo rdsBasicInfo = LiveEffectRdsBasicInfo.Companion.from(rdsBasicInfoOrm);
        LiveRdsEffectManager.get().getCheckEffectConfigContract().onStart(rdsBasicInfo);
        // The trace parameters hold only the effect id, stored under a Chinese key name that
        // labels the effect-pack id.
        HashMap traceParams = new HashMap(8);
        traceParams.put("特效包ID", Long.valueOf(effectId));
        BasicTraceEffectManager.get().getCheckEffectConfig().onStart(traceId, effectId, traceParams);
        // Without account storage the lookup gives null, which follows the same miss path as an
        // absent effect.
        AnimEffect animEffect = AppCore.getAccountStorage() != null ? AppCore.getAccountStorage().getAnimEffectStorage().getAnimEffect(effectId) : null;
        if (animEffect == null) {
            LiveGiftEffectConfigManager2.getInstance().requestConfig();
            if (shouldSendRequest) {
                LiveRdsEffectManager.get().getCheckEffectConfigContract().onNonentity(rdsBasicInfo);
                BasicTraceEffectManager.get().getCheckEffectConfig().onFinish(traceId, effectId, traceParams);
                LiveGiftEffectConfigManager.get().fetchLiveEffectConfig(rdsBasicInfo, null);
            }
        } else {
            LiveRdsEffectManager.get().getCheckEffectConfigContract().onExist(rdsBasicInfo);
        }
        MethodTracer.o(13446);
        return animEffect;
    }

    @Override
    public AnimFont getFontConfigFromStorage(BasicEffectRdsBasicInfoOrm rdsBasicInfoOrm, long fontId) {
        MethodTracer.i(13447);
        // A missing font, or missing account storage, triggers both a full config refresh and a
        // targeted fetch that passes the font id as a string; the method still returns null in
        // that case.
        AnimFont animFont = AppCore.getAccountStorage() != null ? AppCore.getAccountStorage().getAnimFontStorage().getFont(fontId) : null;
        if (animFont == null) {
            LiveGiftEffectConfigManager2.getInstance().requestConfig();
            LiveGiftEffectConfigManager.get().fetchLiveEffectConfig(LiveEffectRdsBasicInfo.Companion.from(rdsBasicInfoOrm), String.valueOf(fontId));
        }
        MethodTracer.o(13447);
        return animFont;
    }

    /**
     * Builds a JSON array describing the seated users of the current room for a selection list. A
     * first pass adds each visible occupant, a second marks one entry as selected by default, and
     * a last step may append the current user at seat -1.
     */
    @Override
    public String getLiveSeatUserJsonInfo() {
        MethodTracer.i(13452);
        boolean selfOnHostSeat;
        // The own user and the seat list are read before the try block, so a failure in these two
        // reads is not caught below.
        SimpleUser simpleUser = LivePlayerHelper.getInstance().getUserInfo().user;
        JSONArray userArray = new JSONArray();
        List<LiveFunSeat> seats = LiveRoomSeatManager.getInstance().getLiveData(LivePlayerHelper.getInstance().getLiveId()).seats;
        try {
            selfOnHostSeat = false;
            for (int index = 0; index < seats.size(); index++) {
                // Empty seats (user id 0 or less) and anonymous occupants are left out of the
                // array.
                if (seats.get(index).userId > 0 && !seats.get(index).isAnonymous()) {
                    JSONObject userObject = new JSONObject();
                    userObject.put("avatar", LiveUserCache.getInstance().getUser(seats.get(index).userId).portrait);
                    userObject.put("userId", String.valueOf(seats.get(index).userId));
                    // In mode six the seat number is kept as stored; in other modes 1 is added, so
                    // seat 0 is reported as 1.
                    userObject.put("seat", seats.get(index).seat + (LiveRoomSeatManager.getInstance().isModeSix() ? 0 : 1));
                    int identityType = 2;
                    // The index counts seats in the seat list, not entries in the array, so the
                    // host rules apply only to the first seat even if it is empty.
                    if (index == 0) {
                        // On the first seat, someone other than the current user is identity 1
                        // only in mode six or seven; if the current user sits there, identity 0
                        // wins and selfOnHostSeat is set.
                        if ((LiveRoomSeatManager.getInstance().isModeSix() || LiveRoomSeatManager.getInstance().isModeSeven())
                                && seats.get(index).userId != simpleUser.userId) {
                            identityType = 1;
                        }
                        if (seats.get(index).userId == simpleUser.userId) {
                            selfOnHostSeat = true;
                            identityType = 0;
                        }
                    }
                    userObject.put("identityType", identityType);
                    userObject.put("defaultIsCheckedOrNot", false);
                    userArray.put(userObject);
                }
            }
            for (int index = 0; index < userArray.length(); index++) {
                // Selects the first entry that is not the current user, or the first entry of any
                // kind when there is at most one. For example, [self, A] selects A, [self] selects
                // self, and an empty array selects nothing.
                if (!userArray.optJSONObject(index).optString("userId").equals(String.valueOf(simpleUser.userId)) || userArray.length() <= 1) {
                    userArray.optJSONObject(index).put("defaultIsCheckedOrNot", true);
                    break;
                }
            }
            // Self is appended unless self sits on the first seat and someone is seated; it is
            // selected only when no one is seated at all. For example, a listener in a room with
            // two seated users is added unselected at seat -1.
            if (!(selfOnHostSeat && LiveRoomSeatManager.getInstance().hasAnyUserOnSeats(LivePlayerHelper.getInstance().getLiveId()))) {
                JSONObject selfObject = new JSONObject();
                // The appended self entry uses the thumbnail file of the own user's portrait,
                // while seated entries take the portrait from the user cache.
                selfObject.put("avatar", simpleUser.portrait.thumb.file);
                selfObject.put("userId", String.valueOf(simpleUser.userId));
                selfObject.put("seat", -1);
                selfObject.put("identityType", 0);
                selfObject.put("defaultIsCheckedOrNot", !LiveRoomSeatManager.getInstance().hasAnyUserOnSeats(LivePlayerHelper.getInstance().getLiveId()));
                userArray.put(selfObject);
            }
        } catch (Exception e) {
            // whatever was collected so far is still returned
        }
        String result = userArray.toString();
        MethodTracer.o(13452);
        return result;
    }

    @Override
    public Intent getFollowListActivityIntent(Context context) {
        MethodTracer.i(13437);
        Intent intent = LiveFollowUserListActivity.intentFor(context);
        MethodTracer.o(13437);
        return intent;
    }

    @Override
    public Intent getLiveStudioActivityIntent(Context context, long liveId, long roomId, long sceneId, long picId, JSONObject trackPresetSceneLog) {
        MethodTracer.i(13429);
        // Builds the intent without starting it, carrying the scene id, picture id and tracking
        // log along with the room ids.
        Intent intent = LiveStudioActivity.intentFor(context, liveId, roomId, sceneId, picId, trackPresetSceneLog);
        MethodTracer.o(13429);
        return intent;
    }

    @Override
    public Intent getLiveStudioActivityIntent(Context context, long liveId, long roomId, JSONObject homeRadioSceneLog) {
        MethodTracer.i(13428);
        // Variant without scene and picture ids; it carries only the room ids and the home radio
        // scene log.
        Intent intent = LiveStudioActivity.intentFor(context, liveId, roomId, homeRadioSceneLog);
        MethodTracer.o(13428);
        return intent;
    }

    @Override
    public void handlePromptInLiveRoomPage(LZModelsPtlbuf.Prompt prompt) {
        MethodTracer.i(13433);
        Activity currentActivity = ActivityStack.getInstance().getCurrentActivity();
        // Prompts are handled only on the live studio pages, the live-room IM conversation, or the
        // fun-call list; on any other screen they are dropped. In the IM case the prompt is still
        // shown on whatever activity is on top.
        if ((currentActivity instanceof LiveStudioActivity) || (currentActivity instanceof MyLiveStudioActivity) || ModuleServiceUtil.SocialService.imService.isCurrentLiveRoomConversationsActivity() || (currentActivity instanceof LiveRoomOperationMainFunCallListActivity)) {
            // Without a live id in the engine the prompt is discarded rather than saved.
            if (!LiveEngineManager.INSTANCE.hasLiveId()) {
                MethodTracer.o(13433);
                return;
            } else if (LiveInteractGiftDialog.isShow()) {
                LiveRoomInteractGiftPushManager.INSTANCE.savePrompt(prompt);
                MethodTracer.o(13433);
                return;
            } else {
                PromptUtil.getInstance().showPromptWithContext(prompt, currentActivity);
            }
        }
        MethodTracer.o(13433);
    }

    @Override
    public void liveRoomInviteUpMicPush(ZalneRaBusiness.structPlayerRoomInfo roomInfo) {
        MethodTracer.i(13434);
        // Invites for a room other than the current one are ignored.
        if (roomInfo.getLiveId() != LivePlayerHelper.getInstance().getLiveId()) {
            MethodTracer.o(13434);
            return;
        }
        // The top activity is cast to FragmentActivity before the null check, so a non-fragment
        // activity on top would throw a ClassCastException; a null one passes the cast and is
        // caught by the check.
        FragmentActivity currentActivity = (FragmentActivity) ActivityStack.getInstance().getCurrentActivity();
        if (currentActivity == null || currentActivity.isFinishing() || currentActivity.isDestroyed()) {
            MethodTracer.o(13434);
            return;
        }
        // Invites of player type 2 are suppressed while the interact-gift dialog is showing, and
        // any invite is suppressed during an AI voice call; otherwise the converted invite info is
        // shown in a new dialog.
        if (LiveInteractGiftDialog.isShow() && roomInfo.getInvitePlayerType() == 2) {
            MethodTracer.o(13434);
        } else if (ModuleServiceUtil.AIService.aiModuleService.isVoiceCallActivity(currentActivity)) {
            MethodTracer.o(13434);
        } else {
            new LiveInviteUpMicDialog(currentActivity, PlayerRoomInviteInfoConverter.INSTANCE.convertPlayerRoomInfo(roomInfo)).showDialog();
            MethodTracer.o(13434);
        }
    }

    @Override
    public void startAnchorLevelDetailActivity(Context context, Long liveId, JSONObject trackPresetSceneLog) {
        MethodTracer.i(13445);
        // liveId is unboxed, so passing null throws a NullPointerException.
        LiveAnchorLevelDetailActivity.Companion.startActivity(context, liveId.longValue(), trackPresetSceneLog);
        MethodTracer.o(13445);
    }
}
