/*
 * Builds a single launch_app event from package, click-id, device and unique-id data and hands it
 * to EventUploader. Three triggers call reportLaunch: a 200 ms timer set by start, onIdLoaded when
 * the oaid is already known, and onOaidLoaded when the instance already has a device id. Whichever
 * trigger reaches buildLaunchEvent first sends the event, and the static reportStarted flag makes
 * every later call return early. The callback timestamps and the static oaid are recorded as the
 * callbacks arrive and go into the event only if they came before the build.
 */
package analytics2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.ads.convert.broadcast.common.EncryptionTools;
import com.bytedance.applog.IAppLogInstance;
import com.bytedance.applog.IDataObserver;
import com.bytedance.applog.IOaidObserver;
import com.bytedance.applog.convert.IPIDProvider;
import com.dorvinia.cylavik.util.PrivacyMethodProcessor;

import convert.ClickIdInfo;
import convert.ConvertManager;
import uniqueid.UniqueIdInfo;
import applogsdk.AppLogSdk;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class LaunchEventReporter implements IOaidObserver, IDataObserver {
    public LaunchEventReporter(Context context, IAppLogInstance appLogInstance) {
        this.context = context;
        this.appLogInstance = appLogInstance;
    }

    public void start() {
        // With an instance, the observers attach to it. Without one, they register through
        // AppLogSdk's static methods, and the built event then carries an empty device_id.
        if (appLogInstance != null) {
            appLogInstance.addDataObserver(this);
            appLogInstance.setOaidObserver(this);
        } else {
            AppLogSdk.registerDataObserver(this);
            AppLogSdk.registerOaidObserver(this);
        }
        // This is a fallback that triggers the report after 200 ms even if neither id callback
        // ever fires. Cancelling inside the task lets the timer's thread end after this single
        // run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                reportLaunch(context, appLogInstance);
            }
        }, 200L);
    }

    // Builds and sends the event off the main thread.
    public void reportLaunch(final Context context, final IAppLogInstance appLogInstance) {
        // Build work that queries package and device data is moved to a new thread when the caller
        // is on the main looper's thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    buildLaunchEvent(context, appLogInstance);
                }
            }).start();
        } else {
            buildLaunchEvent(context, appLogInstance);
        }
    }

    private void buildLaunchEvent(Context context, IAppLogInstance appLogInstance) {
        // reportStarted is checked and set under this lock, so of two triggers on this instance
        // only the first to enter builds the event.
        synchronized (this) {
            if (reportStarted) {
                return;
            }
            String did = "";
            if (appLogInstance != null) {
                did = appLogInstance.getDid();
            }
            // A null context returns before the flag is set, so a later trigger with a context can
            // still report.
            if (context == null) {
                return;
            }
            // The flag is set before building, so if anything below throws, the catch only logs it
            // and no later trigger retries.
            reportStarted = true;
            try {
                String currentPackageName = context.getPackageName();
                String anpi = IPIDProvider.getClientAnpi();
                ClickIdInfo clickId = AppInfoProvider.getClickIdInfo(context);
                String clickIdValue = clickId.clickId;
                String clickIdSource = clickId.getSourceName();
                String secondaryId = clickId.clickIdLabel;
                String androidId = AndroidIds.getAndroidId(context);
                String channel = clickId.clickIdKey;
                UniqueIdInfo uniqueId = UniqueIdProvider.getUniqueIdInfo(context, appLogInstance);
                JSONObject header = new JSONObject();
                header.put("app_package", currentPackageName);
                try {
                    PackageManager packageManager = context.getPackageManager();
                    // If this throws NameNotFoundException, app_version and app_install_time are
                    // left out and the rest of the header is still built.
                    PackageInfo packInfo = PrivacyMethodProcessor.getPackageInfo(packageManager, context.getPackageName(), 0);
                    header.put("app_version", packInfo.versionName);
                    header.put("app_install_time", String.valueOf(packInfo.firstInstallTime));
                } catch (PackageManager.NameNotFoundException e) {
                }
                header.put("client_tun", anpi);
                header.put("click_id", clickIdValue);
                header.put("sdk_version", "1.3.2.0");
                header.put("model", Build.MODEL);
                header.put("device_brand", Build.BRAND);
                header.put("device_id", did);
                header.put("open_udid", androidId);
                header.put("app_unique_id_source", uniqueId.getSource());
                header.put("app_unique_id", uniqueId.getId());
                header.put("memory", String.valueOf(EncryptionTools.getMemoryInfo(context).totalMem));
                header.put("disk", String.valueOf(EncryptionTools.getDiskTotalBytes()));
                header.put("boot_time_sec", String.valueOf(EncryptionTools.getBootTimeMs()));
                header.put("os_version", "" + Build.VERSION.SDK_INT);
                // oaid is whatever onOaidLoaded last stored. If the timer fired first, it may
                // still hold its initial value.
                header.put("oaid", oaid);
                header.put("os_name", "android");
                header.put("app_channel", channel);
                header.put("ipv6", IPIDProvider.getAllIPV6Address());
                header.put("click_id_source", clickIdSource);
                header.put("click_id_nature", secondaryId);
                header.put("applog_sdk_version", AppLogSdk.getVersion());
                header.put("pkg_info", EncryptionTools.getZDataP(context));

                final JSONObject event = new JSONObject();
                event.put("header", header);
                event.put("event_name", "launch_app");
                event.put("local_time", String.valueOf(System.currentTimeMillis()));
                event.put("sdk_init_time", String.valueOf(ConvertManager.startTime));
                // A callback time stays -1 until its callback fires. For example, if the 200 ms
                // timer wins before either id arrives, both fields are sent as "-1".
                event.put("oaid_callback_time", String.valueOf(oaidCallbackTime));
                event.put("did_callback_time", String.valueOf(didCallbackTime));
                event.put("event_version", "2");

                // Uploading on another thread releases the lock once the event is built, instead
                // of holding it through the network timeouts.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        EventUploader.postEvent(event, "Convert:EventReporterV2");
                    }
                }).start();
            } catch (Exception e) {
                e.printStackTrace();
                new StringBuilder().append("create request params failed").append(e.getMessage());
            }
        }
    }

    /**
     * The remaining IDataObserver callbacks are required by the interface but take no action here.
     */
    @Override
    public void onRemoteConfigGet(boolean isNewUser, JSONObject remoteConfig) {

    }

    @Override
    public void onRemoteIdGet(boolean isNewUser, String ssid, String deviceId, String installId, String bdDid, String userIsAuth, String clientUdid) {

    }

    @Override
    public void onAbVidsChange(String vids, String externalVids) {

    }

    @Override
    public void onRemoteAbConfigGet(boolean isNewUser, JSONObject abConfig) {

    }

    // Reports once both the device id and the oaid are available.
    @Override
    public void onIdLoaded(String ssid, String bdDid, String installId) {
        // The time is stamped even when no report follows, so a later build still records when the
        // id arrived.
        didCallbackTime = System.currentTimeMillis();
        if (appLogInstance != null && !TextUtils.isEmpty(oaid)) {
            reportLaunch(context, appLogInstance);
        }
    }

    @Override
    public void onOaidLoaded(IOaidObserver.a_2 ids) {
        // Stored in a static field, so the build reads it whichever instance or thread runs it.
        oaid = ids.a;
        oaidCallbackTime = System.currentTimeMillis();
        // This mirrors onIdLoaded: whichever of the two callbacks arrives second finds the other
        // id present and triggers the report.
        if (appLogInstance != null && !TextUtils.isEmpty(appLogInstance.getDid())) {
            reportLaunch(context, appLogInstance);
        }
    }

    public long oaidCallbackTime = -1;
    public long didCallbackTime = -1;

    public Context context;
    public IAppLogInstance appLogInstance;

    public static String oaid = "";
    public static final Boolean falseValue = false;
    // Ensures the launch event is sent at most once per process.
    public static Boolean reportStarted = falseValue;
}
