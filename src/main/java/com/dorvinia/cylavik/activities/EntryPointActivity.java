/*
 * Serves as the launcher and routing screen. On each resume it decides whether to exit, run the
 * welcome and privacy flow, pass an app-scheme link to UriRouter, start a component named in the
 * intent, or send the user to login. launchIntent holds the intent being routed. onNewIntent and
 * onCreate fill it, onResume reads it, and a normal pass ends by setting it to null. The static
 * lastTaskId and the finishAfterResume flag decide in onCreate whether this instance finishes
 * after routing. Without consent, checkPrivacyThenProceed shows the dialog and registers on the
 * EventBus. onPrivacyAgreeEvent then initializes networking, requests phone permission and sends
 * BOOT_HAS_ACCEPT_AGREEMENT, while BootDispatchActivityEvent hands off to LoginDispatcher.
 * onDestroy unregisters.
 */
package com.dorvinia.cylavik.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.base.common.manager.BasicGlobalCheckAnalysisManager;
import com.zentezo.hy.basic.utils.StatusBarUtils;
import com.zentezo.hy.basic.utils.activity.AppRunStatusListenerDelegate;
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager;
import com.zentezo.hy.common.itnet.ITNetInitializer;
import com.zentezo.hy.common.manager.AppExitSettings;
import com.zentezo.hy.common.utils.AccountLogoutHelper;
import com.zentezo.hy.common.utils.PhonePermissionHelper;
import com.zentezo.hy.common.utils.PrivacyPermissionUtils;
import com.dorvinia.cylavik.boot.core.BootTaskManager;
import com.dorvinia.cylavik.boot.event.BootDispatchActivityEvent;
import com.dorvinia.cylavik.itnet.network.Dispatcher;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.core.AppCore;
import app.core.LzAppManager;
import app.common.AppContextHolder;
import common.StringUtils;
import app.common.LockManager;
import app.common.SystemUtils;
import app.login3.LoginDispatcher;
import link.UriRouter;
import logging2.Logger2;
import navigation.MineNavigator;
import splashad.SplashAdManager;
import syncproxy.ProxyRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.UserAgreeEvent;

public class EntryPointActivity extends AppCompatActivity {
    /**
     * Uses getClass, so a subclass logs under its own simple name.
     */
    public final  String tag = getClass().getSimpleName();

    //应用级URI
    public static final String APP_SCHEME = "zalnera";

    /**
     * Set by onNewIntent, and from getIntent() in onCreate or onResume when still null; onResume
     * sets it to null after a normal pass, so the next resume falls back to getIntent().
     */
    public Intent launchIntent;
    //保存上一次的task的Id，用于判断当前Activity是否在同一个task中。
    public static int lastTaskId = 0;
    //存储需要在resume恢复到前台时销毁当前的activity
    public boolean finishAfterResume = false;
    //启动Intent是否带有FLAG_ACTIVITY_CLEAR_TOP标识
    public boolean clearTopFlag = false;

    /**
     * Created on first use by checkPermissions and kept so onRequestPermissionsResult can forward
     * results to the same helper; the callback skips forwarding while it is still null.
     */
    public PhonePermissionHelper permissionHelper;

    /**
     * The result looks like a launcher start (MAIN plus LAUNCHER), which onCreate finishes when
     * this activity is not the task root. NEW_TASK is added only for a non-Activity context,
     * because Android requires it to start an activity from one.
     */
    public static Intent getLaunchIntent(Context context) {
        MethodTracer.onMethodEnter(146142);
        Logger2.INSTANCE.logWarn("EntryPointActivity-->getLauchIntent()");
        Intent launchIntent = new Intent(Intent.ACTION_MAIN);
        launchIntent.setClassName(context, EntryPointActivity.class.getName());
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        if (!(context instanceof Activity)) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        MethodTracer.onMethodExit(146142);
        return launchIntent;
    }

