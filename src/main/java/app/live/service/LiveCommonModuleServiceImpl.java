/*
 * Implements the live module's common service as a thin facade: nearly every method wraps one call
 * into a live-room manager, cache or helper between MethodTracer entry and exit markers. The class
 * has no fields, so all reads and writes go to shared singletons such as LivePlayerHelper,
 * LiveRoomSeatManager, LiveDataManager and LiveCache. Incoming pushes enter through handleLiveMsg,
 * handleWidgetPush and handleWrapDispatcher and are routed to caches, scenes or PushDispatcher.
 * logoutLiveRoom and releaseLiveResources tear room state down in a fixed order.
 */
package app.live.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.common.contract.BasicFloatScreenCustomViewBridgeContract;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.live.ILiveCommonModuleService;
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource;
import com.zentezo.hy.basic.temp.live.bean.Live;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.utils.BasicLiveStateUtils;
import com.zentezo.hy.basic.utils.executor.TaskExecutor;
import com.zentezo.hy.live.component.common.bean.LiveMessage;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveHomeExposureUtil;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveDataManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveOpenConfigManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomFramework.main.ui.activity.LiveStudioActivity;
import com.zentezo.hy.live.component.roomFramework.main.ui.activity.MyLiveStudioActivity;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.activity.LiveWebAnimActivity;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveRoomGiftSmallEffectFloatScreenViewRootView;
import com.zentezo.hy.live.component.roomGift.smallEffect.util.RoomGiftRechargeUtils;
import com.zentezo.hy.live.component.roomInfo.activityScene.bean.LiveRoomInfoPushActivitySceneInviteBean;
import com.zentezo.hy.live.component.roomInfo.activityScene.ui.widget.LiveRoomInfoActivitySceneInviteView;
import com.zentezo.hy.live.component.roomInfo.main.util.RoomInfoMainNavigator;
import com.zentezo.hy.live.middleware.cloudConfig.manager.LiveMiddlewareCloudConfigManager;
import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.small.game.manager.HYFenvaNiaManager;
import com.zentezo.pelreto.base.BaseCallback;
import com.zentezo.spider.page.ext.SpiderPageKtxKt;
import com.zentezo.spider.top.banner.contract.SpiderTopBannerContract;
import com.zentezo.spider.top.banner.manager.SpiderTopBannerManager;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import app.manager.ActivityStack;
import app.common.MainThread2;
import app.netbase.ByteScene;
import app.notification.NotificationCenter;
import app.session2.SessionHolder;
import app.storage2.PerformanceIdStorage;
import app.usersWidget.UsersWidgetScene;
import app.user2.LiveCache;
import app.user2.LiveUserCache;

import account.AccountProvider;

import live.guide.GuideManager;
import live.util.EnergyOptimizer;
import live.util.PushDispatcher;
import live.util.UserFollowTracker;

import kotlin.Unit;

import pelreto.PelreToManager;

import org.json.JSONObject;

public class LiveCommonModuleServiceImpl implements ILiveCommonModuleService {
    @Override
    public void requestPelreTo(boolean isRoomChange) {
        // MethodTracer.i and MethodTracer.o bracket each method body with the same numeric id, and
        // an early return must also call .o first, as getDisplayInfoJson does in the JS service.
        MethodTracer.i(13405);
        // The request goes out through the shared PelreToManager and is answered asynchronously; a
        // response is handed to the callback's handleDns.
        PelreToManager.getManager().requestPelreTo(new BaseCallback<LZLiveBusinessPtlbuf.ResponsePelreTo>() {
            @Override
            public void onResponse(LZLiveBusinessPtlbuf.ResponsePelreTo responsePelreTo) {
                MethodTracer.i(13378);
                handleDns(responsePelreTo);
                MethodTracer.o(13378);
            }

            @Override
            public void onFail() {

            }

            public void handleDns(LZLiveBusinessPtlbuf.ResponsePelreTo responsePelreTo) {

            }
        });
        MethodTracer.o(13405);
    }

    @Override
    public long getHeatBeatUserId() {
        MethodTracer.i(13407);
        // The value is LiveDataManager's pendingLiveId field, read directly, so whatever id is
        // pending at call time is returned.
        long pendingLiveId = LiveDataManager.getInstance().pendingLiveId;
        MethodTracer.o(13407);
        return pendingLiveId;
    }

