/*
 * Tracks whether the app is in activated or deactivated mode and runs the work for each switch.
 * setActivatedState records the requested mode and schedules statusTrigger one second later. The
 * trigger's executor compares requestedActivated with activated; on a change it copies the request
 * over and runs either the deactivation or the activation steps through AppCore's scene queue and
 * other managers. One instance is shared through InstanceHolder, and the interface methods read
 * and write that instance's fields. The class also provides process exit, a one-time signature
 * check and a full exit through the entry activity.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import app.base.ActivationState;
import app.common.AppContextHolder;
import app.download.DeviceInfo2;
import app.common.Logger2;
import app.common.MainThread2;
import app.common.PeriodicTrigger;
import app.network2.AppConfigScene;
import app.network2.PPACDataScene;
import app.network2.ServerConfigScene;
import app.prefs.TimerPrefs;
import app.request.NetSceneSync;
import io.reactivex.Observable;
import scheduler.SchedulerProvider;
import schedulers.IoSchedulers;
import splashad.SplashAdManager;

import com.zentezo.component.push.lzpushsdk.PushSdkManager;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.host.IConnectBridgeService;
import com.zentezo.hy.basic.router.provider.host.ILzAppMgrService;
import com.zentezo.hy.basic.router.provider.live.ILiveCommonModuleService;
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager;
import com.zentezo.hy.common.manager.AppExitSettings;
import com.zentezo.hy.common.manager.AppStatisticsManager;
import com.zentezo.hy.common.manager.ServerConfigManager;
import com.zentezo.hy.common.push.LtInStationPushManager;
import com.zentezo.hy.common.utils.AppPreferences;
import com.zentezo.hy.common.utils.DeviceIdentityReporter;
import com.zentezo.hy.common.utils.LogoutDispatcher;
import com.zentezo.hy.common.utils.LoginStatusSyncManager;
import com.zentezo.hy.common.utils.PrivacyPermissionUtils;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.rds.RDSAgent;
import com.dorvinia.cylavik.rds.RdsAgent;
import com.dorvinia.cylavik.rds.RdsParam;
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor;
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class LzAppManager implements ILzAppMgrService {

    /**
     * Runs the executor built in the constructor; setActivatedState schedules it.
     */
    public PeriodicTrigger statusTrigger;
    /**
     * The mode last asked for; it only takes effect when statusTrigger runs.
     */
    public boolean requestedActivated;
    /**
     * The mode last applied. Both flags start false, so a first request to deactivate finds no
     * change and does nothing.
     */
    public boolean activated;

    public LzAppManager() {
        // Applies the requested activation state; returns false once switched to deactivated mode
        this.statusTrigger = new PeriodicTrigger(new TriggerExecutor() {
            @Override
            public boolean execute() {
                MethodTracer.onMethodEnter(44559);
                boolean result;
                // Example: requested true and activated false enters the activation branch. A
                // later run with requested still true finds both equal and returns true without
                // repeating any of the work.
                if (LzAppManager.this.requestedActivated == LzAppManager.this.activated) {
                    Logz.d("status not changed, cur=%s", new Object[]{LzAppManager.this.activated});
                    result = true;
                    MethodTracer.onMethodExit(44559);
                    return result;
                } else {
                    // Copied before the branch runs, so if a step below throws, the new mode is
                    // still recorded and a later run will not redo it.
                    LzAppManager.this.activated = LzAppManager.this.requestedActivated;
                    if (!LzAppManager.this.activated) {
                        Logz.i("[DEACTIVATED MODE]");
                        AppStatisticsManager.getInstance().schedulePostStatistics();
                        ActivationState.active = false;
                        // The live session is stopped and released only if one is currently
                        // running.
                        if (ModuleServiceUtil.LiveService.liveCommonModuleService.isLiving()) {
                            ActivationState.stopLiveSession();
                            ActivationState.releaseLiveSession();
                        }

                        SplashAdManager.getInstance().setRecordTime(System.currentTimeMillis());
                        // Going deactivated passes false to setBackground; the activation branch
                        // passes true.
                        AppCore.getService().setBackground(false);
                        LzAppManager.this.writeNoMediaFile();
                        RDSAgent.triggerUpload();
                        PushSdkManager.getInstance().frushToken();
                        result = false;
                    } else {
                        Logger2.logInfo("[ACTIVATED MODE]");
                        AppStatisticsManager.getInstance().resumePendingStatistics();
                        ActivationState.active = true;
                        ActivationState.startForegroundTasks();
                        ActivationState.startBackgroundTasks();
                        AppCore.getService().setBackground(true);
                        AppCore.getService().setKillPending(false);
                        // Active-user reporting and device identity setup run only once privacy
                        // permission has been agreed.
                        if (PrivacyPermissionUtils.isPermissionAgreed()) {
                            CommonLanvoTixServiceManager.Companion.get().getCommonLanvoTixService().postActiveUsers();
                            new DeviceIdentityReporter().initDeviceIdentity();
                        }

                        // The sync scene is created now but pushed ten seconds later from the main
                        // handler, after the config scenes below have been queued.
                        NetSceneSync sync = new NetSceneSync(2);
                        MainThread2.mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                MethodTracer.onMethodEnter(44558);
                                AppCore.getService().pushScene(sync);
                                MethodTracer.onMethodExit(44558);
                            }
                        }, 10000L);
                        AppConfig appConfig = AppConfig.getInstance();
                        // Both config requests carry the package name plus the stored config id
                        // and timestamp of the matching config holder.
                        AppCore.getService().pushScene(new AppConfigScene(AppContextHolder.getPackageName(), appConfig.configId, appConfig.timeStamp));
                        ServerConfigManager configManager = ServerConfigManager.getInstance();
                        AppCore.getService().pushScene(new ServerConfigScene(AppContextHolder.getPackageName(), configManager.configId, configManager.timeStamp));
                        if (PrivacyPermissionUtils.isPermissionAgreed()) {
                            LzAppManager.this.reloadRequestPPACData();
                        }

                        ILiveCommonModuleService ICommonModuleService = ModuleServiceUtil.LiveService.liveCommonModuleService;
                        if (ICommonModuleService != null) {
                            ICommonModuleService.requestPelreTo(true);
                            Logz.i("requestLiveHttps........");
                        }

                        // Broadcasts an action made of the package name plus .rds.postarchived
                        // through the app context.
                        Intent intent = new Intent();
                        intent.setAction(AppContextHolder.getPackageName() + ".rds.postarchived");
                        AppContextHolder.getContext().sendBroadcast(intent);
                        LoginStatusSyncManager.getInstance().syncLoginStatusNormal();
                        LogoutDispatcher.dispatchPendingLogout();
                        PushSdkManager.getInstance().frushToken();
                        result = true;
                    }

                    MethodTracer.onMethodExit(44559);
                    return result;
                }
            }
        }, false);
        this.requestedActivated = false;
        this.activated = false;
    }

    public static LzAppManager getInstance() {
        return LzAppManager.InstanceHolder.getInstance();
    }

    public static void exitProcess() {
        // Marks the app as fully exiting. When a context is available it stops the host notify
        // service, both player services and the RDS event service; it then disconnects in-station
        // push, releases account state and kills its own process.
        MethodTracer.onMethodEnter(44567);
        Logz.tag("processExit").i("processExit");
        Context ctx = AppContextHolder.getContext();
        AppExitSettings.setFullyExit(true);
        // Without a context the services are left running, but push disconnect and account release
        // still happen before the kill.
        if (ctx != null) {
            IConnectBridgeService iHostBridgeService = ModuleServiceUtil.HostService.connectBridgeService;
            ctx.stopService(new Intent(ctx, iHostBridgeService.getNotifyServiceClass()));
            ctx.stopService(new Intent(ctx, ModuleServiceUtil.LiveService.liveModuleService.getPlayerServiceClass()));
            ctx.stopService(new Intent(ctx, ModuleServiceUtil.LiveService.myLiveModuleService.getMyPlayerServiceClass()));
            Class<?> clazz = iHostBridgeService.getRDSEventServiceClass();
            ctx.stopService(new Intent(ctx, clazz));
        }

        LtInStationPushManager.get().disconnect();
        AppCore.releaseAccountState();
        android.os.Process.killProcess(android.os.Process.myPid());
        MethodTracer.onMethodExit(44567);
    }

    @Override
    public void checkEdition(final Activity activity) {
        // Runs only when MainThread2.enabled is false and the hasCheckSign preference is not yet
        // true, so the check happens at most once while that preference stays set.
        MethodTracer.onMethodEnter(44568);
        if (!MainThread2.enabled) {
            if (AppPreferences.getBooleanOrDefault("hasCheckSign", false)) {
                MethodTracer.onMethodExit(44568);
                return;
            }

            // The flag is written before the check starts, so a check that never finishes is not
            // retried on a later call.
            AppPreferences.putBoolean("hasCheckSign", true);
            // The signature check runs on an IO scheduler and its result is delivered on the main
            // thread, where the consumer does nothing with it.
            Observable.just("").subscribeOn(IoSchedulers.io()).observeOn(IoSchedulers.io()).map(new Function<String, Boolean>() {
                public Boolean checkSignature(String value) {
                    MethodTracer.onMethodEnter(44561);
                    DeviceInfo2.SignatureCheck check = DeviceInfo2.verifySignature(activity);
                    boolean verified;
                    // A null check result counts as verified, so check is always non-null inside
                    // the failure branch below.
                    if (check == null) {
                        verified = true;
                    } else {
                        verified = check.isValid();
                    }

                    if (!verified) {
                        // Reports a failed check with verified set to 0, the signatures joined
                        // through joinWithSeparator, and the error message, or an empty string
                        // when there is none. It then asks RDS to upload.
                        RDSAgent.postEvent("EVENT_SUPPORT_SIGNATURE_VERIFY", (RdsAgent.RdsParamCallback) () -> {
                            MethodTracer.onMethodEnter(44563);
                            RdsParam param = RdsParam.create("verified", 0).put("", LzAppManager.this.joinWithSeparator(check.getSignatures(), "")).put("errMsg", check.getError() == null ? "" : check.getError().getMessage());
                            MethodTracer.onMethodExit(44563);
                            return param;
                        });
                        RDSAgent.triggerUpload();
                    }

                    MethodTracer.onMethodExit(44561);
                    return verified;
                }

                @Override
                public Boolean apply(String input) {
                    MethodTracer.onMethodEnter(44562);
                    Boolean verified = this.checkSignature(input);
                    MethodTracer.onMethodExit(44562);
                    return verified;
                }
            }).observeOn(SchedulerProvider.mainThread()).subscribe(new Consumer<Boolean>() {
                public void handleResult(Boolean b) { }

                @Override
                public void accept(Boolean aBoolean) {
                    MethodTracer.onMethodEnter(44560);
                    this.handleResult(aBoolean);
                    MethodTracer.onMethodExit(44560);
                }
            });
        }

        MethodTracer.onMethodExit(44568);
    }

    // Creates a .nomedia marker in the cache directory so media scanners skip it
    public final void writeNoMediaFile() {
        MethodTracer.onMethodEnter(44570);
        // The file sits directly in AppCore's cache path; the deactivation branch of statusTrigger
        // calls this.
        File noMedia = new File(AppCore.getCachePath(), ".nomedia");
        FileOutputStream outputStream = null;

        try {
            // An existing file is left alone. A new one is created empty: the stream is only
            // opened and flushed, no bytes are written, and it is closed in finally.
            if (!noMedia.exists()) {
                noMedia.createNewFile();
                FileOutputStream fileOutputStream = new FileOutputStream(noMedia);
                outputStream = fileOutputStream;
                fileOutputStream.flush();
            }
        } catch (IOException e) {
            // Creation errors are logged and not rethrown, so the deactivation steps that follow
            // still run.
            Logger2.logError(e);
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        MethodTracer.onMethodExit(44570);
    }

    // Appends the separator after every item, then drops the last character
    public final String joinWithSeparator(List<String> items, String separator) {
        MethodTracer.onMethodEnter(44569);
        // Returns null, not an empty string, for a null or empty list. Example: [a, b] with
        // separator "," builds "a,b,", and trimming one character gives "a,b".
        if (items != null && !items.isEmpty()) {
            StringBuilder builder = new StringBuilder();

            for (String item : items) {
                builder.append(item);
                builder.append(separator);
            }

            String joined = builder.toString();
            int end = joined.length() - 1;
            joined = joined.substring(0, end);
            MethodTracer.onMethodExit(44569);
            return joined;
        } else {
            MethodTracer.onMethodExit(44569);
            return null;
        }
    }

    @Override
    public boolean isActivated() {
        MethodTracer.onMethodEnter(44566);
        // Reads the shared instance's flag rather than this object's, so every LzAppManager gives
        // the same answer.
        Logger2.debug("curActivatedState %b", new Object[]{getInstance().activated});
        boolean activated = getInstance().activated;
        MethodTracer.onMethodExit(44566);
        return activated;
    }

    @Override
    public void reloadRequestPPACData() {
        // Queues a PPACDataScene for the server config's performance id, and does nothing if the
        // config manager is null. The activation branch calls this only after privacy permission
        // has been agreed.
        MethodTracer.onMethodEnter(44571);
        ServerConfigManager configManager = ServerConfigManager.getInstance();
        if (configManager != null) {
            AppCore.getService().pushScene(new PPACDataScene(configManager.performanceId));
        }

        MethodTracer.onMethodExit(44571);
    }

    @Override
    public void setAbsolutelyExit(Context context) {
        // Starts the entry-point activity with absolutely_exit set to true and a null
        // exit_and_view extra, then resets the net proxy and zeroes the saved timer.
        MethodTracer.onMethodEnter(44564);
        Logger2.logInfo("LZAppMgr setAbsolutelyExit");
        Class entryPointClass = ModuleServiceUtil.HostService.connectBridgeService.getEntryPointActivityClass();
        Intent it = new Intent(context, entryPointClass);
        it.addFlags(67108864);
        it.putExtra("absolutely_exit", true);
        it.putExtra("exit_and_view", (Parcelable)null);
        // The second flag is added only when the context is not an Activity.
        if (!(context instanceof Activity)) {
            it.addFlags(268435456);
        }

        context.startActivity(it);
        AppCore.stopNetProxy();
        TimerPrefs.saveTimer(0L, 0L, 0);
        MethodTracer.onMethodExit(44564);
    }

    @Override
    public void setActivatedState(boolean value) {
        // Requests are ignored until privacy permission has been agreed. Otherwise the request is
        // stored and the trigger is scheduled 1000 ms later; the executor reads requestedActivated
        // when it runs, so whichever value was set last by then is the one applied.
        MethodTracer.onMethodEnter(44565);
        if (!PrivacyPermissionUtils.isPermissionAgreed()) {
            MethodTracer.onMethodExit(44565);
        } else {
            getInstance().requestedActivated = value;
            getInstance().statusTrigger.schedule(1000L);
            MethodTracer.onMethodExit(44565);
        }
    }

    /**
     * Holds the single instance. It is created when the holder class is first initialised, which
     * the JVM does once, even when several threads call getInstance at the same time.
     */
    public abstract static class InstanceHolder {
        public static final LzAppManager instance = new LzAppManager();

        public static LzAppManager getInstance() {
            return instance;
        }
    }
}
