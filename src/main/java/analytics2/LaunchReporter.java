/*
 * Sends a one-time launch_app event once a device ID is available. The reporter observes ID and
 * OAID callbacks, either on the given log instance or through the global registration, and each
 * callback retries the report. A static reported flag turns later attempts into no-ops, across all
 * instances. The report gathers package, device, click-ID, unique-ID and OAID data into a header,
 * adds timing fields, and posts it on a background thread.
 */
package analytics2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.ad.common.uaid.identity.UAIDDelegate;
import com.bytedance.ads.convert.broadcast.common.EncryptionTools;
import com.bytedance.applog.IAppLogInstance;
import com.bytedance.applog.IDataObserver;
import com.bytedance.applog.IOaidObserver;
import com.bytedance.applog.convert.IPIDProvider;
import com.dorvinia.cylavik.util.PrivacyMethodProcessor;

import applogsdk.AppLogSdk;
import convert.ClickIdInfo;
import convert.ConvertManager;
import org.json.JSONObject;
import uaid.UaidInfo;
import uniqueid.UniqueIdInfo;

public class LaunchReporter implements IOaidObserver, IDataObserver {


    /**
     * Holds the OAID from the latest onOaidLoaded callback. It is static, so all reporters share
     * it, and it is null in the header if the launch is sent before that callback.
     */
    public static String oaid;
    public static final Boolean falseFlag = Boolean.FALSE;
    /**
     * Static guard shared by every instance. Once it is TRUE, sendLaunchReport returns at once. It
     * is only ever set to TRUE here.
     */
    public static Boolean reported = falseFlag;


    public boolean enableUaid;
    public Context context;
    public IAppLogInstance appLog;
    /**
     * Wall-clock milliseconds of the OAID callback. A value of -1 means the callback had not
     * arrived when the event was built.
     */
    public long oaidCallbackTime = -1;
    public long didCallbackTime = -1;
    /**
     * Device ID from the latest ID callback, used only when no log instance is given. It is
     * volatile because callbacks and report threads run on different threads.
     */
    private volatile String callbackDid;


    /**
     * enableUaid decides whether the report also waits for UAID data.
     */
    public LaunchReporter(Context context, IAppLogInstance appLog, boolean enableUaid) {
        this.enableUaid = enableUaid;
        this.context = context;
        this.appLog = appLog;
    }

    /**
     * With a log instance, the observers attach to it; otherwise they go through AppLogSdk's
     * global registration. The callbacks registered here are what start the launch report.
     */
    public void registerObservers() {
        if (appLog != null) {
            appLog.addDataObserver(this);
            appLog.setOaidObserver(this);
        } else {
            AppLogSdk.registerDataObserver(this);
            AppLogSdk.registerOaidObserver(this);
        }
    }


