/*
 * Reads the app version name, the device model and the OS release, all in the same way. Each
 * method reads the value, falls back to "unknow" if the read throws, then turns every run of
 * spaces into one hyphen.
 */
package app.logging;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.util.PrivacyMethodProcessor;

public class AppInfoUtils2 {
    public static String getVersionName(Context context) {
        String versionName = null;
        // A null context returns null at once, without logging and without the "unknow" fallback.
        if (context == null) {
            return null;
        }
        try {
            PackageInfo packageInfo = PrivacyMethodProcessor.getPackageInfo(context.getPackageManager(), context.getPackageName(), 0);
            // If the package info has no version name, the null skips the replacement below and is
            // returned as is.
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            Logz.w(e.toString());
            versionName = "unknow";
        }
        if (!TextUtils.isEmpty(versionName)) {
            // For example, "1.2 beta" becomes "1.2-beta", and "1.2   beta" also becomes
            // "1.2-beta", because " +" matches the whole run.
            return versionName.replaceAll(" +", "-");
        }
        return versionName;
    }

    public static String getDeviceModel() {
        String model = null;
        try {
            model = Build.MODEL;
        } catch (Exception e) {
            Logz.e(e.toString());
            model = "unknow";
        }
        // An empty or null model skips the replacement and is returned unchanged.
        if (!TextUtils.isEmpty(model)) {
            return model.replaceAll(" +", "-");
        }
        return model;
    }

    public static String getOsVersion() {
        String osVersion = null;
        try {
            osVersion = Build.VERSION.RELEASE;
        } catch (Exception e) {
            Logz.e(e.toString());
            osVersion = "unknow";
        }
        if (!TextUtils.isEmpty(osVersion)) {
            return osVersion.replaceAll(" +", "-");
        }
        return osVersion;
    }
}
