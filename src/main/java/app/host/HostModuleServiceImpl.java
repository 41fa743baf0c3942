package app.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.HandlerThread;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.antifraud.AntiFraudManager;
import app.core.AppCore;
import app.jsbridge.JsFunctionBridge;
import app.login3.LoginDispatcher;
import app.netbase.NetSceneQueue;
import app.request.NetSceneSync;
import app.storage2.UserPlusStorage;

import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.host.IHostModuleService;
import com.zentezo.hy.basic.temp.live.bean.ABTestConfigEntity;
import com.zentezo.hy.basic.temp.live.bean.BusinessGroupEntity;
import com.zentezo.hy.basic.temp.live.bean.LiveCard;
import com.zentezo.hy.basic.temp.live.bean.LiveSubscribeGuideEntity;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.common.common.user.manager.AuthHelper;
import com.zentezo.hy.common.manager.AppFunStrategyManager;
import com.zentezo.hy.common.manager.ServerConfigManager;
import com.zentezo.hy.common.push.manager.GlobalFloatViewManager;
import com.zentezo.hy.common.utils.LiveCardCache;
import com.zentezo.hy.common.utils.SyncDispatcher;
import com.zentezo.hy.common.webview.H5DialogWebViewActivity;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.dorvinia.cylavik.BuildConfig;
import com.dorvinia.cylavik.activities.EntryPointActivity;
import com.dorvinia.cylavik.base.services.coreservices.IOnNetworkChange;
import com.dorvinia.cylavik.boot.core.BootTaskManager;
import com.dorvinia.cylavik.itnet.remote.PushMessage2;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.LZPushManager;
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig;
import com.dorvinia.cylavik.sdk.webview.jswebview.LJavaScriptWebView;


import app.scheme.SchemeJumpHandler;
import link.UriRouter;
import navigation.HomeNavigator;
import navigation.LoginNavigator;

/**
 * The host module's service: the action and bridge parts come from ActionServiceImpl and
 * ConnectBridgeServiceImpl; the rest hands out the host's pages, its config (AppConfig and
 * ServerConfigManager), its scene queue, storages and listeners, each from where the app keeps it.
 */
public class HostModuleServiceImpl extends ConnectBridgeServiceImpl implements IHostModuleService {

    /** AppConfig key of the live treasure box's action (BootInitAppConfigTask puts it). */
    public static final int KEY_LIVE_TREASURE_BOX_ACTION = 1002;

    public static final String HOME_PAGE = "com.zentezo.heiye.home.ui.fragment.homepage.PPHomeFragment";
    public static final String HOME_PAGE_V2 = "com.zentezo.heiye.home.ui.fragment.homepage.PPHomeV2Fragment";

    /** The strategy AppFunStrategyManager answers when the server gave none (the V2 page). */
    public static final int NO_LIVE_HOME_PAGE_STRATEGY = -1;

    /** Values no file gives (the server's config keys for them are not in the tree): type defaults. */
    public static final String NO_ACTION = "";
    public static final boolean VIDEO_TRANS_CODE_ENABLE = false;
    public static final boolean FLUTTER_PROFILE_PAGE_CONTROL = false;
    public static final boolean USER_NEW_DOWNLOAD_WAY = false;
    /** The switch the chat's receive listener reads: on, as off drops every message received. */
    public static final boolean APP_CHAT_RECEIVE_FUC = true;

    /** The upload type of a log sent on request; not given in the tree, so the type default. */
    public static final int LOG_UPLOAD_MODE = 0;

    public final ActionServiceImpl actionService = new ActionServiceImpl();

    @Override
    public boolean action(Action action, Context context, String source) {
        return actionService.action(action, context, source);
    }

    @Override
    public boolean action(Action action, Context context) {
        return actionService.action(action, context);
    }

    @Override
    public Intent getActionIntent(Action action, Context context, String source, int requestCode, int flags) {
        return actionService.getActionIntent(action, context, source, requestCode, flags);
    }

    @Override
    public boolean isValid(int type) {
        return actionService.isValid(type);
    }

    @Override
    public Class getNavBarActivityClass() {
        return ModuleServiceUtil.HomeService.homeModuleService.getNavBarActivityClass();
    }

    @Override
    public String getWebViewActivityClazzName() {
        return WebViewActivity.class.getName();
    }

    @Override
    public String getH5DialogWebViewActivityClazzName() {
        return H5DialogWebViewActivity.class.getName();
    }

    @Override
    public Intent getWebViewActivityIntent(Context context, String url, String title) {
        return WebViewActivity.intentFor(context, url, title);
    }

    /** The home, where a login scene of the home (LoginScence.createHome) goes once the user is signed in. */
    @Override
    public Intent getHomeLoginIntent(Context context) {
        return new Intent(context, getNavBarActivityClass());
    }

