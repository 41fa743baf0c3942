/*
 * Receives notify broadcasts and forwards their extras to the nested NotifyService. The service
 * dispatches on "notify_option_type": 1 pushes a sync and a DNS-expiry request when a user is
 * logged in, 2 routes push packets by response type, 3 posts download error events, and 4 stores a
 * server address. A static SceneEndListener, which registerNetListeners attaches for scene type
 * 128, reacts to sync results. It stamps an expiry-check time, flags kill pending in push mode,
 * and acts on the response rcode to exit, announce an update or log out. A static periodic trigger
 * pushes NetSceneSync(2) and is scheduled by dealWithNotify.
 */
package com.dorvinia.cylavik.boot;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.utils.UpdateVersionUtil;
import com.zentezo.hy.common.common.user.constant.PrivacyConstant;
import com.zentezo.hy.common.utils.ActivityUtils;
import com.zentezo.hy.common.utils.LoginStatusSyncManager;
import com.zentezo.hy.common.utils.LogoutDispatcher;
import com.dorvinia.hypush.HYPushFucBridge;
import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.itnet.network.AsyncInvoker;
import com.dorvinia.cylavik.itnet.network.Dispatcher;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.protocol.LZUserCommonPtlbuf;
import com.dorvinia.cylavik.protocol.LZUserSyncPtlbuf;
import com.dorvinia.cylavik.push.PushFucBridge;
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor;
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;
import com.dorvinia.cylavik.util.PrivacyMethodProcessor;

import app.common.AppContextHolder;
import app.common.Logger2;
import app.common.PeriodicTrigger;
import app.common.SystemUtils;
import common.ThreadUtils;
import app.core.AppCore;
import app.core.LzAppManager;
import app.netbase.NetScene;
import app.protocol.zalnera.UserObreNor;
import app.report2.LongConnectReporter;
import app.request.NetSceneSync;
import syncproxy.ProxyRequest;
import syncproxy.SyncManager;
import ui.util.NetworkErrorUtils;

/**
 *
 * notify 接收器
 *
 */
public class NotifyReceiver extends BroadcastReceiver {
    /**
     * Created once in the static block; each run of its executor pushes a NetSceneSync with mode 2
     * to the AppCore service.
     */
    public static PeriodicTrigger syncTrigger;
    public static SceneEndListener sceneEndListener = new SceneEndListener();

    static {
        syncTrigger = new PeriodicTrigger(new TriggerExecutor() {
            @Override
            public boolean execute() {
                MethodTracer.i(146173);
                NetSceneSync scene = new NetSceneSync(2);
                AppCore.getService().pushScene(scene);
                MethodTracer.o(146173);
                return false;
            }
        }, false);
    }

    public static void triggerSyncCheck() {
        noOp();
    }

    /**
     * Despite the name, this opens the launch activity through refreshSyncState.
     */
    public static void triggerNotifyUpdate() {
        refreshSyncState();
    }

    public static void noOp() {

    }

    /**
     * Removing before adding keeps repeated calls from registering sceneEndListener twice. If the
     * service is still null, nothing is registered and the method must be called again later.
     */
    public static void registerNetListeners() {
        MethodTracer.i(146183);
        if (AppCore.getService() != null) {
            // 收到错误码时处理
            AppCore.getService().removeListener(128, sceneEndListener);
            AppCore.getService().addListener(128, sceneEndListener);
        }
        MethodTracer.o(146183);
    }

    public static class SceneEndListener implements ITNetSceneEnd {

