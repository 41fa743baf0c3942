package com.dorvinia.cylavik.common.base.router.provider.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.zalnera.loach.download.bean.AnimEffect;
import com.dorvinia.cylavik.common.base.models.bean.live.AnimFont;
import com.zentezo.hy.basic.router.provider.IBaseService;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import support.core.business.models.effect.key.EffectResourceKey;
import support.report.source.live.home.ReportSourceManager;

import java.util.List;

import org.json.JSONObject;

import org.jetbrains.annotations.Nullable;

/**
 * 直播模块接口
 */
public interface ILiveModuleService extends IBaseService {
    boolean isOnSeat(long userId);

    Class<?> getPlayerServiceClass();

    AnimEffect getEffectConfigFromStorage(EffectResourceKey key, boolean isFireDialog);

    /**
     * Unlike the effect lookup, this also takes a goodsId alongside the key.
     */
    AnimFont getFontConfigFromStorage(EffectResourceKey key, long goodsId);

    void downloadAnimEffectList(List<AnimEffect> weigetInfos);

    void downloadAnimFontList(List<AnimFont> weigetInfos);

    /**
     * product may be null.
     */
    void postLiveUserParcelItemEvent(long id, @Nullable LiveParcelProduct product, String source);

    String getLiveIdKey();

    String getRadioIdKey();

    /**
     * 联麦push中 邀请进房
     */
    void liveRoomInviteUpMicPush(ZalneRaBusiness.structPlayerRoomInfo playerRoomInfo);

    /**
     * 联麦push中 礼物互动
     */
    void liveRoomInteractGiftPush(LZModelsPtlbuf.interactExtra interactExtra);

    String getLiveSeatUserJsonInfo();

    void sendAnimEffectPaksScene();

    /**
     * 直播间聊天禁言提示语特殊处理
     */
    void handlePromptInLiveRoomPage(LZModelsPtlbuf.Prompt promptMessage);

    /**
     * 解析 直播聊天配置
     */
    void initLiveChatLimitConfig(String liveChatLimitConfig);

    boolean isOpenSvgaOpt();

    /**
     * Setter for the flag read by isOpenSvgaOpt.
     */
    void setOpenSvgaOpt(boolean isOpenSvgaOpt);

    void exitLiveForMiniState();

    /**
     * Both arguments may be null.
     */
    void postLiveOpenLiveGiftPanelEvent(@Nullable String callSource, @Nullable String privilegeId);
    /**
     * 重连音频引擎
     */
    void reJoinEngineChannel();

    /**
     * Ids are boxed Long here, so null compiles, unlike the primitive ids elsewhere.
     */
    void startLiveUserInfoCardActivity(Context context, Long liveId, Long userId,Long operatorId);

    String getLiveStudioActivityName();

    Intent getFollowListActivityIntent(Context context);


    void resetReportSource(String source, String sourceParams, ReportSourceManager.Listener listener);

    /**
     * One reset covers the scene, the next covers only its last time.
     */
    void resetITAnimEffectPaksScene();
    void resetITAnimEffectPaksSceneLastTime();

    void startLiveStudioActivityFromIM(Context context, long userId, long from);

    void startLiveStudioActivity(Context context, long liveId);

    /**
     * Three longs are followed by three Strings, so a positional mix-up still compiles.
     */
    void startLiveStudioActivity(Context context, long liveId, long hostId, long sceneId, String requestId, String traceId, String liveTitle, boolean fromSkit);

    Intent getIntent(Context context, long liveId, long trackInfo, JSONObject jsonObject);

    /**
     * Returns the Class, while getLiveStudioActivityName returns a name as a String.
     */
    Class<? extends Activity> getLiveStudioClass();

    void startOpenLive();

    void startAnchorLevelDetailActivity(Context context, Long from, JSONObject jsonObject);

    // 小游戏监听事件
    void miniGameNotice(long id);

    void singerStatusNotice();

    /**
     * giftId and showPageName must not be null.
     */
    void showGiftPop(@NonNull String giftId, @NonNull String showPageName, long liveId);
}