    @Override
    public void gotoReCharge(Context activity, String mQuotes) {
        MethodTracer.i(13406);
        // Opens the H5 recharge page with the fixed arguments true, 0 and 0L; only the context and
        // the mQuotes string come from the caller.
        RoomGiftRechargeUtils.goToH5Recharge(activity, true, 0, 0L, mQuotes);
        MethodTracer.o(13406);
    }

    @Override
    public BasicFloatScreenCustomViewBridgeContract getBasicFloatScreenViewBridgeContract(Context context) {
        MethodTracer.i(13408);
        // A new float-screen view is built on every call with a null attribute set, so each caller
        // gets its own instance.
        BasicFloatScreenCustomViewBridgeContract contract = new LiveRoomGiftSmallEffectFloatScreenViewRootView(context, null);
        MethodTracer.o(13408);
        return contract;
    }

    @Override
    public boolean isLiving() {
        MethodTracer.i(13402);
        // The result is the engine's music-playing flag rather than a room-id check; inLiveRoom is
        // the method that looks at the player's live id.
        boolean isMusicPlaying = LiveEngineManager.INSTANCE.isMusicPlaying();
        MethodTracer.o(13402);
        return isMusicPlaying;
    }

    @Override
    public boolean isMyselfOnLine() {
        MethodTracer.i(13404);
        // Asks the seat manager whether the current user holds a seat in the live id the player
        // helper is on right now.
        boolean onSeat = LiveRoomSeatManager.getInstance().isSelfOnSeat(LivePlayerHelper.getInstance().getLiveId());
        MethodTracer.o(13404);
        return onSeat;
    }

    @Override
    public boolean inLiveRoom() {
        MethodTracer.i(13403);
        // Any live id above 0 counts as being in a room; 0 or a negative id counts as not in one.
        boolean inLiveRoom = LivePlayerHelper.getInstance().getLiveId() > 0L;
        MethodTracer.o(13403);
        return inLiveRoom;
    }

    @Override
    public long getJockeyUid() {
        MethodTracer.i(13401);
        long channelId = LivePlayerHelper.getInstance().getChannelId();
        MethodTracer.o(13401);
        return channelId;
    }

    @Override
    public long getJockeyLiveId() {
        MethodTracer.i(13400);
        // Read from AccountProvider rather than from LivePlayerHelper, unlike the neighbouring
        // getters.
        long liveId = AccountProvider.getInstance().getLiveId();
        MethodTracer.o(13400);
        return liveId;
    }

    @Override
    public long getLiveIdByActivity(Activity activity) {
        MethodTracer.i(13391);
        // Only the two studio activity types carry a live id, so any other activity, or null,
        // yields -1; for example, passing a settings screen returns -1L.
        long liveId = activity instanceof LiveStudioActivity ? ((LiveStudioActivity) activity).getLiveId()
                : activity instanceof MyLiveStudioActivity ? ((MyLiveStudioActivity) activity).getLiveId() : -1L;
        MethodTracer.o(13391);
        return liveId;
    }

    @Override
    public void serverChangeCall() {
        MethodTracer.i(13379);
        // Overwrites the stored performance id with 0 and the fixed arguments shown, then logs the
        // server change.
        PerformanceIdStorage.getInstance().savePerformanceId(0L, 3L, "", 0, 0);
        Logz.d("- serverChangeCall -");
        MethodTracer.o(13379);
    }

    @Override
    public void handleWidgetPush(int nOpCode, byte[] pbResp) {
        MethodTracer.i(13380);
        // A fresh widget scene parses the raw push bytes and is then handed to the session
        // manager's end with zero codes and an empty message.
        ByteScene scene = new UsersWidgetScene(null, 0L);
        scene.handleBytes(pbResp);
        SessionHolder.getSessionManager().end(0, 0, "", scene);
        MethodTracer.o(13380);
    }

    @Override
    public void handlePkListMsg(LZModelsPtlbuf.msg msg) {

    }

