package app.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

/**
 * What the app tells the server about itself: user agent, channel (netType and its other names),
 * OS version, market key and version code. Read from the package when the class is first used;
 * the user agent may be replaced later (CylaVikApplication.updateUserAgent).
 */
public class AppInfo {

    /** The channel an install without channel meta-data belongs to. */
    public static final String DEFAULT_CHANNEL = "0CylaVik";

    public static String userAgent;
    public static String netType;
    public static String channelID;
    public static String channelId;
    public static String channel;
    public static String osVersion = Build.VERSION.RELEASE;
    public static String marketKey;

    static {
        String versionName = "";
        String channelName = DEFAULT_CHANNEL;
        String market = "";
        try {
            Context context = AppContextHolder.getContext();
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName == null ? "" : info.versionName;
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = appInfo.metaData;
            if (meta != null) {
                Object c = meta.get("CHANNEL");
                if (c != null && c.toString().length() > 0) {
                    channelName = c.toString();
                }
                Object m = meta.get("MARKET_KEY");
                if (m != null) {
                    market = m.toString();
                }
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
        netType = channelName;
        channelID = channelName;
        channelId = channelName;
        channel = channelName;
        marketKey = market;
        userAgent = "CylaVik/" + versionName + " (Linux; Android " + osVersion + "; " + Build.MODEL + ")";
    }

    public static int getVersionCode() {
        try {
            Context context = AppContextHolder.getContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            Logger2.error(e);
            return 0;
        }
    }

    // The analytics tracking key is not given in the tree, so it keeps the type's default.
    private static final String TRACKING_KEY = "";

    /** The key the analytics agent tracks this app under. */
    public static String getTrackingKey() {
        return TRACKING_KEY;
    }

    /** The application's label, or "" when the package can't be read. */
    public static String getAppName() {
        try {
            Context context = AppContextHolder.getContext();
            PackageManager pm = context.getPackageManager();
            return pm.getApplicationLabel(pm.getApplicationInfo(context.getPackageName(), 0)).toString();
        } catch (Exception e) {
            Logger2.error(e);
            return "";
        }
    }
}