    /**
     * With an instance already in the task, CLEAR_TOP plus SINGLE_TOP delivers this intent to
     * onNewIntent instead of creating a new instance. The CLEAR_TOP bit also keeps clearTopFlag
     * true, and the update_nofification type sends onResume into the notification branch, which
     * only logs.
     */
    public static Intent getUpdateIntent(Context context, int updateType) {
        MethodTracer.onMethodEnter(146143);
        Intent intent = new Intent(context, EntryPointActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("nofification_type", "update_nofification");
        intent.putExtra("update_type", updateType);
        MethodTracer.onMethodExit(146143);
        return intent;
    }

    @Override
    public void onNewIntent(Intent intent) {
        MethodTracer.onMethodEnter(146144);
        Logz.tag(tag).d("EntryPointActivity onNewIntent");
        // Stored before setIntent, so the next onResume routes this intent; setIntent also updates
        // getIntent(), which gotoIntentComponent and onActivityResult read.
        launchIntent = intent;
        super.onNewIntent(intent);
        setIntent(intent);
        MethodTracer.onMethodExit(146144);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.onMethodEnter(146145);
        // Keeps an intent already stored; otherwise takes the one that started the activity.
        if (launchIntent == null) {
            launchIntent = getIntent();
        }

        StatusBarUtils.setFullScreenTransparent(this);

        Intent intent = getIntent();
        String action = intent.getAction();

        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= 23) {
            BasicGlobalCheckAnalysisManager.get().postAnalysisLog("EntryPointActivity", "onCreate", "apk is 64bit " + android.os.Process.is64Bit());
        }

        //异常情况处理
        if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && action != null
                && action.equals(Intent.ACTION_MAIN)) {
            // A MAIN/LAUNCHER start where this is not the task root calls finish, but the rest of
            // onCreate still runs.
            if (!isTaskRoot()) {
                Logger2.INSTANCE.logWarn("this.isTaskRoot()=false");
                finish();
            }
        }

        // True only when the CLEAR_TOP bit is set in the routed intent's flags.
        clearTopFlag = (launchIntent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) == Intent.FLAG_ACTIVITY_CLEAR_TOP;
        // In the same task as the last recorded one, the activity finishes after resume unless
        // CLEAR_TOP was set: a plain second start finishes, an update intent stays. A new task
        // clears the flag and records its id, which is static and so outlives this instance.
        if (lastTaskId == getTaskId()) {
            finishAfterResume = !clearTopFlag;
        } else {
            finishAfterResume = false;
            lastTaskId = getTaskId();
        }

