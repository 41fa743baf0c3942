/*
 * Holds process-wide app state as static accessors around one AppCore instance: the scene queue, a
 * set of network-change listeners and a background handler. createInstance must run before the
 * methods that go through getInstance, since instance starts null and only getService checks for
 * that. initNetProxy turns connectivity changes from NetStateWatcher into fireNetworkState calls
 * and an EventBus NetStateEvent. The two logout methods tear down session, upload, proxy and
 * notification state in a fixed order. Most other methods pass straight through to other managers,
 * wrapped in MethodTracer enter and exit calls with matching ids.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.RemoteException;

import app.account.AccountStorage;
import app.common.BackgroundHandler;
import app.common.NetworkUtils;
import common.StringUtils;
import app.cdn.CdnProfileUtils;
import app.netbase.NetSceneQueue;
import app.notification.NotificationCenter;
import app.session2.SessionHolder;
import app.upload.UploadManager2;

import cdn.check.PictureCdnChecker;

import com.zentezo.component.basetool.common.NetStateNetworkCallback;
import com.zentezo.component.basetool.common.NetStateWatcher;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.file.FileModel;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.live.ILiveCommonModuleService;
import com.zentezo.hy.common.common.user.utils.UserAuthHelper;
import com.zentezo.hy.common.manager.CommonAccountStorageManager;
import com.zentezo.hy.common.manager.SessionDBManager;
import com.zentezo.hy.common.utils.AppPreferences;
import com.zentezo.hy.common.utils.NotificationHelper;
import com.dorvinia.cylavik.base.services.coreservices.IOnNetworkChange;
import com.dorvinia.cylavik.common.base.events.NetStateEvent;
import com.dorvinia.cylavik.itnet.network.NetworkEvent;
import com.dorvinia.cylavik.itnet.remote.ITNetSvcProxy;
import com.dorvinia.cylavik.library.ImageLoaderConfig;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import image.loader.ImageResizeRule;

import net.renvotor.NetEventLog;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Pattern;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

public class AppCore {

    /**
     * Set only by createInstance and null until then.
     */
    public static AppCore instance;
    /**
     * Static and shared: getAppConfig fills it lazily, setAppConfig replaces it, and the
     * constructor overwrites it with AppConfig.getInstance().
     */
    public static AppConfig appConfig;
    /**
     * Taken from SessionHolder in the constructor; callers reach it through getService.
     */
    public NetSceneQueue service;
    /**
     * A CopyOnWriteArraySet, so adding the same listener twice keeps one entry, and
     * fireNetworkState can iterate while listeners are added or removed.
     */
    public Set<IOnNetworkChange> networkListeners;
    public BackgroundHandler serviceHub;
    /**
     * Mutable static tag that getLogTag returns; the image loader's CDN debug logs use it.
     */
    public static String logTag = "SampleCore";

    public static String getLogTag() {
        return logTag;
    }

    /**
     * Needs createInstance to have run first; otherwise getInstance returns null and this throws
     * NullPointerException.
     */
    public static void addNetworkListener(IOnNetworkChange listener) {
        MethodTracer.onMethodEnter(44584);
        getInstance().networkListeners.add(listener);
        MethodTracer.onMethodExit(44584);
    }

    /**
     * Delegates to SessionDBManager.resetSessionFlag; both logout paths call it right after
     * helper.logout().
     */
    public static void clearSessionDatabase() {
        MethodTracer.onMethodEnter(44588);
        SessionDBManager.get().resetSessionFlag();
        MethodTracer.onMethodExit(44588);
    }

    /**
     * Builds an image loader config from the given settings plus fixed values (fallback size and
     * minimum height of 960) and pushes it to LZImageLoader. setAppConfig calls this every time
     * the config changes.
     */
    public static void initImageLoader(AppConfig settings) {
        MethodTracer.onMethodEnter(44593);
        ImageLoaderConfig config = (new ImageLoaderConfig.Builder()).setQuality(settings.imageQuality).setFallbackSize(960).setMinHeight(960).setResizeEnabled(settings.isImageResizeEnabled()).setThumbnailSize(settings.thumbnailSize).setMaxWidth(settings.maxImageWidth).setMaxHeight(settings.maxImageHeight).setMinWidth(settings.minImageWidth).setResizeRule(new ImageResizeRule()).setCdnHostListener(new ImageLoaderConfig.ValidCdnHostListener() {
            @Override
            public void recheckCdns() {
                // Called by the image loader when it wants a fresh CDN check, which is handed to
                // PictureCdnChecker.
                MethodTracer.onMethodEnter(44573);
                PictureCdnChecker.INSTANCE.startCdnCheck();
                MethodTracer.onMethodExit(44573);
            }

            @Override
            public String useValidCdnHost(String url, String host) {
                // Returns the URL with its host swapped for the given one when the pattern matches
                // and host is non-empty. Otherwise, or on any exception, the URL comes back
                // unchanged.
                MethodTracer.onMethodEnter(44572);
                String result;

                try {
                    // The start and end times only feed the debug log of how long the replacement
                    // took.
                    long startTime = System.currentTimeMillis();
                    result = url.toString();
                    Logz.tag(AppCore.getLogTag()).d("downloadImage replace before  cdn  url = %s,netType=%s ", new Object[]{result, NetworkUtils.getNetworkName()});

                    String pattern = "";
                    boolean matched = Pattern.compile(pattern).matcher(result).find();
                    // When host is empty the URL is kept as it is, even if the pattern matched.
                    if (matched && !StringUtils.isEmpty(host)) {
                        result = CdnProfileUtils.replaceHost(result, host);
                    }

                    long endTime = System.currentTimeMillis();
                    Logz.tag(AppCore.getLogTag()).d("useValidCdnHost time=%s", new Object[]{endTime - startTime});
                    Logz.tag(AppCore.getLogTag()).d("downloadImage replace after  cdn  url = %s ,netType=%s ", new Object[]{result, NetworkUtils.getNetworkName()});
                } catch (Exception e) {
                    // Any failure, including a null url making toString throw, returns the input
                    // unchanged after closing the tracer.
                    MethodTracer.onMethodExit(44572);
                    return url;
                }

                MethodTracer.onMethodExit(44572);
                return result;
            }
        }).build();
        LZImageLoader.getInstance().updateConfig(config);
        MethodTracer.onMethodExit(44593);
    }

    public static AccountStorage getAccountStorage() {
        // Asks CommonAccountStorageManager for its storage on every call instead of caching it
        // here.
        MethodTracer.onMethodEnter(44578);
        CommonAccountStorageManager manager = CommonAccountStorageManager.get();
        AccountStorage storage = manager.ensureAccountStorage();
        MethodTracer.onMethodExit(44578);
        return storage;
    }

    public static String getAdSplashPath() {
        MethodTracer.onMethodEnter(44575);
        String path = FileModel.getInstance().getAdMediaSplashPath();
        MethodTracer.onMethodExit(44575);
        return path;
    }

    public static AppConfig getAppConfig() {
        MethodTracer.onMethodEnter(44591);
        // Falls back lazily to AppConfig.getInstance() if nothing is set. A value from
        // setAppConfig is kept until the constructor overwrites it.
        if (appConfig == null) {
            appConfig = AppConfig.getInstance();
        }

        AppConfig config = appConfig;
        MethodTracer.onMethodExit(44591);
        return config;
    }

    public static String getCachePath() {
        return FileModel.cachePath;
    }

    public static BackgroundHandler getServiceHub() {
        MethodTracer.onMethodEnter(44590);
        // Needs createInstance to have run, like the other instance accessors except getService.
        BackgroundHandler handler = getInstance().serviceHub;
        MethodTracer.onMethodExit(44590);
        return handler;
    }

    public static String getImageDirPath() {
        MethodTracer.onMethodEnter(44576);
        String path = FileModel.getInstance().getImagePath();
        MethodTracer.onMethodExit(44576);
        return path;
    }

    public static AppCore getInstance() {
        return instance;
    }

    public static NetSceneQueue getService() {
        // Unlike the other instance accessors, returns null instead of throwing when
        // createInstance has not run.
        MethodTracer.onMethodEnter(44580);
        if (getInstance() == null) {
            MethodTracer.onMethodExit(44580);
            return null;
        } else {
            NetSceneQueue queue = getInstance().service;
            MethodTracer.onMethodExit(44580);
            return queue;
        }
    }

    public static NotificationCenter getConnectionSettings() {
        MethodTracer.onMethodEnter(44581);
        NotificationCenter center = NotificationCenter.getInstance();
        MethodTracer.onMethodExit(44581);
        return center;
    }

    public static SessionDBHelper getSessionDbHelper() {
        MethodTracer.onMethodEnter(44587);
        SessionDBManager manager = SessionDBManager.get();
        SessionDBHelper helper = manager.getHelper();
        MethodTracer.onMethodExit(44587);
        return helper;
    }

    public static String getTempDirPath() {
        MethodTracer.onMethodEnter(44577);
        String path = FileModel.getInstance().getTempPath();
        MethodTracer.onMethodExit(44577);
        return path;
    }

    public static void createInstance() {
        // Each call builds a new AppCore, which resets SessionHolder and starts an empty listener
        // set, so listeners added before a second call are dropped.
        MethodTracer.onMethodEnter(44574);
        instance = new AppCore();
        MethodTracer.onMethodExit(44574);
    }

    public static void initNetProxy(final Context context) {
        // Sets up the network layer. It initialises AppConfig and ITNetSvcProxy, routes fallback
        // proxy messages to the host bridge service, registers a default network callback, and
        // turns each connectivity change into listener and EventBus notifications.
        MethodTracer.onMethodEnter(44594);
        String threadName = Thread.currentThread().getName();
        Logz.i("initNetProxy on thread=%s", new Object[]{threadName});
        AppConfig config = AppConfig.getInstance();
        config.init();
        Looper mainLooper = Looper.getMainLooper();
        // Hands flushSessionLog to NetEventLog together with the main looper.
        NetEventLog.subscribeOnLooper(mainLooper, () -> AppCore.flushSessionLog());
        ITNetSvcProxy proxy = ITNetSvcProxy.INSTANCE;
        proxy.init();
        // The lambda captures the given context, so that context stays reachable for as long as
        // this fallback handler is set.
        ITNetSvcProxy.fallbackHandler = message -> ModuleServiceUtil.HostService.connectBridgeService.onNotifyPushType2(context, message);
        ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).registerDefaultNetworkCallback(new NetStateNetworkCallback(context));
        // On each change, true maps to EVENT_NETWORK_VALIDATE and false to EVENT_NETWORK_LOST, and
        // the call to fireNetworkState goes through NetEventLog with the main looper. The
        // NetStateEvent is posted to the default EventBus directly from the watcher callback.
        NetStateWatcher.addNetStateWatcher(connected -> {
            NetEventLog.subscribeOnLooper(mainLooper, () -> fireNetworkState(connected ? NetworkEvent.EVENT_NETWORK_VALIDATE : NetworkEvent.EVENT_NETWORK_LOST));
            EventBus.getDefault().post(new NetStateEvent(connected));
            // The watcher takes a Kotlin function, so the lambda has to return Unit.
            return Unit.INSTANCE;
        });
        MethodTracer.onMethodExit(44594);
    }

    public static void flushSessionLog() {
        MethodTracer.onMethodEnter(44601);
        // Tags Logz with the user id only when a session helper exists and reports a login;
        // otherwise the log user id is left as it was.
        SessionDBHelper helper = SessionManager.getSessionHelper();
        if (helper != null) {
            boolean loggedIn = helper.isLoggedIn();
            if (loggedIn) {
                long uid = helper.getUid();
                Logz.setUserId(uid);
            }
        }

        MethodTracer.onMethodExit(44601);
    }

    public static void logoutUser() {
        // Full logout. It leaves any live room, releases notifications, blanks two session values
        // if a user is logged in, logs the session out, then stops uploads, resets the net proxy,
        // posts notifiLogOutOk and clears auth. Listeners of notifiLogOutOk run after the proxy
        // has been reset.
        MethodTracer.onMethodEnter(44583);
        ILiveCommonModuleService liveService = ModuleServiceUtil.LiveService.liveCommonModuleService;
        liveService.logoutLiveRoom();
        NotificationHelper.release();
        AccountStorage storage = getAccountStorage();
        SessionDBHelper helper = storage.getSessionDbHelper();
        boolean loggedIn = helper.isLoggedIn();
        // The two values are blanked only while logged in, and this check comes before
        // helper.logout() changes that state.
        if (loggedIn) {
            helper.putValue(14, "");
            helper.putValue(10002, "");
        }

        helper.logout();
        clearSessionDatabase();
        UploadManager2 uploadManager = UploadManager2.getInstance();
        uploadManager.stop();
        ITNetSvcProxy proxy = ITNetSvcProxy.INSTANCE;
        proxy.reset();
        NotificationCenter center = NotificationCenter.getInstance();
        center.post("notifiLogOutOk");
        AppPreferences.setSettingNewLabelTime(0L);
        // Only this variant clears UserAuthHelper's auth; logoutUserLite leaves it in place.
        UserAuthHelper.Companion.get().clearAuth();
        MethodTracer.onMethodExit(44583);
    }

    public static void logoutUserLite() {
        // Same teardown as logoutUser with three differences: the two session values are blanked
        // whether or not anyone is logged in, the net proxy is reset before uploads stop, and auth
        // is not cleared.
        MethodTracer.onMethodEnter(44582);
        ILiveCommonModuleService liveService = ModuleServiceUtil.LiveService.liveCommonModuleService;
        liveService.logoutLiveRoom();
        NotificationHelper.release();
        AccountStorage storage = getAccountStorage();
        SessionDBHelper helper = storage.getSessionDbHelper();
        helper.putValue(14, "");
        helper.putValue(10002, "");
        helper.logout();
        clearSessionDatabase();
        ITNetSvcProxy proxy = ITNetSvcProxy.INSTANCE;
        proxy.reset();
        UploadManager2 uploadManager = UploadManager2.getInstance();
        uploadManager.stop();
        NotificationCenter center = NotificationCenter.getInstance();
        center.post("notifiLogOutOk");
        AppPreferences.setSettingNewLabelTime(0L);
        MethodTracer.onMethodExit(44582);
    }

    public static void releaseAccountState() {
        MethodTracer.onMethodEnter(44589);
        // Releases the account storage only if the manager returns one; LzAppManager.exitProcess
        // calls this just before killing the process.
        if (getAccountStorage() != null) {
            getAccountStorage().release();
        }

        MethodTracer.onMethodExit(44589);
    }

    public static void clearAccountStorage() {
        MethodTracer.onMethodEnter(44579);
        // Delegates to autoSetupAccountStorage on the account storage manager.
        CommonAccountStorageManager manager = CommonAccountStorageManager.get();
        manager.autoSetupAccountStorage();
        MethodTracer.onMethodExit(44579);
    }

    /** Tells the network listeners (the home, the rooms, ...) the network's state, as NetworkEvent's states. */
    public static void fireNetworkState(int state) {
        // Iterates a snapshot of the copy-on-write set, so a listener that removes itself inside
        // fireState does not disrupt the loop. A RemoteException from one listener is logged, and
        // the remaining listeners still get the state.
        for (IOnNetworkChange listener : getInstance().networkListeners) {
            try {
                listener.fireState(state);
            } catch (RemoteException e) {
                Logz.e(e);
            }
        }
    }

    public static void removeNetworkListener(IOnNetworkChange listener) {
        // Needs createInstance to have run. Removing a listener that is not in the set does
        // nothing.
        MethodTracer.onMethodEnter(44585);
        getInstance().networkListeners.remove(listener);
        MethodTracer.onMethodExit(44585);
    }

    public static void stopNetProxy() {
        // Resets ITNetSvcProxy and leaves session and listener state alone;
        // LzAppManager.setAbsolutelyExit calls it after starting the exit activity.
        MethodTracer.onMethodEnter(44586);
        ITNetSvcProxy peer = ITNetSvcProxy.INSTANCE;
        peer.reset();
        MethodTracer.onMethodExit(44586);
    }

    public static void setAppConfig(AppConfig config) {
        // Stores the config and rebuilds the image loader from it straight away, so the image size
        // limits follow the new settings.
        MethodTracer.onMethodEnter(44592);
        appConfig = config;
        initImageLoader(config);
        MethodTracer.onMethodExit(44592);
    }

    /**
     * Resets SessionHolder and marks it initialised before fetching its session manager, so
     * service comes from a freshly reset holder. The static appConfig is also replaced here,
     * without re-running initImageLoader.
     */
    public AppCore() {
        this.networkListeners = new CopyOnWriteArraySet<>();
        this.serviceHub = new BackgroundHandler();
        SessionHolder.reset();
        SessionHolder.initialized = true;
        this.service = SessionHolder.getSessionManager();
        appConfig = AppConfig.getInstance();
    }
}
