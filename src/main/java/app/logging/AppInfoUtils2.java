package app.logging;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.util.PrivacyMethodProcessor;

public class AppInfoUtils2 {
    /**
     * A null context gives null; a lookup failure gives "unknow".
     */
    public static String getVersionName(Context context) {
        String str = null;
        if (context == null) {
            return null;
        }
        try {
            PackageInfo packageInfo = PrivacyMethodProcessor.getPackageInfo(context.getPackageManager(), context.getPackageName(), 0);
            String str2 = packageInfo.versionName;
            str = str2;
        } catch (Exception e) {
            Logz.w(e.toString());
            str = "unknow";
        }
        // Null or empty values skip the replace and are returned as they are.
        if (!TextUtils.isEmpty(str)) {
            // Runs of spaces become one hyphen, e.g. "1.2 beta" becomes "1.2-beta".
            return str.replaceAll(" +", "-");
        }
        return str;
    }

    public static String getDeviceModel() {
        String str = null;
        try {
            String str2 = Build.MODEL;
            str = str2;
        } catch (Exception e) {
            Logz.e(e.toString());
            str = "unknow";
        }
        if (!TextUtils.isEmpty(str)) {
            // Same rule here: "Model  X 1" becomes "Model-X-1".
            return str.replaceAll(" +", "-");
        }
        return str;
    }

    public static String getOsVersion() {
        String str = null;
        try {
            String str2 = Build.VERSION.RELEASE;
            str = str2;
        } catch (Exception e) {
            Logz.e(e.toString());
            str = "unknow";
        }
        if (!TextUtils.isEmpty(str)) {
            return str.replaceAll(" +", "-");
        }
        return str;
    }
}
