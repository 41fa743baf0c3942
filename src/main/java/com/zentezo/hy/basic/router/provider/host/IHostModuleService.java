/*
 * Declares what other modules may ask of the host module, on top of what it inherits from
 * IActionService and IConnectBridgeService. It covers activity classes and intents for the host's
 * pages, and calls that open those pages directly. It also covers handlers for web urls, JS calls
 * and push bodies, and registration of network-change listeners. It gives access to shared objects
 * such as the NetSceneQueue, a HandlerThread, user storage and the server-sent config entities,
 * and ends with feature flags and action strings.
 */
package com.zentezo.hy.basic.router.provider.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.HandlerThread;
import androidx.fragment.app.Fragment;
import app.netbase.NetSceneQueue;
import app.storage2.UserPlusStorage;
import com.dorvinia.cylavik.base.services.coreservices.IOnNetworkChange;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig;
import com.dorvinia.cylavik.sdk.webview.jswebview.LJavaScriptWebView;
import com.zentezo.hy.basic.temp.live.bean.ABTestConfigEntity;
import com.zentezo.hy.basic.temp.live.bean.BusinessGroupEntity;
import com.zentezo.hy.basic.temp.live.bean.LiveCard;
import com.zentezo.hy.basic.temp.live.bean.LiveSubscribeGuideEntity;

/**
 * The host (app shell) module's service: actions and the shell's bridges, plus what the other
 * modules ask of the host (its pages, its config, its network queue and listeners).
 */
public interface IHostModuleService extends IActionService, IConnectBridgeService {

    /**
     * Returns a raw Class, so nothing at compile time checks that it is an Activity class.
     */
    Class getNavBarActivityClass();

    String getWebViewActivityClazzName();

    String getH5DialogWebViewActivityClazzName();

    Intent getWebViewActivityIntent(Context context, String url, String title);

    Intent getHomeLoginIntent(Context context);

    Intent getFinishEntryPointActivity(Context context);

    Intent getLaunchIntent(Context context);

    Intent createUpdateIntent(Context context, int numBlink);

    Fragment getHomePageFragment();

    /**
     * tab and subTab pick the page to open. The three boolean flags are positional and share one
     * type, so swapping two of them still compiles.
     */
    void startNavActivity(Context context, int tab, String subTab, boolean a, boolean b, boolean c);

    /**
     * Two overloads: the one without a Context leaves the implementation to find a context, which
     * Android needs to start an activity.
     */
    void startUserPlusActivity(Context context, long userId);

    void startUserPlusActivity(long userId);

    void startProfileUserPage(long userId);

    void toHomeSearchActivity(Context context);

    void toAppLoginDispatch(Context context);

    void loginEntranceUtilStartActivity(Context context);

    /**
     * Returns an int, not a boolean, and its values are defined by the implementation.
     */
    int handleWebUrlClick(Context context, String url);

    void invokeJSFunction(Context context, LJavaScriptWebView webView, String method, String params, String callbackId);

    /**
     * cmdId is a Java short, so a command id above 32767 would arrive negative. The body is passed
     * as raw bytes for the implementation to decode.
     */
    void inStationPushProcessor(Context context, short cmdId, byte[] body);

    void addFloatViewToBaseActivity(Activity activity);

    void sendBootStartEnterHomeCommand();

    void onDeeplinkRegisterEvent();

    void pushAppLogToServer();

    /**
     * 登录成功后让推送模块按新账号登录（重新上报推送 token）
     */
    void pushManagerLogin();

    void syncActiveLastMessage();

    void doSyncTask(LZModelsPtlbuf.syncWrap sync);

    void updateWalletCoinAndLuckyBean();

    void updateGoodNightTime();

    /**
     * Removal takes the listener object, so keep the same instance that was added and pass it to
     * removeNetworkEventListener.
     */
    void addNetworkEventListener(IOnNetworkChange listener);

    void removeNetworkEventListener(IOnNetworkChange listener);

    NetSceneQueue getNetSceneQueue();

    HandlerThread getHandleThread();

    UserPlusStorage getUserPlusStorage();

    LiveCard getLiveCardByCache(long liveId);

    AppConfig getAppConfig();

    /**
     * Returns Object by int key, so callers cast to the type they expect. A wrong cast fails at
     * runtime with ClassCastException.
     */
    Object getAppConfigParam(int key);

    ABTestConfigEntity getAbTestConfigEntity();

    BusinessGroupEntity getBusinessGroupEntity();

    LiveSubscribeGuideEntity getLiveSubscribeGuideEntity();

    int getLiveHomePageStrategy();

    int getLoachComponentPolicy();

    int getLoachComponentPlayPolicy();

    boolean isVideoTransCodeEnable();

    boolean isUserLevelAboveAuthLevel(Context context, int level);

    boolean isFlutterProfilePageControl();

    boolean isAppChatReceiveFuc();

    boolean isUserNewDownloadWay();

    String getGiuid();

    String getAppSmId();

    String getEquipmentInfo();

    String getGitCommitSha();

    String getZalneRaHomeDefTab();

    String getBaseReportActionString();

    String getGameRoomReportActionString();

    String getKfEntranceActionString();

    String getLiveRoomH5PayActionString();

    String getGiftPacketRecordActionString();

    String getGiftResolveEntranceActionString();

    String getLiveTreasureBoxActionString();

    String getUserArrangeMicActionString();
}
