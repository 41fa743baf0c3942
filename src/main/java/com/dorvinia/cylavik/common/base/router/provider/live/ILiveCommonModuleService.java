/*
 * Declares the live-room operations that other modules reach through the shared service base type.
 * These cover room and streaming status, push and message dispatch, gift panel and recharge entry
 * points, Intent builders for live screens, and report resets. Every method is abstract, so
 * behaviour, threading and call order are set by the registered implementation.
 */
package com.dorvinia.cylavik.common.base.router.provider.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dorvinia.cylavik.common.base.gift.IPPGiftPanel;
import com.zentezo.hy.basic.temp.live.gift.IPPGiftPanelListenter;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.temp.live.bean.Live;
import com.zentezo.hy.basic.router.provider.IBaseService;
import com.dorvinia.cylavik.livebusiness.live_gift.listener.ILizhiHandlePopuService;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import org.json.JSONObject;

import support.report.source.live.home.ReportSourceManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ILiveCommonModuleService extends IBaseService {

    /**
     * As an interface field it is implicitly public static final, so all implementations and
     * callers share this one constant.
     */
    int liveRoomRequestCode = 4864;

    /**
     * 是否在直播间
     */
    boolean inLiveRoom();

    /**
     * 是否直播中
     */
    boolean isLiving();
    /** 退出直播 */
    void logoutLiveRoom();

    /** 获取当前在直播的主播ID */
    long getJockeyUid();

    /** 获取当前主播的直播ID */
    long getJockeyLiveId();

    Live liveCacheGetLive(long liveId);

    boolean hasCalling();

    void requestPelreTo(boolean isVideo);
    /**
     * 处理直播相关 push 消息
     *
     * @param msg 消息内容
     */
    void handleLiveMsg(LZModelsPtlbuf.msg msg);
    /**
     * 获取当前正在直播的id
     *
     * @return liveId
     */
    long getLiveIdByActivity(Activity activity);

    void serverChangeCall();

    /**
     * Returns an IPPGiftPanel for the activity. chatId and toUserId are both long ids, and
     * accessId and giftAccessId are both ints, so swapped arguments still compile; match them by
     * position with care.
     */
    IPPGiftPanel getLizhiGiftPanel(Activity activity, boolean isChat,
                                   boolean fromBelow, int accessId,
                                   int giftAccessId, long chatId,
                                   long toUserId, IPPGiftPanelListenter giftPanelListenter);

    /**
     * Both arguments are annotated NotNull, so callers must pass a real Context and a non-null
     * source string.
     */
    void gotoReCharge(@NotNull Context context, @NotNull String source);

    /**
     * The Context is annotated Nullable here and in the overload below, so an implementation has
     * to build the Intent without relying on one. The overload also takes a JSONObject of extra
     * data.
     */
    Intent getMyLiveStudioActivityIntent(@Nullable Context context, long hostId);

    Intent getMyLiveStudioActivityIntent(@Nullable Context context, long hostId, JSONObject dataJson);

    void resetLiveHomeReport(String source);

    /**
     * Overload of the one-argument reset that also passes sourceParams and a
     * ReportSourceManager.Listener.
     */
    void resetLiveHomeReport(String source,String sourceParams, ReportSourceManager.Listener listener);

    /**
     * Pairs with openOptimization and closeOptimization. Those two take no arguments, so they can
     * only switch state that the implementation keeps.
     */
    boolean isOpenOptimization();

    void openOptimization();

    void closeOptimization();

    LiveGiftProduct getLiveGiftProductStorageProduct(long liveGiftId);

    void liveFollowGuideStartTimer();

    /**
     * handleWidgetPush and handleWrapDispatcher each take an int action code and a raw byte array
     * payload; parsing the bytes is left to the implementation.
     */
    void handleWidgetPush(int action, byte[] data);

    void handleWrapDispatcher(int action, byte[] data);

    boolean performBroadcastClick(Context context, String target, int openAppId);

    Intent getWebAnimActivityIntent(Context context);

    boolean isMyselfOnLine();

    void liveModuleInit();

    // 静音
    void muteAllRemoteAudioStream(boolean mute);

    String getMatchSceneTitle();
    /** 获取连麦用户的头像 */
    String getCallingUserPic();

    /** 获取当前连麦的id */
    long getCallId();

    boolean isLowVersion();

    /**
     * Counterpart of saveFollowReload. Both take the same followUserIds string, and this one
     * returns the long type that the other accepts as time.
     */
    long getFollowReload(String followUserIds);

    void saveFollowReload(String followUserIds, long time);

    ILizhiHandlePopuService getLizhiHandlePopu(Context context);

    void liveDataManagerStopLiveDataMiniPolling();

    /**
     * The boxed Long return type permits null. Unboxing it into a long without a check throws
     * NullPointerException on null.
     */
    Long getUserLiveIds(long userId);

    void handlePkListMsg(LZModelsPtlbuf.msg msg);

    void showEditLiveInfoDialogActivity(Context context);
}