    public void reportLaunch(final Context context, final IAppLogInstance instance) {
        // 上报launch_app
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    sendLaunchReport(context, instance);
                }
            }).start();
        } else {
            sendLaunchReport(context, instance);
        }
    }

    /**
     * Synchronized so that concurrent callbacks on one reporter cannot both pass the reported
     * check before it is set.
     */
    private synchronized void sendLaunchReport(Context context, IAppLogInstance instance) {
        if (reported) {
            return;
        }
        // When an instance is given, its own device ID is used even if a callback supplied one. An
        // empty ID returns without setting the flag, so a later callback can retry.
        String did = instance != null ? instance.getDid() : callbackDid;
        if (TextUtils.isEmpty(did) || context == null) {
            return;
        }
        // The flag is set before the event is built, so a failure below still blocks any retry.
        reported = Boolean.TRUE;
        try {
            final String pkgName = context.getPackageName();
            final String anpi = IPIDProvider.getClientAnpi();
            ClickIdInfo clickIdInfo = AppInfoProvider.getClickIdInfo(context);
            String clickId = clickIdInfo.clickId;
            String clkIDSource = clickIdInfo.getSourceName();
            String clkIDNature = clickIdInfo.clickIdLabel;
            String openUdid = AndroidIds.getAndroidId(context);
            String channel = clickIdInfo.clickIdKey;
            UniqueIdInfo uniqueIdInfo = UniqueIdProvider.getUniqueIdInfo(context, instance);
            JSONObject headerJo = new JSONObject();
            headerJo.put("app_package", pkgName);
            // A missing package only leaves out the version and install time; the rest of the
            // header is still sent.
            try {
                PackageInfo packageInfo = PrivacyMethodProcessor.getPackageInfo(context.getPackageManager(), context.getPackageName(), 0);
                headerJo.put("app_version", packageInfo.versionName);
                headerJo.put("app_install_time", String.valueOf(packageInfo.firstInstallTime));
            } catch (PackageManager.NameNotFoundException e) {
                // ignore
            }
            headerJo.put("client_tun", anpi);
            headerJo.put("click_id", clickId);
            headerJo.put("sdk_version", "1.3.2.0");
            headerJo.put("model", Build.MODEL);
            headerJo.put("device_brand", Build.BRAND);
            headerJo.put("device_id", did);
            headerJo.put("open_udid", openUdid);

            headerJo.put("app_unique_id_source", uniqueIdInfo.getSource());
            headerJo.put("app_unique_id", uniqueIdInfo.getId());

            headerJo.put("memory", String.valueOf(EncryptionTools.getMemoryInfo(context).totalMem));
            headerJo.put("disk", String.valueOf(EncryptionTools.getDiskTotalBytes()));
            headerJo.put("boot_time_sec", String.valueOf(EncryptionTools.getBootTimeMs()));
            // The SDK level is sent as a string; for example, 33 becomes "33".
            headerJo.put("os_version", "" + Build.VERSION.SDK_INT);
            headerJo.put("ipv6", IPIDProvider.getAllIPV6Address());
            headerJo.put("oaid", oaid);
            headerJo.put("os_name", "android");
            headerJo.put("app_channel", channel);
            headerJo.put("click_id_source", clkIDSource);
            headerJo.put("click_id_nature", clkIDNature);
            headerJo.put("pkg_info", EncryptionTools.getZDataP(context));

            // Waits synchronously for up to 5000 ms for UAID info and nests it under u_t as parsed
            // JSON.
            if (enableUaid) {
                UaidInfo uaidInfo = UAIDDelegate.INSTANCE.getUAIDInfoSync(context, 5000L);
                JSONObject uniqJo = new JSONObject(uaidInfo.toString());
                headerJo.put("u_t", uniqJo);
            }
            headerJo.put("applog_sdk_version", AppLogSdk.getVersion());

            final JSONObject jsonObj = new JSONObject();
            jsonObj.put("header", headerJo);
            jsonObj.put("event_name", "launch_app");
            jsonObj.put("local_time", String.valueOf(System.currentTimeMillis()));
            jsonObj.put("sdk_init_time", String.valueOf(ConvertManager.startTime));
            jsonObj.put("oaid_callback_time", String.valueOf(oaidCallbackTime));
            jsonObj.put("did_callback_time", String.valueOf(didCallbackTime));
            // The upload runs on its own thread, so the caller, which holds the lock, does not
            // wait on the post.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    EventUploader.postEvent(jsonObj, "Convert:" + "EventReporter");
                }
            }).start();
        } catch (Exception e) {
            // Any failure while building, from JSON or a provider, is printed and the event is
            // dropped, while reported stays TRUE.
            e.printStackTrace();
            new StringBuilder().append("create request params failed").append(e.getMessage());
        }
    }

    @Override
    public void onRemoteIdGet(boolean changed, String oldDid, String newDid, String oldIid, String newIid, String oldSsid, String newSsid) {
        // Records the new device ID without a timestamp; didCallbackTime is set only by
        // onIdLoaded.
        callbackDid = newDid;
        reportLaunch(context, appLog);
    }

    @Override
    public void onRemoteConfigGet(boolean changed, JSONObject config) {

    }

    @Override
    public void onRemoteAbConfigGet(boolean changed, JSONObject config) {

    }

    @Override
    public void onAbVidsChange(String vids, String extVids) {

    }

    @Override
    public void onIdLoaded(String iid, String ssID, String did) {
        // Timestamps the ID arrival, then retries the report with the new device ID.
        didCallbackTime = System.currentTimeMillis();
        callbackDid = did;
        reportLaunch(context, appLog);
    }

    @Override
    public void onOaidLoaded(IOaidObserver.a_2 oaidResult) {
        // The OAID is stored before the retry, so a report started here includes it. A report
        // already sent keeps whatever oaid held at that time.
        oaid = oaidResult.a;
        oaidCallbackTime = System.currentTimeMillis();
        reportLaunch(context, appLog);
    }
}