    /** Brings EntryPointActivity back to the top and lets it finish (its "can_finish" extra). */
    @Override
    public Intent getFinishEntryPointActivity(Context context) {
        Intent intent = new Intent(context, EntryPointActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("can_finish", true);
        return intent;
    }

    @Override
    public Intent getLaunchIntent(Context context) {
        return EntryPointActivity.getLaunchIntent(context);
    }

    @Override
    public Intent createUpdateIntent(Context context, int numBlink) {
        return EntryPointActivity.getUpdateIntent(context, numBlink);
    }

    /**
     * Strategy 3 or none selects the V2 home page. The pages are named by class, as ModuleServiceUtil
     * names the modules' AppLikes (each page's newInstance is its no-argument constructor).
     */
    @Override
    public Fragment getHomePageFragment() {
        int strategy = getLiveHomePageStrategy();
        String page = strategy == 3 || strategy == NO_LIVE_HOME_PAGE_STRATEGY ? HOME_PAGE_V2 : HOME_PAGE;
        return new FragmentFactory().instantiate(getClass().getClassLoader(), page);
    }

    /** NavBarActivity has no sub tabs, so subTab is not passed on. */
    @Override
    public void startNavActivity(Context context, int tab, String subTab, boolean a, boolean b, boolean c) {
        HomeNavigator.openNavBar(context, tab, ModuleServiceUtil.HomeService.homeModuleService.findPageId(), a, b, c);
    }

    @Override
    public void startUserPlusActivity(Context context, long userId) {
        startUserPlusActivity(userId);
    }

    @Override
    public void startUserPlusActivity(long userId) {
        ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(userId, "");
    }

    @Override
    public void startProfileUserPage(long userId) {
        startUserPlusActivity(userId);
    }

    @Override
    public void toHomeSearchActivity(Context context) {
        if (context instanceof Activity) {
            ModuleServiceUtil.HomeService.homeModuleService.startSearchPage((Activity) context);
        }
    }

    @Override
    public void toAppLoginDispatch(Context context) {
        LoginDispatcher.getInstance().dispatch(context);
    }

    @Override
    public void loginEntranceUtilStartActivity(Context context) {
        LoginNavigator.openLogin(context);
    }

    /**
     * Runs an app url (cylavik:// or zalnera://) a web page clicked. A "clientparams" link goes to
     * SchemeJumpHandler, whose 1, 2 (bad parameters) and 3 (unknown type) the callers read; any
     * other through UriRouter as the launcher runs its links: 0 when it was handed on, 2 when there
     * is no url or no activity to open it from.
     */
    @Override
    public int handleWebUrlClick(Context context, String url) {
        if (url == null || url.length() == 0) {
            return 2;
        }
        if (url.contains("clientparams=")) {
            return SchemeJumpHandler.handleUri(context, url);
        }
        if (!(context instanceof Activity)) {
            return 2;
        }
        UriRouter.getInstance().handleIntent((Activity) context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        return 0;
    }

    @Override
    public void invokeJSFunction(Context context, LJavaScriptWebView webView, String method, String params, String callbackId) {
        if (context instanceof BaseActivity) {
            JsFunctionBridge.invoke((BaseActivity) context, webView, method, params, callbackId);
        }
    }

    /** An in-station push goes the way of a type 2 push: to NotifyReceiver with its command id and body. */
    @Override
    public void inStationPushProcessor(Context context, short cmdId, byte[] body) {
        onNotifyPushType2(context, new PushMessage2(0, cmdId, body));
    }

    @Override
    public void addFloatViewToBaseActivity(Activity activity) {
        if (activity instanceof AppCompatActivity) {
            GlobalFloatViewManager.Companion.getInstance().attachActivity((AppCompatActivity) activity);
        }
    }

    /** The boot event the tasks that run once the home page shows wait for. */
    @Override
    public void sendBootStartEnterHomeCommand() {
        BootTaskManager.getSharedInstance().sendEventAsync("BOOT_ENTER_HOME");
    }

    /** No deeplink attribution SDK is in the tree, so the registration is only logged. */
    @Override
    public void onDeeplinkRegisterEvent() {
        Logz.tag("HostModuleService").i("deeplink register");
    }

    @Override
    public void pushAppLogToServer() {
        Logz.send(System.currentTimeMillis(), LOG_UPLOAD_MODE, true, false);
    }

    @Override
    public void pushManagerLogin() {
        LZPushManager.getInstance().onLogin();
    }

    /** A sync notice message asks for a sync, run as NotifyReceiver runs one on a push. */
    @Override
    public void syncActiveLastMessage() {
        AppCore.getService().pushScene(new NetSceneSync(1));
    }

    @Override
    public void doSyncTask(LZModelsPtlbuf.syncWrap sync) {
        SyncDispatcher.dispatch(sync);
    }

    @Override
    public void updateWalletCoinAndLuckyBean() {
        ModuleServiceUtil.UserService.userModuleService.updateWalletCoinAndLuckyBean();
    }

    @Override
    public void updateGoodNightTime() {
        ModuleServiceUtil.UserService.userModuleService.updateGoodNightTime();
    }

    @Override
    public void addNetworkEventListener(IOnNetworkChange listener) {
        AppCore.addNetworkListener(listener);
    }

    @Override
    public void removeNetworkEventListener(IOnNetworkChange listener) {
        AppCore.removeNetworkListener(listener);
    }

    @Override
    public NetSceneQueue getNetSceneQueue() {
        return AppCore.getService();
    }

    @Override
    public HandlerThread getHandleThread() {
        return AppCore.getServiceHub().workerThread;
    }

    @Override
    public UserPlusStorage getUserPlusStorage() {
        return AppCore.getAccountStorage().getUserPlusStorage();
    }

    @Override
    public LiveCard getLiveCardByCache(long liveId) {
        return LiveCardCache.getInstance().getCard(liveId);
    }

    @Override
    public AppConfig getAppConfig() {
        return AppCore.getAppConfig();
    }

    @Override
    public Object getAppConfigParam(int key) {
        return AppConfig.getInstance().getValue(key);
    }

    @Override
    public ABTestConfigEntity getAbTestConfigEntity() {
        return ServerConfigManager.getInstance().getAbTestConfig();
    }

    @Override
    public BusinessGroupEntity getBusinessGroupEntity() {
        return ServerConfigManager.getInstance().getBusinessGroup();
    }

    @Override
    public LiveSubscribeGuideEntity getLiveSubscribeGuideEntity() {
        return ServerConfigManager.getInstance().getLiveSubscribeGuide();
    }

    @Override
    public int getLiveHomePageStrategy() {
        return AppFunStrategyManager.getInstance().getStrategy("liveHomePage");
    }

    @Override
    public int getLoachComponentPolicy() {
        return AppFunStrategyManager.getInstance().getStrategy("loachComponentPolicy");
    }

    @Override
    public int getLoachComponentPlayPolicy() {
        return AppFunStrategyManager.getInstance().getStrategy("loachComponentPlayPolicy");
    }

    @Override
    public boolean isVideoTransCodeEnable() {
        return VIDEO_TRANS_CODE_ENABLE;
    }

    @Override
    public boolean isUserLevelAboveAuthLevel(Context context, int level) {
        return AuthHelper.getInstance().isUserLevelAboveAuthLevel(context, level);
    }

    @Override
    public boolean isFlutterProfilePageControl() {
        return FLUTTER_PROFILE_PAGE_CONTROL;
    }

    @Override
    public boolean isAppChatReceiveFuc() {
        return APP_CHAT_RECEIVE_FUC;
    }

    @Override
    public boolean isUserNewDownloadWay() {
        return USER_NEW_DOWNLOAD_WAY;
    }

    /** No device-id source for it is in the tree: the empty id. */
    @Override
    public String getGiuid() {
        return "";
    }

    @Override
    public String getAppSmId() {
        return AntiFraudManager.getInstance().getDeviceId();
    }

    /** No source for it is in the tree: the empty info, as EquipmentInfoHelper answers without a host. */
    @Override
    public String getEquipmentInfo() {
        return "";
    }

    @Override
    public String getGitCommitSha() {
        return BuildConfig.GIT_COMMIT_SHA;
    }

    @Override
    public String getZalneRaHomeDefTab() {
        return ServerConfigManager.getInstance().getDefaultTab();
    }

    @Override
    public String getBaseReportActionString() {
        return ServerConfigManager.getInstance().getActionGroup("baseReport");
    }

    @Override
    public String getGameRoomReportActionString() {
        return ServerConfigManager.getInstance().gameroomReportAction;
    }

    @Override
    public String getKfEntranceActionString() {
        return ServerConfigManager.getInstance().getActionGroup("kfEntrance");
    }

    @Override
    public String getLiveRoomH5PayActionString() {
        return NO_ACTION;
    }

    @Override
    public String getGiftPacketRecordActionString() {
        return ServerConfigManager.getInstance().getActionGroup("packetRecord");
    }

    @Override
    public String getGiftResolveEntranceActionString() {
        return ServerConfigManager.getInstance().getActionGroup("giftResolveEntrance");
    }

    @Override
    public String getLiveTreasureBoxActionString() {
        Object action = getAppConfigParam(KEY_LIVE_TREASURE_BOX_ACTION);
        return action instanceof String ? (String) action : NO_ACTION;
    }

    @Override
    public String getUserArrangeMicActionString() {
        return ServerConfigManager.getInstance().getActionGroup("arrangeMic");
    }
}
