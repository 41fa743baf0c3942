/*
 * Declares the live module's main service. It gives the current live and radio ids with their key
 * strings, seat and singer checks, and float-screen push switches. It also gives pages and intents
 * for the live studio and related pages, gift and effect events, and lookups of AnimEffect and
 * AnimFont configs from storage. Other modules reach the live module only through these calls.
 */
package com.zentezo.hy.basic.router.provider.live;

import android.content.Context;
import android.content.Intent;

import com.zentezo.hy.basic.bean.LiveGiftSceneInfo;
import com.zentezo.hy.basic.effect.bean.BasicEffectRdsBasicInfoOrm;
import com.zentezo.hy.basic.router.provider.IBaseService;
import com.zalnera.loach.download.bean.AnimEffect;
import com.zentezo.hy.basic.temp.live.bean.AnimFont;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import org.json.JSONObject;

import java.util.List;

import fm.lizhi.commons.amusement.protocol.radar.bean.PushPollingDataVersionInfo;

/**
 * 直播模块服务
 */
public interface ILiveModuleService extends IBaseService {

    long getCurrentLiveId();

    long getCurrentRadioId();

    /**
     * A key string paired with the id of getCurrentLiveId; getRadioIdKey does the same for the
     * radio id.
     */
    String getLiveIdKey();

    String getRadioIdKey();

    boolean isInLiveRoom();

    boolean isOnSeat(long userId);

    boolean isBizSingStatusSinger(long userId);

    void receivePushPollingDataVersion(PushPollingDataVersionInfo pushPollingDataVersionInfo);

    /**
     * These switch calls take no argument, so the new state comes from the implementation. Read
     * the global one back with isReceiveGlobalFloatScreenPushEvent.
     */
    void switchReceiveLiveFloatScreenPushStatus();

    void switchLiveFloatScreenGaryHitStatus();

    boolean isReceiveGlobalFloatScreenPushEvent();

    void switchReceiveGlobalFloatScreenPushStatus();

    void switchShowFloatScreenDebugToast();

    void onLoginOutEvent();

    void initConchAndDolphin();

    void onReceiverChatWelcomeEffect(long liveId, String url);

    void saveGiftPanelEntrance(int entrance);

    void startLuckyBagDetailPage(Context context, long worldId);

    void setFenvaNiaSoundSwitch(boolean open);

    int getFenvaNiaRectHeight();

    boolean isOpen4TrajectoryQuestionBugfixSwitch();

    void onLiveSendAiGiftEvent(LiveGiftSceneInfo liveGiftSceneInfo);

    void exitLiveForMiniState();

    void miniGameNotice(long liveId);

    void singerStatusNotice();

    void downloadAnimFontList(List<AnimFont> footList);

    void startLiveStudioActivityFromIM(Context context, long liveId, long roomId);

    void startLiveStudioActivity(Context context, long liveId);

    void startOpenLive();

    void resetITAnimEffectPaksScene();

    void sendAnimEffectPaksScene();

    void postLiveOpenLiveGiftPanelEvent(String productId, String title);

    void postLiveUserParcelItemEvent(long receiverId, LiveParcelProduct parcelProduct, String outputUserIdInfo);

    void reJoinEngineChannel();

    void showHeartBeatMatchInviteDialog(long matchId, long recomId, String matchContent);

    void startOnlineUserListPage(Context context);

    /**
     * All ids are boxed Longs, so any of them can be null here.
     */
    void startLiveUserInfoCardActivity(Context context, Long liveId, Long userId, Long roomId);

    /**
     * countList comes as a single String, not a list, so its format is set by the implementation.
     */
    void showGiftPop(String productId, String countList, long fromUserId);

    void initLiveChatLimitConfig(String config);

    void liveRoomInteractGiftPush(LZModelsPtlbuf.interactExtra interactExtra);

    /**
     * Returns Class<?>, so callers building an Intent get no compile-time check of the class kind.
     */
    Class<?> getLiveStudioActivityClass();

    Class<?> getPlayerServiceClass();

    /**
     * shouldSendRequest lets the caller decide whether a request may be sent besides reading
     * storage.
     */
    AnimEffect getEffectConfigFromStorage(BasicEffectRdsBasicInfoOrm rdsBasicInfoOrm, boolean shouldSendRequest);

    AnimFont getFontConfigFromStorage(BasicEffectRdsBasicInfoOrm rdsBasicInfoOrm, long fontId);

    String getLiveSeatUserJsonInfo();

    Intent getFollowListActivityIntent(Context context);

    /**
     * Two overloads: this one also takes sceneId and picId with a preset scene log, and the
     * shorter one a home radio scene log.
     */
    Intent getLiveStudioActivityIntent(Context context, long liveId, long roomId, long sceneId, long picId, JSONObject trackPresetSceneLog);

    Intent getLiveStudioActivityIntent(Context context, long liveId, long roomId, JSONObject homeRadioSceneLog);

    void handlePromptInLiveRoomPage(LZModelsPtlbuf.Prompt prompt);

    void liveRoomInviteUpMicPush(ZalneRaBusiness.structPlayerRoomInfo roomInfo);

    void startAnchorLevelDetailActivity(Context context, Long liveId, JSONObject trackPresetSceneLog);
}
