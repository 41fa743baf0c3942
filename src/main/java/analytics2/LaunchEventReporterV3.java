/*
 * Builds and sends a launch_app event from the context alone, without waiting on any id callback.
 * It gathers the same package, click-id, device and unique-id fields as LaunchEventReporter, but
 * omits device_id, oaid and the callback times. It also resolves the unique id with no instance
 * and tags the event as version 3. The build runs on the caller's thread, and only the upload
 * moves to a new thread.
 */
package analytics2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.bytedance.ads.convert.broadcast.common.EncryptionTools;
import com.bytedance.applog.convert.IPIDProvider;
import com.dorvinia.cylavik.util.PrivacyMethodProcessor;

import convert.ClickIdInfo;
import convert.ConvertManager;
import uniqueid.UniqueIdInfo;
import applogsdk.AppLogSdk;

import org.json.JSONObject;

public class LaunchEventReporterV3 {

    /**
     * The static synchronized modifier and the inner block both lock the class object, so they
     * form one reentrant lock, and other callers wait while one thread builds.
     */
    public static synchronized void reportLaunchV3(Context context) {
        synchronized (LaunchEventReporterV3.class) {
            // There is no device-id or oaid gating, so the first call with a non-null context
            // sends with whatever ids are available then.
            if (reported) {
                return;
            }
            // A null context returns before reported is set, so it does not use up the single
            // send.
            if (context == null) {
                return;
            }
            // The flag is set before building, so an exception below is only logged and the event
            // is never attempted again.
            reported = true;

            try {
                String currentPackageName = context.getPackageName();
                String anpi = IPIDProvider.getClientAnpi();
                ClickIdInfo clickId = AppInfoProvider.getClickIdInfo(context);
                String clickIdValue = clickId.clickId;
                String clickIdSource = clickId.getSourceName();
                String secondaryId = clickId.clickIdLabel;
                String channel = clickId.clickIdKey;
                String androidId = AndroidIds.getAndroidId(context);
                // A null instance is passed because this path has none, and UniqueIdProvider
                // decides what id that yields.
                UniqueIdInfo uniqueId = UniqueIdProvider.getUniqueIdInfo(context, null);

                final JSONObject header = new JSONObject();
                header.put("app_package", currentPackageName);
                try {
                    PackageManager packageManager = context.getPackageManager();
                    // On NameNotFoundException the two package fields are omitted and the header
                    // is still sent.
                    PackageInfo packInfo = PrivacyMethodProcessor.getPackageInfo(packageManager, context.getPackageName(), 0);
                    header.put("app_version", packInfo.versionName);
                    header.put("app_install_time", String.valueOf(packInfo.firstInstallTime));
                } catch (PackageManager.NameNotFoundException e) {
                }
                header.put("click_id", clickIdValue);
                header.put("click_id_source", clickIdSource);
                header.put("click_id_nature", secondaryId);
                header.put("app_channel", channel);
                header.put("client_tun", anpi);
                header.put("sdk_version", "1.3.2.0");
                header.put("model", Build.MODEL);
                header.put("device_brand", Build.BRAND);
                header.put("open_udid", androidId);
                header.put("ipv6", IPIDProvider.getAllIPV6Address());
                header.put("app_unique_id_source", uniqueId.getSource());
                header.put("app_unique_id", uniqueId.getId());
                header.put("memory", String.valueOf(EncryptionTools.getMemoryInfo(context).totalMem));
                header.put("disk", String.valueOf(EncryptionTools.getDiskTotalBytes()));
                header.put("boot_time_sec", String.valueOf(EncryptionTools.getBootTimeMs()));
                header.put("os_version", "" + Build.VERSION.SDK_INT);
                header.put("os_name", "android");
                header.put("applog_sdk_version", AppLogSdk.getVersion());
                header.put("pkg_info", EncryptionTools.getZDataP(context));

                final JSONObject event = new JSONObject();
                event.put("header", header);
                event.put("event_name", "launch_app");
                event.put("event_version", "3");
                event.put("local_time", String.valueOf(System.currentTimeMillis()));
                event.put("sdk_init_time", String.valueOf(ConvertManager.startTime));

                // The upload gets its own thread, so the class lock is released before the network
                // call.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        EventUploader.postEvent(event, "Convert:EventReporterV3");
                    }
                }).start();
            } catch (Exception e) {
                e.printStackTrace();
                new StringBuilder().append("create request params failed").append(e.getMessage());
            }
        }
    }


    // Ensures the launch event is sent at most once per process.
    public static Boolean reported = false;
}
