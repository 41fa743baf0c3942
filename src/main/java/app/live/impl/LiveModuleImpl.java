/*
 * Answers the main live module service with fixed neutral results and keeps no state. Start and
 * show requests open no activity or dialog, and push handlers drop their payloads. Boolean checks
 * return false, ids and heights return 0, and every Class, Intent, String and config getter
 * returns null. Because nothing is stored, the switch methods do not change what
 * isReceiveGlobalFloatScreenPushEvent reports, and login, init and scene calls may arrive in any
 * order.
 */
package app.live.impl;

import android.content.Context;
import android.content.Intent;

import com.zentezo.hy.basic.bean.LiveGiftSceneInfo;
import com.zentezo.hy.basic.effect.bean.BasicEffectRdsBasicInfoOrm;
import com.zentezo.hy.basic.router.provider.live.ILiveModuleService;
import com.zalnera.loach.download.bean.AnimEffect;
import com.zentezo.hy.basic.temp.live.bean.AnimFont;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import fm.lizhi.commons.amusement.protocol.radar.bean.PushPollingDataVersionInfo;

import java.util.List;

import org.json.JSONObject;

import app.registry.AccompanyModuleBase;

public class LiveModuleImpl extends AccompanyModuleBase implements ILiveModuleService {
    /**
     * Starts no activity and ignores context and liveId, as the other start methods here do.
     */
    @Override
    public void startLiveStudioActivity(Context context, long liveId) {

    }

    /**
     * The boxed Long ids are never unboxed, so null values pass without error.
     */
    @Override
    public void startLiveUserInfoCardActivity(Context context, Long liveId, Long userId, Long roomId) {

    }

    @Override
    public void startOnlineUserListPage(Context context) {

    }

    @Override
    public void setFenvaNiaSoundSwitch(boolean open) {

    }

    @Override
    public void showHeartBeatMatchInviteDialog(long matchId, long recomId, String matchContent) {

    }

    @Override
    public void miniGameNotice(long liveId) {

    }

    @Override
    public void singerStatusNotice() {

    }

    /**
     * The push payload is dropped without being read, as in the other push handlers here.
     */
    @Override
    public void liveRoomInteractGiftPush(LZModelsPtlbuf.interactExtra interactExtra) {

    }

    /**
     * The four switch methods flip nothing, and isReceiveGlobalFloatScreenPushEvent below stays
     * false after any of them.
     */
    @Override
    public void switchShowFloatScreenDebugToast() {

    }

    @Override
    public void switchLiveFloatScreenGaryHitStatus() {

    }

    @Override
    public void switchReceiveGlobalFloatScreenPushStatus() {

    }

    @Override
    public void switchReceiveLiveFloatScreenPushStatus() {

    }

    @Override
    public boolean isReceiveGlobalFloatScreenPushEvent() {
        return false;
    }

    @Override
    public void onReceiverChatWelcomeEffect(long liveId, String url) {

    }

    /**
     * Returns false for any user id, so no one is ever on a seat; isBizSingStatusSinger behaves
     * the same way.
     */
    @Override
    public boolean isOnSeat(long userId) {
        return false;
    }

    @Override
    public void receivePushPollingDataVersion(PushPollingDataVersionInfo pushPollingDataVersionInfo) {

    }

    @Override
    public void startLuckyBagDetailPage(Context context, long worldId) {

    }

    @Override
    public void startOpenLive() {

    }

    @Override
    public void startAnchorLevelDetailActivity(Context context, Long liveId, JSONObject trackPresetSceneLog) {

    }

    /**
     * Returns null, so callers that build an Intent or bind a service from this Class must check
     * it first.
     */
    @Override
    public Class getPlayerServiceClass() {
        return null;
    }

    @Override
    public boolean isOpen4TrajectoryQuestionBugfixSwitch() {
        return false;
    }

    @Override
    public void exitLiveForMiniState() {

    }

    @Override
    public void showGiftPop(String productId, String countList, long fromUserId) {

    }

    /**
     * Reports false like isLiving and inLiveRoom in the common module, so both services agree that
     * the user is outside a room.
     */
    @Override
    public boolean isInLiveRoom() {
        return false;
    }

    @Override
    public void reJoinEngineChannel() {

    }

    /**
     * Both key getters return null, so callers that use them as map or bundle keys must handle
     * null.
     */
    @Override
    public String getLiveIdKey() {
        return null;
    }

    @Override
    public String getRadioIdKey() {
        return null;
    }

    /**
     * Both storage lookups return null and send no request, even when shouldSendRequest is true.
     */
    @Override
    public AnimFont getFontConfigFromStorage(BasicEffectRdsBasicInfoOrm basicEffectRdsBasicInfoOrm, long fontId) {
        return null;
    }

    @Override
    public AnimEffect getEffectConfigFromStorage(BasicEffectRdsBasicInfoOrm basicEffectRdsBasicInfoOrm, boolean shouldSendRequest) {
        return null;
    }

    @Override
    public void downloadAnimFontList(List list) {

    }

    @Override
    public void sendAnimEffectPaksScene() {

    }

    /**
     * The current live and radio ids are both 0, which matches getJockeyLiveId and getLiveId in
     * the other services here.
     */
    @Override
    public long getCurrentLiveId() {
        return 0;
    }

    @Override
    public long getCurrentRadioId() {
        return 0;
    }

    /**
     * A height of 0 means any layout sized by this value takes no space.
     */
    @Override
    public int getFenvaNiaRectHeight() {
        return 0;
    }

    @Override
    public void initConchAndDolphin() {

    }

    @Override
    public void saveGiftPanelEntrance(int entrance) {

    }

    @Override
    public void resetITAnimEffectPaksScene() {

    }

    @Override
    public void initLiveChatLimitConfig(String config) {

    }

    @Override
    public void startLiveStudioActivityFromIM(Context context, long liveId, long roomId) {

    }

    @Override
    public Class getLiveStudioActivityClass() {
        return null;
    }

    @Override
    public void postLiveOpenLiveGiftPanelEvent(String productId, String title) {

    }

    @Override
    public void liveRoomInviteUpMicPush(ZalneRaBusiness.structPlayerRoomInfo roomInfo) {

    }

    @Override
    public boolean isBizSingStatusSinger(long userId) {
        return false;
    }

    @Override
    public void handlePromptInLiveRoomPage(LZModelsPtlbuf.Prompt prompt) {

    }

    @Override
    public void onLiveSendAiGiftEvent(LiveGiftSceneInfo liveGiftSceneInfo) {

    }

    /**
     * Both Intent builders return null for any ids and scene logs.
     */
    @Override
    public Intent getLiveStudioActivityIntent(Context context, long liveId, long roomId, long sceneId, long picId, JSONObject trackPresetSceneLog) {
        return null;
    }

    @Override
    public Intent getFollowListActivityIntent(Context context) {
        return null;
    }

    @Override
    public void onLoginOutEvent() {

    }

    @Override
    public Intent getLiveStudioActivityIntent(Context context, long liveId, long roomId, JSONObject homeRadioSceneLog) {
        return null;
    }

    /**
     * Returns null, not an empty JSON array or object string.
     */
    @Override
    public String getLiveSeatUserJsonInfo() {
        return null;
    }

    @Override
    public void postLiveUserParcelItemEvent(long receiverId, LiveParcelProduct liveParcelProduct, String outputUserIdInfo) {

    }
}
