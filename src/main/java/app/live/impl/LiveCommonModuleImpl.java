/*
 * Answers every live-room service call with a fixed neutral result. Boolean queries return false,
 * id and uid getters return 0, Intent and object getters return null, and void actions do nothing.
 * The class holds no fields, so no call changes what another returns, and calls may come in any
 * order. Callers must handle the null Intents and the null LiveUser or Live lookups themselves,
 * since nothing here opens a page or reads a cache.
 */
package app.live.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zentezo.hy.basic.common.contract.BasicFloatScreenCustomViewBridgeContract;
import com.zentezo.hy.basic.router.provider.live.ILiveCommonModuleService;
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource;
import com.zentezo.hy.basic.temp.live.bean.Live;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import org.json.JSONObject;

import app.registry.AccompanyModuleBase;

public class LiveCommonModuleImpl extends AccompanyModuleBase implements ILiveCommonModuleService {
    /**
     * Both live-state checks report false, so callers treat the user as outside any room.
     */
    @Override
    public boolean isLiving() {
        return false;
    }

    @Override
    public boolean inLiveRoom() {
        return false;
    }

    @Override
    public void showActivitySceneInviteDialog(LZLiveBusinessPtlbuf.structPushActivitySceneInvite pushActivitySceneInvite) {

    }

    /**
     * All three overloads return null whatever the id or extra JSON, so callers must check the
     * result before starting an activity.
     */
    @Override
    public Intent getMyLiveStudioActivityIntent(Context context, long liveId) {
        return null;
    }

    @Override
    public Intent getMyLiveStudioActivityIntent(Context context, long liveId, JSONObject dataJson) {
        return null;
    }

    @Override
    public Intent getMyLiveStudioActivityIntent(Context context, long liveId, long uid, long channelId, JSONObject dataJson) {
        return null;
    }

    @Override
    public void openLiveRoomInfoPage(Context context, long liveId, long channelId, boolean isMyLive) {

    }

    @Override
    public void handleLiveMsg(LZModelsPtlbuf.msg msg) {

    }

    @Override
    public void updateLiveUser(LiveUser liveUser) {

    }

    @Override
    public void requestPelreTo(boolean isRoomChange) {

    }

    @Override
    public void logoutLiveRoom() {

    }

    /**
     * targetUserId is a boxed Long that is never unboxed, so a null value raises no error here.
     */
    @Override
    public void reportUserFollowEvent(int type, Long targetUserId) {

    }

    @Override
    public Intent getWebAnimActivityIntent(Context context) {
        return null;
    }

    /**
     * Returns 0, as do getJockeyLiveId and getHeatBeatUserId below; 0 is the only id this class
     * ever yields.
     */
    @Override
    public long getJockeyUid() {
        return 0;
    }

    @Override
    public void gotoReCharge(Context context, String source) {

    }

    @Override
    public void resetLiveHomeReport(String source) {

    }

    @Override
    public void handleWrapDispatcher(int action, byte[] data) {

    }

    @Override
    public void handlePkListMsg(LZModelsPtlbuf.msg msg) {

    }

    @Override
    public void handleWidgetPush(int action, byte[] data) {

    }

    @Override
    public void liveModuleInit() {

    }

    @Override
    public LiveUser getLiveUser(long userId) {
        return null;
    }

    @Override
    public long getJockeyLiveId() {
        return 0;
    }

    @Override
    public boolean isMyselfOnLine() {
        return false;
    }

    @Override
    public void liveFollowGuideStartTimer() {

    }

    @Override
    public void liveDataManagerStopLiveDataMiniPolling() {

    }

    @Override
    public Live liveCacheGetLive(long liveId) {
        return null;
    }

    /**
     * All five gray-release checks return false, so each performance option reads as not hit.
     */
    @Override
    public boolean isHitGray4CpuPerformanceOpt() {
        return false;
    }

    @Override
    public boolean isHitGray4FpsPerformanceOpt() {
        return false;
    }

    @Override
    public boolean isHitGray4MemoryPerformanceOpt() {
        return false;
    }

    @Override
    public boolean isHitGray4ImagePerformanceOpt() {
        return false;
    }

    @Override
    public boolean isHitGray4MiniGamePerformanceOpt() {
        return false;
    }

    /**
     * closeOptimization and openOptimization keep no flag, so isOpenOptimization stays false after
     * either one.
     */
    @Override
    public void closeOptimization() {

    }

    @Override
    public void openOptimization() {

    }

    @Override
    public boolean isOpenOptimization() {
        return false;
    }

    /**
     * These overloads, like the one-argument form, ignore the source, the server source and the
     * path.
     */
    @Override
    public void resetLiveHomeReport(String source, LiveHomeExposureSource.ComeServerSource eventSendServerSource) {

    }

    @Override
    public void resetLiveHomeReport(String source, LiveHomeExposureSource.ComeServerSource eventSendServerSource, String path) {

    }

    @Override
    public long getHeatBeatUserId() {
        return 0;
    }

    @Override
    public void serverChangeCall() {

    }

    @Override
    public long getLiveIdByActivity(Activity activity) {
        return 0;
    }

    /**
     * Returns false whether mute is true or false, and nothing is sent to any audio stream.
     */
    @Override
    public boolean muteAllRemoteAudioStream(boolean mute) {
        return false;
    }

    /**
     * Returns null for any context, so no float-screen bridge is ever available.
     */
    @Override
    public BasicFloatScreenCustomViewBridgeContract getBasicFloatScreenViewBridgeContract(Context context) {
        return null;
    }
}