    @Override
    public void handleLiveMsg(LZModelsPtlbuf.msg msg) {
        MethodTracer.i(13381);
        // The protobuf message is copied into a LiveMessage and its state is written to LiveCache;
        // updateState's boolean result gates the notification below.
        LiveMessage liveMessage = LiveMessage.copyFrom(msg);
        boolean updateState = LiveCache.getInstance().updateState(liveMessage.id, liveMessage.state);
        Logz.d("handleLiveMsg state=%s,result=%s,id=%s", liveMessage.state, updateState, liveMessage.id);
        // The cache is read again only for logging, and a missing entry just skips the second log
        // line.
        Live liveById = LiveCache.getInstance().getLive(liveMessage.id);
        if (liveById != null) {
            Logz.d("handleLiveMsg state=%s", liveById.state);
        }
        long liveId = liveMessage.id;
        // Only type 1 messages whose cache update returned true send a notification. For example,
        // a type 1 message for live 42 with updateState true posts live_state for 42 on the main
        // thread about one second later, while any other type or a false result posts nothing.
        if (liveMessage.type == 1 && updateState) {
            MainThread2.mainHandler.postDelayed(() -> {
                saveLiveState(liveId);
            }, 1000L);
        }

        MethodTracer.o(13381);
    }

    public static void saveLiveState(long liveId) {
        MethodTracer.i(13421);
        // Broadcasts the live_state event carrying the live id through NotificationCenter; nothing
        // is written to storage here.
        NotificationCenter.getInstance().post("live_state", liveId);
        MethodTracer.o(13421);
    }

    @Override
    public void handleWrapDispatcher(int nOpCode, byte[] pbResp) {
        MethodTracer.i(13388);
        // Routes a push by opcode to the matching PushDispatcher handler along with the raw bytes,
        // so 61474, for example, goes to onPushLiveDataUpdate. An opcode outside the four cases
        // falls through and is ignored.
        switch (nOpCode) {
            case 61467:
                PushDispatcher.onPushMyRole(pbResp);
                break;
            case 61468:
                PushDispatcher.onPushMyStatus(pbResp);
                break;
            case 61474:
                PushDispatcher.onPushLiveDataUpdate(pbResp);
                break;
            case 61477:
                PushDispatcher.onPushLiveGeneralData(pbResp);
                break;
        }
        MethodTracer.o(13388);
    }

    @Override
    public void liveFollowGuideStartTimer() {
        MethodTracer.i(13383);
        // Starts the guide for the live id the player helper currently holds.
        GuideManager.getInstance().start(LivePlayerHelper.getInstance().getLiveId());
        MethodTracer.o(13383);
    }

    @Override
    public void liveDataManagerStopLiveDataMiniPolling() {
        MethodTracer.i(13384);
        LiveDataManager.getInstance().stopMiniPolling();
        MethodTracer.o(13384);
    }

    @Override
    public void openOptimization() {
        MethodTracer.i(13387);
        // openOptimization, closeOptimization and isOpenOptimization delegate to EnergyOptimizer's
        // enable, disable and query methods respectively.
        EnergyOptimizer.enableOptimization();
        MethodTracer.o(13387);
    }

    @Override
    public void closeOptimization() {
        MethodTracer.i(13386);
        EnergyOptimizer.disableOptimization();
        MethodTracer.o(13386);
    }

    @Override
    public boolean isOpenOptimization() {
        MethodTracer.i(13385);
        boolean isOptimizationEnabled = EnergyOptimizer.isOptimizationEnabled();
        MethodTracer.o(13385);
        return isOptimizationEnabled;
    }

    @Override
    public Live liveCacheGetLive(long liveId) {
        MethodTracer.i(13382);
        Live live = LiveCache.getInstance().getLive(liveId);
        MethodTracer.o(13382);
        return live;
    }

    @Override
    public Intent getWebAnimActivityIntent(Context context) {
        MethodTracer.i(13389);
        Intent intentFor = LiveWebAnimActivity.intentFor(context);
        MethodTracer.o(13389);
        return intentFor;
    }

    @Override
    public void liveModuleInit() {
        MethodTracer.i(13390);
        // releaseLiveResources runs as a task on TaskExecutor instead of inline, so the reset may
        // finish after this method returns.
        TaskExecutor.INSTANCE.execute(() -> {
            releaseLiveResources();
        });
        MethodTracer.o(13390);
    }