        //如果已经同意了隐私协议，直接上报活跃用户
        if (PrivacyPermissionUtils.isPermissionAgreed()) {
            CommonLanvoTixServiceManager.Companion.get().getCommonLanvoTixService().postActiveUsers();
        }
        MethodTracer.onMethodExit(146145);
    }

    @Override
    public void onStart() {
        MethodTracer.onMethodEnter(146146);
        Logger2.INSTANCE.logWarn("onStart" + " , " + this.hashCode());
        super.onStart();
        MethodTracer.onMethodExit(146146);
    }

    @Override
    public void onResume() {
        MethodTracer.onMethodEnter(146147);
        // The time covers the whole method and is logged at the end even if routing throws.
        long countTime = System.currentTimeMillis();
        Logger2.INSTANCE.logWarn("onResume start time = " + countTime + " , " + this.hashCode());

        // A failure in super.onResume is logged and routing still goes ahead.
        try {
            super.onResume();
        } catch (Exception e) {
            Logger2.INSTANCE.logWarn("onResume exception-1, errorMsg=" + e.getMessage());
        }

        try {
            if (launchIntent == null) {
                launchIntent = getIntent();
            }

            // Runs on every resume, before any exit branch is taken.
            AppCore.getService().setKillPending(false);

            // Runs before the need_session branch reads AppCore.getAccountStorage().
            prepareResumeState();

            // absolutely_exit is honored only when AppExitSettings does not already report a full
            // exit. This branch returns early, skipping the finishAfterResume check and leaving
            // launchIntent set.
            if (launchIntent.getBooleanExtra("absolutely_exit", false) && !AppExitSettings.isFullyExit()) {
                Logz.tag(tag).d("exit absolutely!!!");
                //jump to exit
                Intent exit = launchIntent.getParcelableExtra("exit_and_view");
                if (exit != null) {
                    // All four URI-grant flags are cleared on the nested intent before it is
                    // started, so starting it passes on none of those grants.
                    exit.setFlags(exit.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                    // Started only if it resolves to an exported activity; in every case this
                    // activity then finishes.
                    if (isExportedTarget(exit)) {
                        Logz.tag(tag).d("jump to exit:%s", exit);
                        startActivity(exit);
                    }
                }
                finish();
                Logger2.INSTANCE.logWarn("absolutely_exit--process exit");
                MethodTracer.onMethodExit(146147);
                return;
            }

            // can_finish ends the activity without any further routing.
            boolean canFinish = launchIntent.getBooleanExtra("can_finish", false);
            if (canFinish) {
                Logz.tag(tag).d("exit obviously");
                AppRunStatusListenerDelegate.Companion.getInstance().clearSafetyTipNames();
                Logger2.INSTANCE.logWarn("can_finish--process exit");
                finish();
            } else {
                AppExitSettings.setFullyExit(false);
                // The stored flag defaults to true when missing, so the welcome lock below is
                // taken only if a value of false was written earlier.
                SharedPreferences isFullyExitPreferences = getSharedPreferences(AppContextHolder.getPreferencesName(), MODE_PRIVATE);
                boolean isRunning = false;
                // Without consent the process check is skipped and isRunning stays false.
                if (PrivacyPermissionUtils.isPermissionAgreed()) {
                    isRunning = SystemUtils.isProcessRunning(this, ":itnetservice");
                }
                boolean isFullyExit = isFullyExitPreferences.getBoolean("settings_fully_exit", true);
                // The welcome_page_show lock is taken here only when all three hold: the
                // itnetservice process is running, the stored fully-exit flag is false, and the
                // background time has not run out.
                if (isRunning
                        && !isFullyExit
                        && !SplashAdManager.getInstance().isBackgroundTimeout()) {
                    LockManager.tryLock("welcome_page_show");
                    Logger2.INSTANCE.logWarn("lock welcome_page_show");
                }
                Logger2.INSTANCE.logWarn("isRunning=" + isRunning + ",isFullyExit=" + isFullyExit);

                String type = launchIntent.getStringExtra("nofification_type");
                boolean isNotNotification = true;
                // Only these two types skip routing and merely log; a missing or other type goes
                // down the normal path.
                if (type != null && (type.equals("new_msg_nofification") || type.equals("update_nofification"))) {
                    isNotNotification = false;

                    if (type.equals("new_msg_nofification")) {
                        Logz.tag(tag).d("dealWith NewMsgNotification");
                        Logger2.INSTANCE.logWarn("dealWith NewMsgNotification");
                    } else if (type.equals("update_nofification")) {
                        Logz.tag(tag).d("dealWith UpdateNotification");
                        Logger2.INSTANCE.logWarn("dealWith UpdateNotification");
                    }
                }

                if (isNotNotification) {
                    boolean isShowWelcomeDialog = false;
                    // The welcome flow is considered only without an app-scheme link and without a
                    // component_name extra, and then only if tryLock succeeds.
                    if ((launchIntent.getData() == null || !launchIntent.getData().getScheme().equals(APP_SCHEME))
                            && !launchIntent.hasExtra("component_name")
                    ) {
                        if (LockManager.tryLock("welcome_page_show")) {
                            isShowWelcomeDialog = true;
                        }
                    }

                    Intent intent = launchIntent;
                    if (intent != null) {
                        Logger2.INSTANCE.logWarn("intent.getData()=" + launchIntent.getData());

                        if (launchIntent.getData() != null) {
                            Logger2.INSTANCE.logWarn("intent.getData().getScheme().equals(APP_SCHEME)=" + launchIntent.getData().getScheme().equals(APP_SCHEME));
                            Logger2.INSTANCE.logWarn("intent.hasExtra(KEY_COMPONENT_NAME)=" + launchIntent.hasExtra("component_name"));
                            Logger2.INSTANCE.logWarn("LZEntryLock.lock(SplashDialog.WELCOME_KEY)=" + LockManager.tryLock("welcome_page_show"));
                        }
                    }

                    // The welcome path goes straight to the privacy check; the other path routes
                    // by link, component or session.
                    if (isShowWelcomeDialog) {
                        AppExitSettings.setFullyExit(false);

                        Logz.tag(tag).d("App start end");
                        Logz.tag(tag).e("WorkerProfile onCreate EntryPointActivity start Splash");
                        Logz.tag(tag).e("AppStart EntryPointActivity onResume startSplashActivity");
                        Logger2.INSTANCE.logWarn("gotoHomeActivity()--1");

                        checkPrivacyThenProceed();
                    } else {
                        // Pushes a scene whose callback, onDispatcherReady, has an empty body.
                        AppCore.getService().pushScene(new ProxyRequest(dispatcher -> onDispatcherReady(dispatcher)));

                        Logz.tag(tag).d("[Launching Application]");
                        Logger2.INSTANCE.logWarn("[Launching Application]");

                        AppExitSettings.setFullyExit(false);

                        // Read before the push extras are trimmed; a null value sends the flow to
                        // the privacy check below.
                        ComponentName componentName = launchIntent.getParcelableExtra("component_name");

                        //清除需要清除的Intent标识
                        String pushGroupId = launchIntent.getStringExtra("push_notification_group_id");
                        String pushChannel = launchIntent.getStringExtra("push_notification_channel");
                        // When the group id is empty or missing, both push extras are removed, the
                        // channel included even if it is present.
                        if (!StringUtils.isNotEmpty(pushGroupId)) {
                            launchIntent.removeExtra("push_notification_group_id");
                            launchIntent.removeExtra("push_notification_channel");
                        }

                        //从浏览器或其它app调起应用
                        Uri data = launchIntent.getData();
                        Logz.tag(tag).d("data=%s", data != null ? data.toString() : "");
                        Logger2.INSTANCE.logFormat("data=%s", data != null ? data.toString() : "");
                        // Precedence is: an app-scheme link goes to UriRouter; no component goes
                        // to the privacy check; need_session without a login opens login;
                        // otherwise the component is started.
                        if (data != null && data.getScheme().equals(APP_SCHEME)) {
                            Logz.tag(tag).d("handleExternalUri");
                            Logger2.INSTANCE.logWarn("scheme = " + APP_SCHEME);
                            UriRouter.getInstance().handleIntent(this, launchIntent);
                        } else if (componentName == null) {
                            Logz.tag(tag).d("componentName == null");
                            Logger2.INSTANCE.logWarn("componentName == null");
                            Logger2.INSTANCE.logWarn("gotoHomeActivity()--2");
                            checkPrivacyThenProceed();
                        } else if (launchIntent.getBooleanExtra("need_session", false) && !AppCore.getAccountStorage().getSessionDbHelper().isLoggedIn()) {
                            Logz.tag(tag).d("ValidatePhoneNumActivity");
                            Logger2.INSTANCE.logWarn("goto login or register");
                            // The result comes back to onActivityResult as request 4098.
                            AccountLogoutHelper.startLoginForResult(this, 4098);
                        } else {
                            Logz.tag(tag).d("gotoIntentComponent");
                            Logger2.INSTANCE.logWarn("gotoIntentComponent");
                            gotoIntentComponent();
                        }
                    }
                }
            }

            Logger2.INSTANCE.logWarn("mFinishAfterResume = " + finishAfterResume);
            // Applies the finish decision from onCreate after routing, then clears launchIntent.
            if (finishAfterResume) finish();
            launchIntent = null;
        } catch (Exception e) {
            Logz.tag(tag).e(e);
            Logger2.INSTANCE.logWarn("EntryActivity resume exception-2，errorMsg=" + e.getMessage());
        }
        countTime = System.currentTimeMillis() - countTime;
        Logger2.INSTANCE.logWarn("onResume countTime = " + countTime);
        MethodTracer.onMethodExit(146147);
    }

    /**
     * component_name is read from getIntent() and removed there so a later resume cannot start it
     * again; when launchIntent is the same object, the removal happens before putExtras, so the
     * target does not receive component_name.
     */
    public final void gotoIntentComponent() {
        MethodTracer.onMethodEnter(146158);
        Intent intent = new Intent();
        intent.setComponent(getIntent().getParcelableExtra("component_name"));
        getIntent().removeExtra("component_name");
        intent.putExtras(launchIntent);
        startActivity(intent);
        MethodTracer.onMethodExit(146158);
    }

    private boolean isExportedTarget(Intent target) {
        // Flags 0 mean a plain lookup; an unresolvable target or a non-exported activity gives
        // false.
        ResolveInfo info = getPackageManager().resolveActivity(target, 0);
        return info != null && info.activityInfo != null && info.activityInfo.exported;
    }

    /**
     * Callback for the scene pushed in onResume; it does nothing.
     */
    public static void onDispatcherReady(Dispatcher dispatcher) {
    }

    @Override
    public void onPause() {
        MethodTracer.onMethodEnter(146155);
        super.onPause();
        Logger2.INSTANCE.logWarn("onPause" + " , " + this.hashCode());
        MethodTracer.onMethodExit(146155);
    }

    @Override
    public void finish() {
        MethodTracer.onMethodEnter(146157);
        Logger2.INSTANCE.logWarn("finish" + " , " + this.hashCode());
        super.finish();
        MethodTracer.onMethodExit(146157);
    }

    @Override
    public void onDestroy() {
        MethodTracer.onMethodEnter(146156);
        Logger2.INSTANCE.logWarn("onDestroy" + " , " + this.hashCode());
        Logz.tag(tag).d("EntryPointActivity onDestroy");
        // Unregistering before super.onDestroy keeps EventBus from delivering to a destroyed
        // activity.
        unregisterEventBus();
        super.onDestroy();
        MethodTracer.onMethodExit(146156);
    }

    public final void checkPrivacyThenProceed() {
        MethodTracer.onMethodEnter(146149);
        //如果用户没有选择隐私协议同意，则需要弹出隐私协议对话框
        if (!PrivacyPermissionUtils.isPermissionAgreed()) {

            Logger2.INSTANCE.logWarn("未同意隐私政策，打开隐私政策弹窗");

            MineNavigator.showPrivacyDialog(this);

            registerEventBus();
        } else {
            Logger2.INSTANCE.logWarn("已同意隐私政策");
            if (BootTaskManager.getSharedInstance().hasDispatchActivityEvents()) {
                LoginDispatcher.getInstance().dispatch(this);
            } else {
                 registerEventBus();
            }
        }
        MethodTracer.onMethodExit(146149);
    }

    /**
     * 请求手机权限
     *
     * @return 权限请求结果
     */
    public final boolean checkPermissions() {
        MethodTracer.onMethodEnter(146154);
        boolean result = true;

        // Created once and reused, so the helper that issued the request also receives the result
        // forwarded in onRequestPermissionsResult.
        if (permissionHelper == null) {
            permissionHelper = new PhonePermissionHelper();
        }
        result = permissionHelper.requestPhonePermission(this);
        MethodTracer.onMethodExit(146154);
        return result;
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        MethodTracer.onMethodEnter(146160);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null) {
            // Results reach the helper only after checkPermissions has created it.
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        MethodTracer.onMethodExit(146160);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodTracer.onMethodEnter(146159);
        Logger2.INSTANCE.logWarn("requestCode=" + requestCode + "，resultCode=" + resultCode + "，data=" + data);
        Logz.tag(tag).d("EntryPointActivity onActivityResult requestCode = %s, resultCode = %s", requestCode, resultCode);

        super.onActivityResult(requestCode, resultCode, data);

        // For requests 4097 and 4098, a non-OK result either sets goto_login_or_register or
        // removes component_name from getIntent(); with no component, a resume that falls back to
        // getIntent() takes the privacy-check branch.
        switch (requestCode) {
            case 4097: {
                if (resultCode != Activity.RESULT_OK) {
                    if (resultCode == 2) {
                        getIntent().putExtra("goto_login_or_register", true);
                    } else {
                        // 未完成登录时移除ComponentName，中断跳转
                        getIntent().removeExtra("component_name");
                    }
                }
            }
            break;
            // Activity.RESULT_OK is -1. So resultCode 1 sets goto_login_or_register to false,
            // while RESULT_CANCELED (0) removes component_name.
            case 4098: {
                if (resultCode != Activity.RESULT_OK) {
                    if (resultCode == 1) {
                        getIntent().putExtra("goto_login_or_register", false);
                    } else {
                        // 未完成登录时移除ComponentName，中断跳转
                        getIntent().removeExtra("component_name");
                    }
                }
            }
            break;
            case 10: {
                // Only a successful result marks the record guide as not to be shown.
                if (resultCode == Activity.RESULT_OK) {
                    getIntent().putExtra("KEY_SHOW_RECORD_GUIDE", false);
                }
            }
            break;
            default:
                break;
        }
        MethodTracer.onMethodExit(146159);
    }

    @Override
    public void onBackPressed() {
        MethodTracer.onMethodEnter(146161);
        super.onBackPressed();
        CobraClickReport.reportOnBackPressed();
        MethodTracer.onMethodExit(146161);
    }

    public final void prepareResumeState() {
        MethodTracer.onMethodEnter(146148);
        // Called from onResume before any routing branch.
        AppCore.clearAccountStorage();
        MethodTracer.onMethodExit(146148);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrivacyAgreeEvent(UserAgreeEvent event) {
        MethodTracer.onMethodEnter(146150);
        //同意隐私协议
        if (event.data) {
            // Networking is initialized before the permission request and before the consent boot
            // event, the same event addStartTasks sends at startup when consent is already stored.
            ITNetInitializer.INSTANCE.init();

            checkPermissions();

            unregisterEventBus();
            CommonLanvoTixServiceManager.Companion.get().getCommonLanvoTixService().postActiveUsers();

            //刷新 PPAC 数据
            LzAppManager.getInstance().reloadRequestPPACData();

            BootTaskManager.getSharedInstance().sendEventAsync("BOOT_HAS_ACCEPT_AGREEMENT");

            Logger2.INSTANCE.logWarn("隐私协议同意事件");
        }
        MethodTracer.onMethodExit(146150);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBootDispatchActivityEvent(BootDispatchActivityEvent event) {
        MethodTracer.onMethodEnter(146151);
        Logger2.INSTANCE.logInfo("EntryPoint onBootDispatchActivityEvent dispatch");
        // Mirrors the immediate dispatch in checkPrivacyThenProceed for the case where the boot
        // events arrive later.
        LoginDispatcher.getInstance().dispatch(this);
        MethodTracer.onMethodExit(146151);
    }


    public final void registerEventBus() {
        MethodTracer.onMethodEnter(146152);
        // The guard is needed because EventBus.register throws when the same subscriber registers
        // twice, and checkPrivacyThenProceed can run more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        MethodTracer.onMethodExit(146152);
    }

    public final void unregisterEventBus() {
        MethodTracer.onMethodEnter(146153);
        // The guard lets onDestroy call this whether or not the activity ever registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        MethodTracer.onMethodExit(146153);
    }

}