        @Override
        public void end(int errType, int errCode, String errMsg, NetScene scene) {
            MethodTracer.i(146172);
            Logger2.info("NotifyReceiver sceneEnd errType = %s, errCode = %s, scene = %s", errType, errCode, scene);
            // Prefers the account's session store, and falls back to the global session store when
            // the account is not logged in.
            SessionDBHelper holder = AppCore.getAccountStorage().getSessionDbHelper();
            if (!holder.isLoggedIn()) {
                holder = AppCore.getSessionDbHelper();
            }

            // The unchecked cast assumes that only NetSceneSync scenes arrive for type 128; any
            // other scene class would throw ClassCastException here.
            NetSceneSync sceneSync = (NetSceneSync) scene;
            if (!sceneSync.isPushMode()) {
                // An expireCheckMode of 0 disables the timestamp check and only logs a warning.
                if (AppConfig.getInstance().expireCheckMode != 0) {
                    final SessionDBHelper finalHolder1 = holder;
                    // Key 23 holds the last check time in seconds. The default of 0 makes the
                    // first check always exceed the limit.
                    final Long last = (Long) holder.getValueOrDefault(23, 0L);
                    final long now = SystemUtils.getCurrentTimeSeconds();
                    final long sub = now - last;
                    Logger2.info("check expired now:%d second:%d sub:%d", now, last, sub);
                    // The limit is 1800 s, which is 30 minutes. For example, last=1000 and
                    // now=2900 give sub=1900, so 2900 is stored; a gap of 1800 or less writes
                    // nothing.
                    if (sub > 1800) {
                        // The write goes through RxDB.query. The anonymous class needs final
                        // copies of holder and now, which is why finalHolder1 exists.
                        RxDB.query(new RxDB.DbQuery() {
                            @Override
                            public Object queryData() {
                                MethodTracer.i(146171);
                                Boolean data = saveExpireTime();
                                MethodTracer.o(146171);
                                return data;
                            }

                            public Boolean saveExpireTime() {
                                MethodTracer.i(146170);
                                finalHolder1.storeValue(23, now);
                                MethodTracer.o(146170);
                                return true;
                            }
                        });
                    }
                    Logger2.info("watch dog checkpoint");
                } else {
                    Logger2.warn("NetStatWatchDog checkpoint, but appconfig is disable!");
                }
            } else {
                // Sets kill pending only for push-mode syncs while the app is not activated.
                if (!LzAppManager.getInstance().isActivated()) {
                    AppCore.getService().setKillPending(true);
                }
            }

            // Only errType 4 is inspected for an rcode. Its response is cast to UserObreNor.
            if (errType == 4) {
                int rcode = ((UserObreNor) sceneSync.request.getResponse()).response.getRcode();
                Logger2.info("NotifyReceiver sync end rcode = %s", rcode);
                switch (rcode) {
                    case 999999: // 当前版本不能用

                        // Rcode 999999 makes the app exit completely.
                        LzAppManager.getInstance().setAbsolutelyExit(AppContextHolder.getContext());
                        break;

                    case 3:
                    case 4:
                    case 6:
                    case 9:
                        // These rcodes are logged and nothing else.
                        Logger2.warn("error sync end: rcode = %s", rcode);
                        break;

                    /**
                     * 有更新
                     */
                    case 16:
                    case 17: {
                        // 有新的版本
                        int versionCode = rcode;
                        // Both update rcodes are stored under key 26 as the version code, and the
                        // manifest version code goes under key 28. Session state is then set to 1
                        // and "newAppVersionChanged" is posted.
                        AppCore.getSessionDbHelper().storeValue(26, versionCode);
                        AppCore.getSessionDbHelper().storeValue(28, PrivacyMethodProcessor.getVersionCodeFromManifest(AppContextHolder.getContext()));
                        AppCore.getSessionDbHelper().setSessionState(1);
                        Logger2.info("asmith CylaVikCore.getStorage().setMsgState(1)");
                        AppCore.getConnectionSettings().post("newAppVersionChanged");
                        if (16 == versionCode) {
                            // Key 27 holds milliseconds, unlike key 23, which holds seconds.
                            long datetime = (Long) AppCore.getSessionDbHelper().getValueOrDefault(27, 0L);
                            // The limit is 24*60*60*1000 = 86,400,000 ms, one day, which fits in
                            // an int. For rcode 16 with the app not activated, a stored 0 always
                            // passes, so the first call stamps the time and triggerSyncCheck runs
                            // at most once a day.
                            if (!LzAppManager.getInstance().isActivated() && System.currentTimeMillis() - datetime > 24 * 60 * 60 * 1000) {
                                AppCore.getSessionDbHelper().storeValue(27, System.currentTimeMillis());
                                triggerSyncCheck();
                            }
                        } else {
                            // For rcode 17, the update screen opens only while the app is
                            // activated.
                            if (LzAppManager.getInstance().isActivated()) {
                                Intent mIntent = UpdateVersionUtil.createServiceUpdateIntent(AppContextHolder.getContext(), versionCode);
                                AppContextHolder.getContext().startActivity(mIntent);
                            }
                        }

                        break;
                    }

                    case 72:
                        // 用户长时间没登陆
                    case 100:// 用户帐号在别处登陆
                        // Rcode 72 falls through to 100. Rcode 100 chooses the "logged in
                        // elsewhere" message, and 72 chooses the "not logged in for a long time"
                        // message.
                        int id = 100 == rcode ?
                                R.string.account_login_in_other : R.string.account_not_login_long_time;
                        // The toast appears only when activated, but logout happens in every case.
                        // If a live session is running, the launch activity is then reopened.
                        if (LzAppManager.getInstance().isActivated()) {
                            NetworkErrorUtils.showLongToastMessage(AppContextHolder.getContext(),
                                    AppContextHolder.getContext().getString(id));
                        }
                        AppCore.logoutUser();

                        if (ModuleServiceUtil.LiveService.liveCommonModuleService.isLiving()) {
                            triggerNotifyUpdate();
                        }

                        break;

                }
            }
            MethodTracer.o(146172);
        }

    }