    @Override
    public void logoutLiveRoom() {
        MethodTracer.i(13392);
        // The live id is read once here and reused for both seat checks and the off-live request.
        long liveId = LivePlayerHelper.getInstance().getLiveId();
        // Only a user who is seated or invite-living gets the extra steps: seat state is reset and
        // requestOffLive is sent for this live id before the common teardown.
        if (LiveRoomSeatManager.getInstance().isSelfOnSeat(liveId)
                || LiveRoomSeatManager.getInstance().isInviteLiving(liveId)) {
            LiveRoomSeatManager.getInstance().resetState();
            LiveDataManager.getInstance().requestOffLive(liveId);
        }
        // The engine exit, player destruction, mini-state reset and clearing of pending
        // open-config requests run whether or not the user was seated.
        LiveEngineManager.INSTANCE.onExitLive();
        ModuleServiceUtil.LiveService.livePlayerService.destroyLivePlayer();
        BasicLiveStateUtils.Companion.setNoMiniState();
        LiveOpenConfigManager.Companion.get().clearRequesting();
        MethodTracer.o(13392);
    }

    @Override
    public void resetLiveHomeReport(String curSource) {
        MethodTracer.i(13393);
        // The one-argument form resets by source only, the two-argument form also passes the
        // server source, and the three-argument form calls resetReportSource with a path instead.
        LiveHomeExposureUtil.resetSource(curSource);
        MethodTracer.o(13393);
    }

    @Override
    public void resetLiveHomeReport(String curSource, LiveHomeExposureSource.ComeServerSource comeServerSource) {
        MethodTracer.i(13394);
        LiveHomeExposureUtil.resetSource(curSource, comeServerSource);
        MethodTracer.o(13394);
    }

    @Override
    public void resetLiveHomeReport(String curSource, LiveHomeExposureSource.ComeServerSource comeServerSource, String path) {
        MethodTracer.i(13395);
        LiveHomeExposureUtil.resetReportSource(curSource, comeServerSource, path);
        MethodTracer.o(13395);
    }

    @Override
    public boolean muteAllRemoteAudioStream(boolean mute) {
        MethodTracer.i(13396);
        // The game flag is set to the opposite of mute before muting, so mute true sets the flag
        // false; the return value is the engine's result from muteAllRemoteAudio.
        HYFenvaNiaManager.Companion.get().setGameFlag(!mute);
        boolean muteAllRemoteAudio = LiveEngineManager.muteAllRemoteAudio(mute);
        MethodTracer.o(13396);
        return muteAllRemoteAudio;
    }

    @Override
    public Intent getMyLiveStudioActivityIntent(Context context, long liveId) {
        MethodTracer.i(13397);
        // All three overloads pass false for both boolean flags. This one passes null for the
        // extra data, the next forwards extData, and the last also passes uid and channelId.
        Intent intentFor = MyLiveStudioActivity.intentFor(context, liveId, false, false, null);
        MethodTracer.o(13397);
        return intentFor;
    }

    @Override
    public Intent getMyLiveStudioActivityIntent(Context context, long liveId, JSONObject extData) {
        MethodTracer.i(13398);
        Intent intentFor = MyLiveStudioActivity.intentFor(context, liveId, false, false, extData);
        MethodTracer.o(13398);
        return intentFor;
    }

    @Override
    public Intent getMyLiveStudioActivityIntent(Context context, long liveId, long uid, long channelId, JSONObject extData) {
        MethodTracer.i(13399);
        Intent intentFor = MyLiveStudioActivity.intentFor(context, liveId, false, false, uid, channelId, extData);
        MethodTracer.o(13399);
        return intentFor;
    }

    @Override
    public boolean isHitGray4CpuPerformanceOpt() {
        MethodTracer.i(13412);
        // Each isHitGray4 method forwards to the same-named query on
        // LiveMiddlewareCloudConfigManager, with no caching here.
        boolean isHitGray4CpuPerformanceOpt = LiveMiddlewareCloudConfigManager.get().isHitGray4CpuPerformanceOpt();
        MethodTracer.o(13412);
        return isHitGray4CpuPerformanceOpt;
    }

    @Override
    public boolean isHitGray4FpsPerformanceOpt() {
        MethodTracer.i(13413);
        boolean isHitGray4FpsPerformanceOpt = LiveMiddlewareCloudConfigManager.get().isHitGray4FpsPerformanceOpt();
        MethodTracer.o(13413);
        return isHitGray4FpsPerformanceOpt;
    }

    @Override
    public boolean isHitGray4ImagePerformanceOpt() {
        MethodTracer.i(13415);
        boolean isHitGray4ImagePerformanceOpt = LiveMiddlewareCloudConfigManager.get().isHitGray4ImagePerformanceOpt();
        MethodTracer.o(13415);
        return isHitGray4ImagePerformanceOpt;
    }

