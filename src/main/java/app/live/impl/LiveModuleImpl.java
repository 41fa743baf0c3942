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

/**
 * Implements ILiveModuleService with fixed answers: start and show methods open nothing, and
 * queries return false, 0 or null.
 */
public class LiveModuleImpl extends AccompanyModuleBase implements ILiveModuleService {
    @Override
    public void startLiveStudioActivity(Context context, long j) {

    }

    @Override
    public void startLiveUserInfoCardActivity(Context context, Long l, Long l2, Long l3) {

    }

    @Override
    public void startOnlineUserListPage(Context context) {

    }

    @Override
    public void setFenvaNiaSoundSwitch(boolean z) {

    }

    @Override
    public void showHeartBeatMatchInviteDialog(long j, long j2, String str) {

    }

    @Override
    public void miniGameNotice(long j) {

    }

    @Override
    public void singerStatusNotice() {

    }

    @Override
    public void liveRoomInteractGiftPush(LZModelsPtlbuf.interactExtra interactextra) {

    }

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

    /**
     * Stays false even after the switch methods above, since they keep no state.
     */
    @Override
    public boolean isReceiveGlobalFloatScreenPushEvent() {
        return false;
    }

    @Override
    public void onReceiverChatWelcomeEffect(long j, String str) {

    }

    /**
     * False for any user id, so no one is ever reported as on a seat.
     */
    @Override
    public boolean isOnSeat(long j) {
        return false;
    }

    @Override
    public void receivePushPollingDataVersion(PushPollingDataVersionInfo pushPollingDataVersionInfo) {

    }

    @Override
    public void startLuckyBagDetailPage(Context context, long j) {

    }

    @Override
    public void startOpenLive() {

    }

    @Override
    public void startAnchorLevelDetailActivity(Context context, Long l, JSONObject jSONObject) {

    }

    /**
     * Class getters return null, so check the result before building an Intent or binding a
     * service from it.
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
    public void showGiftPop(String str, String str2, long j) {

    }

    @Override
    public boolean isInLiveRoom() {
        return false;
    }

    @Override
    public void reJoinEngineChannel() {

    }

    /**
     * Both key getters return null, not an empty string.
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
     * Both storage lookups return null for every record, so no font or effect config is ever
     * found.
     */
    @Override
    public AnimFont getFontConfigFromStorage(BasicEffectRdsBasicInfoOrm basicEffectRdsBasicInfoOrm, long j) {
        return null;
    }

    @Override
    public AnimEffect getEffectConfigFromStorage(BasicEffectRdsBasicInfoOrm basicEffectRdsBasicInfoOrm, boolean z) {
        return null;
    }

    @Override
    public void downloadAnimFontList(List list) {

    }

    @Override
    public void sendAnimEffectPaksScene() {

    }

    /**
     * Current live and radio ids are 0 here, and so is the small game rect height.
     */
    @Override
    public long getCurrentLiveId() {
        return 0;
    }

    @Override
    public long getCurrentRadioId() {
        return 0;
    }

    @Override
    public int getFenvaNiaRectHeight() {
        return 0;
    }

    @Override
    public void initConchAndDolphin() {

    }

    @Override
    public void saveGiftPanelEntrance(int i) {

    }

    @Override
    public void resetITAnimEffectPaksScene() {

    }

    @Override
    public void initLiveChatLimitConfig(String str) {

    }

    @Override
    public void startLiveStudioActivityFromIM(Context context, long j, long j2) {

    }

    @Override
    public Class getLiveStudioActivityClass() {
        return null;
    }

    @Override
    public void postLiveOpenLiveGiftPanelEvent(String str, String str2) {

    }

    @Override
    public void liveRoomInviteUpMicPush(ZalneRaBusiness.structPlayerRoomInfo structplayerroominfo) {

    }

    @Override
    public boolean isBizSingStatusSinger(long j) {
        return false;
    }

    @Override
    public void handlePromptInLiveRoomPage(LZModelsPtlbuf.Prompt prompt) {

    }

    @Override
    public void onLiveSendAiGiftEvent(LiveGiftSceneInfo liveGiftSceneInfo) {

    }

    /**
     * Both getLiveStudioActivityIntent overloads and getFollowListActivityIntent return null.
     */
    @Override
    public Intent getLiveStudioActivityIntent(Context context, long j, long j2, long j3, long j4, JSONObject jSONObject) {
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
    public Intent getLiveStudioActivityIntent(Context context, long j, long j2, JSONObject jSONObject) {
        return null;
    }

    /**
     * Returns null rather than a JSON string, so parse it only after a null check.
     */
    @Override
    public String getLiveSeatUserJsonInfo() {
        return null;
    }

    @Override
    public void postLiveUserParcelItemEvent(long j, LiveParcelProduct liveParcelProduct, String str) {

    }
}