    public static void refreshSyncState() {
        MethodTracer.i(146184);
        ActivityUtils.startLaunchActivity(AppContextHolder.getContext());
        MethodTracer.o(146184);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        MethodTracer.i(146185);
        Logger2.info("onReceive");
        // A null intent is ignored.
        if (intent != null) {
            try {
                // Copies every extra into an explicit intent restricted to this package.
                // Exceptions from startService, such as the IllegalStateException that newer
                // Android versions raise for background starts, are logged and dropped.
                Intent mIntent = new Intent(context, NotifyService.class);
                mIntent.putExtras(intent);
                mIntent.setPackage(AppContextHolder.getPackageName());
                context.getApplicationContext().startService(mIntent);
            } catch (Exception e) {
                Logger2.error(e);
            }
        }
        MethodTracer.o(146185);
    }

    public static class NotifyService extends Service {
        /**
         * Per instance, so the assist bind happens at most once per service lifetime.
         */
        public boolean assistStarted = false;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        private void postHandleIntent(final Intent intent) {
            // A null intent yields opCode 0 and is handled at once; handleIntent then returns
            // early.
            int opCode = intent == null ? 0 : intent.getIntExtra("notify_option_type", 0);
            if (opCode == 1 || opCode == 2) {
                // Op codes 1 and 2 are handled 2000 ms later on the main looper. All others run
                // immediately on the calling thread.
                mainHandler.postDelayed(() -> handleIntent(intent), 2000);
            } else {
                handleIntent(intent);
            }
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public void onStart(Intent intent, int startId) {
            MethodTracer.i(146175);
            postHandleIntent(intent);
            MethodTracer.o(146175);
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            MethodTracer.i(146176);
            // 低于 API 25 时绑定一次辅助服务
            if (!assistStarted && Build.VERSION.SDK_INT < 25) {
                // Passing true leaves showNotification set, so AssistService keeps its foreground
                // state.
                AssistService.bindAssistService(NotifyService.this, true);
                assistStarted = true;
            }
            Logger2.info("NotifyReceiver onStartCommand");
            postHandleIntent(intent);
            MethodTracer.o(146176);
            return START_NOT_STICKY;
        }

        public final void handleIntent(Intent intent) {
            MethodTracer.i(146177);
            if (intent == null) {
                Logger2.debug("receiveImp receiveIntent == null");
                MethodTracer.o(146177);
                return;
            }
            // Without an AppCore service, the intent is dropped silently.
            if (AppCore.getService() == null) {
                MethodTracer.o(146177);
                return;
            }

            int opCode = intent.getIntExtra("notify_option_type", 0);
            // A default of -1 is used when "_id" is absent; the id is only logged.
            long id = intent.getLongExtra("_id", -1);
            int type = intent.getIntExtra("_type", 0);
            Logz.i("NotifyReceiver type=%s,uploadType=%s,id=%s", opCode, type, id);
            switch (opCode) {
                case 1:

                    Logger2.info("dealWithLooper");
                    // The null checks guard each step of the chain. A sync with mode 1 and a proxy
                    // request are pushed only when the account session is logged in.
                    if (AppCore.getAccountStorage() != null && AppCore.getAccountStorage().getSessionDbHelper() != null && AppCore.getAccountStorage().getSessionDbHelper().isLoggedIn()) {
                        AppCore.getService().pushScene(new NetSceneSync(1));
                        AppCore.getService().pushScene(new ProxyRequest(new AsyncInvoker() {
                            @Override
                            public void invoke(Dispatcher stub) {
                                MethodTracer.i(146174);
                                // The DNS-expired call is skipped when no dispatcher is passed in.
                                if (stub != null) {
                                    stub.dnsExpired();
                                }
                                MethodTracer.o(146174);
                            }
                        }));
                    } else {
                        Logger2.info("receiveImp but not session");
                    }
                    break;
                case 2:// 处理返回包
                    int respType = intent.getIntExtra("notify_respType", 0);
                    byte[] respBuf = intent.getByteArrayExtra("notify_respBuf");
                    String skey = intent.getStringExtra("notify_skey");
                    // The flag comes from "notify_from_event" and defaults to false.
                    boolean isFromBackGround = intent.getBooleanExtra("notify_from_event", false);
                    Logz.i("dealWithNotify op=%s,s=%s,this=%s", respType, skey, this.toString());
                    Logz.d("ITServerPacket.ACCOUNT_PUSH_GOOD_BYE:7");
                    LongConnectReporter.INSTANCE.reportPushInfo("op is " + respType);
                    // Response types not listed here are ignored.
                    switch (respType) {
                        case 7:
                            handlePushGoodBye(respBuf);
                            break;
                        case 128:
                        case 130:
                            // Types 128 and 130 share the selector-based sync handling.
                            handleSyncNotify(respBuf, isFromBackGround);
                            break;
                        case 129:
                            dealWithNotify(respBuf);
                            break;

                        case 4864:
                            Logger2.info("jdoe userWidget push op_request_get_users_widget ");
                            //用户挂件更新和下发
                            ModuleServiceUtil.LiveService.liveCommonModuleService.handleWidgetPush(respType, respBuf);
                            break;
                        case 12298:
                            PushFucBridge.INSTANCE.invoke(respBuf);
                            break;
                        case 24576:
                            HYPushFucBridge.INSTANCE.invoke(respBuf);
                            break;
                        default:
                            break;
                    }
                    break;

                case 3:// 其它事件
                    // Reads "type", a different key from "_type" above. Values other than 2, 3 and
                    // 4 do nothing.
                    int type2 = intent.getIntExtra("type", 0);
                    switch (type2) {
                        case 2:// io错误
                            if (AppCore.getConnectionSettings() != null) {
                                AppCore.getConnectionSettings().post("downloadProgramIOError");
                            }
                            break;
                        case 3:// 网络错误
                            String msg1 = intent.getStringExtra("url");
                            // A network error is posted only when a "url" extra is present.
                            if (msg1 != null && AppCore.getConnectionSettings() != null) {
                                AppCore.getConnectionSettings().post("downloadProgramNetworkError", msg1);
                            }
                            break;

                        case 4:// 创建缓冲文件错误
                            if (AppCore.getConnectionSettings() != null) {
                                AppCore.getConnectionSettings().post("downloadCreateFileError");
                            }
                            break;
                    }
                    break;

                case 4:
                    String msg1 = intent.getStringExtra("notify_msg");
                    // The address string is passed on unchecked.
                    PrivacyConstant.Companion.setMAppServerAddrString(msg1);
                    Logger2.info("connect app server addr: %s", msg1);
                    break;
                default:
                    Logger2.warn("invald opCode:%d", opCode);
                    break;
            }
            MethodTracer.o(146177);
        }

        /**
         * Picks a sync selector and authority and hands both to SyncManager. For a null buffer it
         * uses selector 9 and authority 1. For a non-null buffer it uses the parsed selector and
         * authority 2. If parsing throws, the catch logs the error and nothing is dispatched.
         */
        public final void handleSyncNotify(byte[] respBuf, boolean isFromBackGround) {
            MethodTracer.i(146179);
            Logger2.info("dkpush on sync notify, data length=%s,isFromEvent=%s", respBuf == null ? 0 :
                    respBuf.length, isFromBackGround);
            try {
                int authority = 1;
                long selector = 9;
                if (respBuf != null) {
                    LZUserSyncPtlbuf.PushNetSceneSelector voice = LZUserSyncPtlbuf.PushNetSceneSelector.parseFrom(respBuf);
                    selector = voice.getSelector();
                }

                // Reached only if parsing succeeded, because a parse failure jumps to the catch.
                if (respBuf != null) {
                    authority = 2;
                }

                SyncManager.dispatchSelector(selector, authority, isFromBackGround);
            } catch (Exception e) {
                Logger2.error(e);
            }
            MethodTracer.o(146179);
        }


        /**
         * Ignores a null buffer. Rcodes 1 and 4 are only logged. Rcodes 2 and 3 go to
         * LoginStatusSyncManager for confirmation, and its callback dispatches with the rcode it
         * supplies. Parse exceptions are swallowed without a log.
         */
        public final void handlePushGoodBye(byte[] data) {
            MethodTracer.i(146180);
            if (data == null) {
                MethodTracer.o(146180);
                return;
            }
            try {
                Logger2.debug("push goodbye");
                final LZUserCommonPtlbuf.PushGoodBye result = LZUserCommonPtlbuf.PushGoodBye.parseFrom(data);
                // A message without an rcode leads to no action.
                if (result.hasRcode()) {
                    switch (result.getRcode()) {
                        case 1:
                            Logger2.debug("push goodbye,reason=system maintenance or upgrades");
                            break;
                        case 2:
                        case 3:
                            LoginStatusSyncManager.getInstance().requestGoodbyeConfirm(result.getRcode(), rcode -> dispatchGoodByeAsync(result, rcode));
                            break;
                        case 4:
                            Logger2.debug("Push GoodBye, reson=Noop exception");
                            break;
                    }
                }
            } catch (Exception e) {
                ;
            }
            MethodTracer.o(146180);
        }


        /**
         * Forwards to dispatchGoodBye on whatever thread the confirmation callback uses.
         */
        public final void dispatchGoodByeAsync(LZUserCommonPtlbuf.PushGoodBye result, int rcode) {
            MethodTracer.i(146182);
            dispatchGoodBye(result, rcode);
            MethodTracer.o(146182);
        }

        public final void dispatchGoodBye(LZUserCommonPtlbuf.PushGoodBye msg, int rcode) {
            MethodTracer.i(146181);
            // Rcode 2 forces a logout, 3 logs out a frozen account, and any other value is
            // ignored.
            switch (rcode) {
                case 2:
                    LogoutDispatcher.logoutByForce(msg);
                    break;
                case 3:
                    LogoutDispatcher.logoutByFrozenAccount(msg);
                    break;
            }
            MethodTracer.o(146181);
        }

        public final void dealWithNotify(byte[] respBuf) {
            MethodTracer.i(146178);
            // Buffers that are empty or shorter than 9 bytes are rejected. For example, 8 bytes
            // are dropped and 9 are accepted.
            boolean invalid = SystemUtils.isEmptyBytes(respBuf) || respBuf.length < 9;
            if (invalid) {
                Logger2.info("dkpush dealWithNotify respBuf error ");
                MethodTracer.o(146178);
                return;
            }
            // The buffer is handed to SyncManager first; the trigger is then scheduled with zero
            // delay and pushes NetSceneSync(2).
            SyncManager.handleBuffer(respBuf);
            syncTrigger.schedule(0L);
            MethodTracer.o(146178);
        }
    }
}
