/*
 * Wraps a push SDK for the app. It starts the SDK with the logged-in user id, asks which push
 * channels the device supports, registers with a preferred channel plus a spare one, and sends the
 * resulting token to the server through a sync bus. Channel choice in isEnablePushSdk weighs a
 * debug override, a JSON config cached in preferences and the device's own channel, and writes the
 * result into the shared pushType field that registration and token re-upload then read. The
 * static tokenUploaded flag is cleared on init and login and set from the sync result, so
 * reuploadPushToken resends only while the last upload is unconfirmed. Clicks on notifications
 * shown outside the app are decoded into an Action, dispatched and reported, or parked in static
 * pending fields and replayed later on the main thread.
 */
package com.dorvinia.cylavik.sdk;

import android.content.Context;

import app.analytics2.AnalyticsReporter;
import app.badge.BadgeManager;
import app.common.AppContextHolder;
import app.common.MainThread2;
import common.StringUtils;
import app.sync.SyncSubscriberBus;

import com.google.gson.Gson;
import com.zentezo.component.basetool.common.AppStateWatcher;
import com.zentezo.component.push.lzpushbase.bean.PushBean;
import com.zentezo.component.push.lzpushbase.bean.PushMessage;
import com.zentezo.component.push.lzpushbase.interfaces.IPushMsgListener;
import com.zentezo.component.push.lzpushbase.notification.config.PushNotificationConfig;
import com.zentezo.component.push.lzpushsdk.PushSdkManager;
import com.zentezo.component.push.lzpushsdk.config.PushConfig;
import com.zentezo.heiye.push.AppPushLogUtil;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource;
import com.zentezo.hy.basic.utils.DeviceIdUtils;
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager;
import com.zentezo.hy.common.syncstate.apt.SubscriberSync;
import com.zentezo.hy.common.syncstate.model.syncparam.SyncPushConfig;
import com.zentezo.hy.common.syncstate.model.syncresult.SimpleSyncResult;
import com.zentezo.hy.common.utils.AppPreferences;
import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import java.net.URLDecoder;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public class LZPushManager {
    public static LZPushManager instance;
    /**
     * Click data held for handleDeferredPushClick; a non-empty pendingMsgId is what marks a click
     * as waiting, and all three fields are reset to empty strings after the replay.
     */
    public static volatile String pendingActionJson;
    public static volatile String pendingChannel;
    public static volatile String pendingMsgId;
    /**
     * Static, so it is shared process-wide; cleared by initPushSdk and onLogin, and set only from
     * the sync result in onHandlerUpdateToken.
     */
    public static boolean tokenUploaded = false;
    /**
     * Channel code chosen by isEnablePushSdk or reported back by registration; reuploadPushToken
     * asks the SDK for the token of exactly this channel.
     */
    public volatile int pushType;
    /** The intent extra that carries a notification's push data (its text is not known: its own name). */
    public final String PUSH_DATA_KEY = "PUSH_DATA_KEY";

    public LZPushManager() {
        SyncSubscriberBus.getInstance().register(this);
        AppStateWatcher.addForegroundWatcher(() -> {
            BadgeManager.INSTANCE.resetBadge();
            return null;
        });
    }

    /**
     * Lazy creation with a second null check under the class lock, so concurrent first calls build
     * and register one instance.
     */
    public static LZPushManager getInstance() {
        if (instance == null) {
            synchronized (LZPushManager.class) {
                if (instance == null) {
                    instance = new LZPushManager();
                }
            }
        }
        return instance;
    }

    /**
     * Parsed once from preferences in isEnablePushSdk and then kept; while it is null, channel
     * choice falls back to the device channel.
     */
    public volatile LZPushConfigModel pushConfig;

    /**
     * Written only by readBeanEnable, so it stays false until a config bean for the device channel
     * has been read.
     */
    public boolean launchInMainThread = false;
    public final String actionKey = "action";

    /**
     * Returns the bean's enable value and sets launchInMainThread to true for any non-zero flag. A
     * null bean, meaning the channel has no entry in the config, counts as enabled (1) and leaves
     * launchInMainThread unchanged.
     */
    public final int readBeanEnable(LZPushConfigModel.BaseBean bean) {
        if (bean != null) {
            launchInMainThread = (0 != bean.getLaunchInMainThread());
            AppPushLogUtil.INSTANCE.getProvider().debug("LZPushManager", "getIsEnabledAndLaunchThread", "launchInMainThread =%s", launchInMainThread);
            return bean.getEnable();
        }
        return 1;
    }


    /**
     * Re-evaluates the push config, which also refreshes the launch-thread flag.
     */
    public boolean isLaunchInMainThread() {
        isEnablePushSdk();
        return launchInMainThread;
    }

    /**
     * Returns silently on a null context or empty url. The url is URL-decoded as UTF-8 and must
     * then be a JSON action object; any parse or dispatch exception is caught and logged, and
     * after a failure neither the action nor the click reports run.
     */
    public static void handleThirdPushClick(Context context, String urlStr, String msgId, String channel) {
        if (context == null) {
            return;
        }
        if (StringUtils.isEmpty(urlStr)) {
            return;
        }

        try {
            String decodedUrl = URLDecoder.decode(urlStr, "utf-8");
            JSONObject jsonActionObject = new JSONObject(decodedUrl);
            Action action = Action.parseJson(jsonActionObject, "");
            ModuleServiceUtil.HostService.SERVICE.action(action, context, "");
            // Actions of type 16 also reset the live home exposure report with the push source.
            if (action.type == 16)
                ModuleServiceUtil.LiveService.SERVICE
                        .resetLiveHomeReport(
                                "live_push"
                                ,   LiveHomeExposureSource.ComeServerSource.get(0)
                                );
            AnalyticsReporter.trackClickBasic("推送", "推送", "outside", "", msgId);
            // The raw, still-encoded url is reported here, not the decoded JSON.
            CommonLanvoTixServiceManager.Companion.get().getCommonLanvoTixService().postPushClickEvent(
                    context,
                    msgId,
                    channel,
                    urlStr,
                    1,
                    1,
                    0L,
                    action.type,
                    action.source
            );
        } catch (Exception e) {
            AppPushLogUtil.INSTANCE.getProvider().error("LZPushManager", "handleThirdPushClick", "Exception = %s", e.getMessage());
        }
    }

    /**
     * The runnable reads the pending fields when it runs on the main thread, not when this method
     * is called. A click is replayed only if pendingMsgId is set, and the fields are cleared right
     * after, so a second call does nothing.
     */
    public void handleDeferredPushClick(Context context) {
        MainThread2.HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (!StringUtils.isNullOrEmpty(pendingMsgId)) {
                    handleThirdPushClick(context, pendingActionJson, pendingMsgId, pendingChannel);
                    pendingActionJson = "";
                    pendingChannel = "";
                    pendingMsgId = "";
                }
            }
        });
    }




    /**
     * Uses uid 0 when there is no session helper or the user is not logged in. The support query
     * and listener setup run only inside the init callback, whatever Boolean it passes, and
     * exceptions there are logged instead of thrown.
     */
    public void initPushSdk() {
        tokenUploaded = false;
        final long userId = (SessionManager.getSessionHelper() != null
                && SessionManager.getSessionHelper().isLoggedIn()) ?
                SessionManager.getSessionHelper().getUid() : 0L;
        PushNotificationConfig notificationConfig = new PushNotificationConfig();
        notificationConfig.setSmallIcon(R.drawable.common_icon);
        PushConfig pushConfig = new PushConfig.Builder()
                .setUserId(userId)
                .setRegisterTimeOut(0)
                .setNotificationConfig(notificationConfig)
                .build();
        PushSdkManager.getInstance().init(
                AppContextHolder.getContext(),
                DeviceIdUtils.getDeviceId(),
                pushConfig,
                new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean isInitSdk) {
                        try {
                            requestSupportPushTypes();
                            registerMessageListener();
                        } catch (Exception e) {
                            AppPushLogUtil.INSTANCE.getProvider().error("LZPushManager", "initPushSdk", "Exception = %s", e);
                        }
                        return null;
                    }
                }
        );
    }

    public void initPushSdkFromAppConfig() {
        initPushSdk();
        AppPushLogUtil.INSTANCE.getProvider().info("LZPushManager", "initPushSdkByAppconfig", "");
    }


    /**
     * Picks pushType and reports whether push is enabled. Example: with a config present and
     * device channel 33, the Oppo bean is read; if its enable value is 0, pushType switches to the
     * config's default channel and the method still returns true. It returns false only when a
     * bean's enable value is neither 0 nor 1.
     */
    public boolean isEnablePushSdk() {
        // Debug override: when MainThread2.enabled is set and a non-zero push setting is stored,
        // that setting wins and no config is read.
        if (MainThread2.enabled && AppPreferences.getPushSettingType() != 0) {
            pushType = AppPreferences.getPushSettingType();
            AppPushLogUtil.INSTANCE.getProvider().debug("LZPushManager", "isEnablePushSdk", "isEnablePushSdk IS_DEBUG setting pushType = %s", pushType);
            return true;
        }

        // The stored JSON is parsed only while pushConfig is still null, so once parsed, later
        // changes to the preference are not picked up here; an empty string leaves it null.
        if (null == pushConfig) {
            String appconfigJson = AppPreferences.getString("PUSH_APPCONFIG_JSON_KEY");
            if (!StringUtils.isEmpty(appconfigJson)) {
                Gson gson = new Gson();
                pushConfig = gson.fromJson(appconfigJson, LZPushConfigModel.class);
            }
        }

        int enableState;
        // Starts from the channel the SDK detects for this device, which the branches below may
        // replace.
        pushType = PushSdkManager.getInstance().getDevicePushChannel();

        if (null != pushConfig) {
            AppPushLogUtil.INSTANCE.getProvider().info("LZPushManager", "isEnablePushSdk", "parsing lzPushConfigModel ");
            AppPushLogUtil.INSTANCE.getProvider().debug("LZPushManager", "isEnablePushSdk", "parsing lzPushConfigModel =  %s", pushConfig.toString());
            if (31 == pushType) {
                enableState = readBeanEnable(pushConfig.getHuawei());
            } else if (30 == pushType) {
                enableState = readBeanEnable(pushConfig.getXiaomi());
            } else if (32 == pushType) {
                enableState = readBeanEnable(pushConfig.getMeizu());
            } else if (33 == pushType) {
                enableState = readBeanEnable(pushConfig.getOppo());
            } else if (34 == pushType) {
                enableState = readBeanEnable(pushConfig.getVivo());
            } else if (12 == pushType) {
                enableState = readBeanEnable(pushConfig.getHonor());
            } else {
                // A device channel with no config entry counts as enabled but is swapped for the
                // config's default channel.
                AppPushLogUtil.INSTANCE.getProvider().info("LZPushManager", "isEnablePushSdk", " not matched phoneModel,isEnabled = DEFAULT_ENABLE");
                enableState = 1;
                pushType = pushConfig.getDefaultChanel();
            }

            if (enableState == 0) {
                AppPushLogUtil.INSTANCE.getProvider().info("LZPushManager", "isEnablePushSdk", "matched phoneModel, but not isEnabled");
                enableState = 1;
                pushType = pushConfig.getDefaultChanel();
            }

        } else {
            // Without a config, an unknown device channel falls back to 30, the same spare channel
            // that onSupportPushTypes appends.
            if (!isSupportedPushType(pushType)) {
                pushType = 30;
            }
            AppPushLogUtil.INSTANCE.getProvider().info("LZPushManager", "isEnablePushSdk", "lzPushConfigModel is null，so use Chanel %s,", pushType);
            enableState = 1;

        }
        AppPushLogUtil.INSTANCE.getProvider().info("LZPushManager", "isEnablePushSdk", " isEnablePushSdk pushType = %s", pushType);
        return enableState == 1;
    }

    // Channels that have their own entry in the push config
    public final boolean isSupportedPushType(int type) {
        // The same six codes that isEnablePushSdk maps to config beans.
        return type == 31 ||
                type == 30 ||
                type == 32 ||
                type == 33 ||
                type == 34 ||
                type == 12;
    }

    /**
     * Receives sync results tagged 2 from the bus this instance joined in the constructor; their
     * success flag decides whether reuploadPushToken will send again.
     */
    @SubscriberSync(2)
    public void onHandlerUpdateToken(SimpleSyncResult result) {
        tokenUploaded = result.isSuccess;
        AppPushLogUtil.INSTANCE.getProvider().info("LZPushManager", "onHandlerUpdateToken", "%s", tokenUploaded);
    }


    /**
     * Clears the flag first so the re-upload is not skipped for the user who has just logged in.
     */
    public void onLogin() {
        AppPushLogUtil.INSTANCE.getProvider().info("LZPushManager", "login", "");
        tokenUploaded = false;
        reuploadPushToken();
    }


    /**
     * Sends a type-1 SyncPushConfig without setting its token or channel, unlike the type-0 upload
     * in uploadPushToken, and only while the session still reports logged in.
     */
    public void onLogout() {
        if (SessionManager.getSessionHelper().isLoggedIn()) {
            AppPushLogUtil.INSTANCE.getProvider().info("LZPushManager", "logout", "");
            SyncPushConfig syncPushConfig = new SyncPushConfig();
            syncPushConfig.type = 1;
            SyncSubscriberBus.getInstance().sendSyncParam(syncPushConfig);
        }
    }

    /**
     * Does nothing once an upload is confirmed or while logged out. Otherwise it uses the SDK's
     * token for the current pushType; when there is none it only logs and does not ask for a new
     * one.
     */
    public void reuploadPushToken() {
        if (tokenUploaded) {
            return;
        }
        if (SessionManager.getSessionHelper() != null &&
                SessionManager.getSessionHelper().isLoggedIn()) {
            String token = PushSdkManager.getInstance().getToken(pushType);

            if (null != token && !StringUtils.isEmpty(token)) {
                AppPushLogUtil.INSTANCE.getProvider().debug("LZPushManager", "againPushTokenToServer", "内存有token直接上传");
                PushBean pushBean = new PushBean();
                pushBean.setToken(token);
                pushBean.setPushType(pushType);
                uploadPushToken(pushBean);
            } else {
                AppPushLogUtil.INSTANCE.getProvider().debug("LZPushManager", "againPushTokenToServer", "内存无token 去重新获取一次");
            }
        }
    }


    /**
     * A null bean or a missing login resets tokenUploaded. A send does not set the flag; only the
     * result in onHandlerUpdateToken does.
     */
    public void uploadPushToken(PushBean pushBean) {
        if (pushBean == null) {
            AppPushLogUtil.INSTANCE.getProvider().info("LZPushManager", "pushTokenToServer", "updatePushToken is null");
            tokenUploaded = false;
        } else {
            if (SessionManager.getSessionHelper() != null &&
                    SessionManager.getSessionHelper().isLoggedIn()) {
                SyncPushConfig syncPushConfig = new SyncPushConfig();
                syncPushConfig.deviceToken = pushBean.getToken();
                syncPushConfig.pushType = pushBean.getPushType();
                syncPushConfig.type = 0;
                SyncSubscriberBus.getInstance().sendSyncParam(syncPushConfig);
                AppPushLogUtil.INSTANCE.getProvider().info("LZPushManager", "pushTokenToServer", "");
            } else {
                AppPushLogUtil.INSTANCE.getProvider().info("LZPushManager", "pushTokenToServer", "session is null");
                tokenUploaded = false;
            }
        }
    }

    /**
     * The SDK answers asynchronously, and its list goes to onSupportPushTypes, which starts
     * registration.
     */
    public final void requestSupportPushTypes() {
        PushSdkManager.getInstance().getSupportPushTypes(AppContextHolder.getContext(), list -> onSupportPushTypes(list));
    }

    /**
     * Copies the supported channels into an array one slot longer and puts 30 in the last slot as
     * the spare; for example, [31, 33] becomes [31, 33, 30]. Registration prefers the current
     * pushType, which is 0 unless isEnablePushSdk or an earlier registration has set it.
     */
    public final Unit onSupportPushTypes(List<Integer> supportPushTypes) {
        AppPushLogUtil.INSTANCE.getProvider().info("LZPushManager", "registerPush", "getSupportPushTypes result by callback = %s", supportPushTypes);
        int[] newPushTypes = new int[supportPushTypes.size() + 1];
        for (int i = 0; i < supportPushTypes.size(); i++) {
            newPushTypes[i] = supportPushTypes.get(i);
        }
        newPushTypes[newPushTypes.length - 1] = 30;
        AppPushLogUtil.INSTANCE.getProvider().info("LZPushManager", "registerPush", "add the lastes spare pushType = %s", 30);
        AppPushLogUtil.INSTANCE.getProvider().info("LZPushManager", "registerPush", "start register pushService,mPushType = %s", pushType);
        PushSdkManager.getInstance().register(pushType, newPushTypes, (isSuccess, info) -> onRegisterResult(isSuccess, info));
        return null;
    }

    /**
     * Results with no bean or no token are dropped without touching state. Otherwise pushType
     * takes the channel that actually registered, even when isSuccess is false, and the token is
     * uploaded only on success.
     */
    public final void onRegisterResult(boolean isSuccess, PushBean info) {
        if (null == info || null == info.getToken()) {
            return;
        }
        pushType = info.getPushType();
        AppPushLogUtil.INSTANCE.getProvider().info("LZPushManager", "registerPush", "register result ，pushType====%s", info.getPushType());
        AppPushLogUtil.INSTANCE.getProvider().debug("LZPushManager", "registerPush", "register result ，info ==%s", info.toString());

        if (isSuccess) {
            uploadPushToken(info);
        }
    }

    public final void registerMessageListener() {
        PushSdkManager.getInstance().setPushMsgListener(new IPushMsgListener() {
            @Override
            public boolean interceptMessageReceived(int pushChannelType) {
                // Returns true only for channel code 8; the SDK decides what that interception
                // does.
                return 8 == pushChannelType;
            }

            @Override
            public void onMessageReceived(int pushType, PushMessage pushMessage) {
                // Received and clicked messages are only logged here, and any exception from the
                // logging is swallowed.
                try {
                    AppPushLogUtil.INSTANCE.getProvider().debug("LZPushManager", "onMessageReceived", "pushType = %s, pushMessage = %s", pushType, pushMessage);
                } catch (Exception e) {
                }
            }

            @Override
            public void onMessageClick(int pushType, PushMessage pushMessage) {
                try {
                    AppPushLogUtil.INSTANCE.getProvider().debug("LZPushManager", "onMessageClick", "pushType = %s, pushMessage = %s", pushType, pushMessage.toString());
                } catch (Exception e) {
                }
            }

            @Override
            public boolean isFilterCallBack(int i, PushMessage pushMessage) {
                // Never filters a callback, whatever the channel or message.
                return false;
            }
        });
    }

}