    @Override
    public boolean isHitGray4MemoryPerformanceOpt() {
        MethodTracer.i(13414);
        boolean isHitGray4MemoryPerformanceOpt = LiveMiddlewareCloudConfigManager.get().isHitGray4MemoryPerformanceOpt();
        MethodTracer.o(13414);
        return isHitGray4MemoryPerformanceOpt;
    }

    @Override
    public boolean isHitGray4MiniGamePerformanceOpt() {
        MethodTracer.i(13416);
        boolean isHitGray4MiniGamePerformanceOpt = LiveMiddlewareCloudConfigManager.get().isHitGray4MiniGamePerformanceOpt();
        MethodTracer.o(13416);
        return isHitGray4MiniGamePerformanceOpt;
    }

    @Override
    public LiveUser getLiveUser(long userId) {
        MethodTracer.i(13417);
        // Reads a user from LiveUserCache by id; updateLiveUser writes back to the same cache
        // through cacheUser.
        LiveUser user = LiveUserCache.getInstance().getUser(userId);
        MethodTracer.o(13417);
        return user;
    }

    @Override
    public void updateLiveUser(LiveUser user) {
        MethodTracer.i(13418);
        LiveUserCache.getInstance().cacheUser(user);
        MethodTracer.o(13418);
    }

    /**
     * Typed to return Kotlin Unit so it can serve as the dismiss block set in
     * showActivitySceneInviteDialog; it dismisses the given banner and returns null.
     */
    public static Unit dismissBanner(SpiderTopBannerContract spiderTopBannerContract) {
        MethodTracer.i(13419);
        spiderTopBannerContract.dismiss();
        MethodTracer.o(13419);
        return null;
    }

    @Override
    public void showActivitySceneInviteDialog(LZLiveBusinessPtlbuf.structPushActivitySceneInvite structPushActivitySceneInvite) {
        MethodTracer.i(13409);
        Activity activity = ActivityStack.getInstance().getActiveActivity();
        // The banner is shown only when SpiderPageKtxKt.isNext accepts the active activity;
        // otherwise the push is dropped.
        if (SpiderPageKtxKt.isNext(activity)) {
            SpiderTopBannerContract createProvider = SpiderTopBannerManager.get().getCreateProvider();
            LiveRoomInfoActivitySceneInviteView liveRoomInfoActivitySceneInviteView = new LiveRoomInfoActivitySceneInviteView(activity);
            liveRoomInfoActivitySceneInviteView.renderData(LiveRoomInfoPushActivitySceneInviteBean.Companion.from(structPushActivitySceneInvite));
            // The dismiss block closes the same banner provider that shows this view, so
            // dismissing from inside the view hides the banner.
            liveRoomInfoActivitySceneInviteView.setDismissBlock(() -> {
                return dismissBanner(createProvider);
            });
            // The countdown is widened to long before being scaled by 1000, so the product cannot
            // overflow int; for example, a countdown of 15 gives a duration of 15000.
            createProvider.setDuration(((long) structPushActivitySceneInvite.getCountdown()) * 1000).setView(liveRoomInfoActivitySceneInviteView).show();
        }
        MethodTracer.o(13409);
    }

    @Override
    public void openLiveRoomInfoPage(Context context, long liveId, long channelId, boolean isMyLive) {
        MethodTracer.i(13411);
        RoomInfoMainNavigator.INSTANCE.start(context, liveId, channelId, isMyLive);
        MethodTracer.o(13411);
    }

    @Override
    public void reportUserFollowEvent(int type, Long targetUserId) {
        MethodTracer.i(13410);
        // targetUserId is a boxed Long and is passed through to UserFollowTracker without a null
        // check.
        UserFollowTracker.INSTANCE.onFollowChanged(type, targetUserId);
        MethodTracer.o(13410);
    }

    /**
     * Also called from liveModuleInit's executor task; it clears the player helper's live data
     * first, then the seat manager's state.
     */
    public static void releaseLiveResources() {
        MethodTracer.i(13420);
        LivePlayerHelper.getInstance().resetLiveData();
        LiveRoomSeatManager.getInstance().resetState();
        MethodTracer.o(13420);
    }
}
