/*
 * Declares the live module's services for other modules. It covers whether the user is in a room
 * or living, the current host's ids, cached Live and LiveUser lookups, and handlers for live push
 * messages and raw widget data. It also covers gray-release performance switches, live home
 * exposure reports and intents for live pages. Callers use these calls instead of the live
 * module's own classes.
 */
package com.zentezo.hy.basic.router.provider.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zentezo.hy.basic.common.contract.BasicFloatScreenCustomViewBridgeContract;
import com.zentezo.hy.basic.router.provider.IBaseService;
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource;
import com.zentezo.hy.basic.temp.live.bean.Live;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import org.json.JSONObject;

/**
 * 直播模块对其他模块提供的通用服务
 */
public interface ILiveCommonModuleService extends IBaseService {

    /** 是否在直播间 */
    boolean inLiveRoom();

    /** 是否直播中 */
    boolean isLiving();

    /** 退出直播 */
    void logoutLiveRoom();

    /** 获取当前在直播的主播ID */
    long getJockeyUid();

    /** 获取当前主播的直播ID */
    long getJockeyLiveId();

    long getHeatBeatUserId();

    long getLiveIdByActivity(Activity activity);

    boolean isMyselfOnLine();

    /**
     * Looks up a Live by id in a cache, and what a miss returns is up to the implementation.
     */
    Live liveCacheGetLive(long liveId);

    LiveUser getLiveUser(long userId);

    void updateLiveUser(LiveUser user);

    void requestPelreTo(boolean isRoomChange);

    void serverChangeCall();

    void gotoReCharge(Context context, String source);

    BasicFloatScreenCustomViewBridgeContract getBasicFloatScreenViewBridgeContract(Context context);

    /** 处理直播相关 push 消息 */
    void handleLiveMsg(LZModelsPtlbuf.msg msg);

    void handlePkListMsg(LZModelsPtlbuf.msg msg);

    /**
     * data comes as undecoded bytes, with action passed beside it as an int.
     */
    void handleWidgetPush(int action, byte[] data);

    void handleWrapDispatcher(int action, byte[] data);

    void liveFollowGuideStartTimer();

    void liveDataManagerStopLiveDataMiniPolling();

    /**
     * Reads the switch that openOptimization and closeOptimization below act on.
     */
    boolean isOpenOptimization();

    void openOptimization();

    void closeOptimization();

    boolean isHitGray4CpuPerformanceOpt();

    boolean isHitGray4FpsPerformanceOpt();

    boolean isHitGray4ImagePerformanceOpt();

    boolean isHitGray4MemoryPerformanceOpt();

    boolean isHitGray4MiniGamePerformanceOpt();

    Intent getWebAnimActivityIntent(Context context);

    void liveModuleInit();

    void resetLiveHomeReport(String source);

    /**
     * Each overload adds one argument, first comeServerSource and then path, and the shorter forms
     * leave them out.
     */
    void resetLiveHomeReport(String source, LiveHomeExposureSource.ComeServerSource comeServerSource);

    void resetLiveHomeReport(String source, LiveHomeExposureSource.ComeServerSource comeServerSource, String path);

    /** 静音 */
    boolean muteAllRemoteAudioStream(boolean mute);

    Intent getMyLiveStudioActivityIntent(Context context, long liveId);

    /**
     * Overloads grow from the live id alone, to a data JSON, to uid and channel id as well.
     */
    Intent getMyLiveStudioActivityIntent(Context context, long liveId, JSONObject dataJson);

    Intent getMyLiveStudioActivityIntent(Context context, long liveId, long uid, long channelId, JSONObject dataJson);

    void showActivitySceneInviteDialog(LZLiveBusinessPtlbuf.structPushActivitySceneInvite pushActivitySceneInvite);

    void openLiveRoomInfoPage(Context context, long liveId, long channelId, boolean isMyLive);

    /**
     * targetUserId is a boxed Long and, unlike the long ids elsewhere, can be null.
     */
    void reportUserFollowEvent(int type, Long targetUserId);
}
