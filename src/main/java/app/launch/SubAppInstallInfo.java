/*
 * Reports a sub-app install flag as an analytics event. reportSubAppInstall takes flag JSON first
 * from the "sub_app_install_flag_new" value read through PrivacyMethodProcessor, then from the
 * file sub_flag.f under the cache path. The chosen text goes to postInstallEvent, which removes
 * "packageName", adds this app's first install time in seconds as "mainInstTime" and dispatches
 * EVENT_SUBAPP_TRANSFORM_INFO through CobubTracker. Errors along the way are logged and no event
 * is sent.
 */
package app.launch;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.format.DateFormat;

import com.dorvinia.cylavik.util.PrivacyMethodProcessor;

import analytics.CobubTracker;

import app.common.AppContextHolder;
import app.common.Logger2;
import common.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SubAppInstallInfo {

    /**
     * Computed when the class loads, so AppContextHolder must already hold a context before any
     * member here is used.
     */
    public final static String cachePath = AppContextHolder.getContext().getCacheDir().getAbsolutePath() + "/183/";

    public static void reportSubAppInstall() {

        String flag = PrivacyMethodProcessor.getStringSystem(AppContextHolder.getContext().getContentResolver(), "sub_app_install_flag_new");
        // A non-null value wins and the file is never read.
        if (flag != null) {
            postInstallEvent(flag);
            return;
        }

        String content = readFlagFile();
        if (!StringUtils.isEmpty(content)) {
            postInstallEvent(content);
        }
    }

    public static String buildInstallInfoJson(String flagJson) {
        // Stays null when flagJson is not valid JSON, which makes postInstallEvent skip the event.
        String json = null;
        try {
            JSONObject jsonObject = new JSONObject(flagJson);
            jsonObject.remove("packageName");
            jsonObject.put("mainInstTime", getFirstInstallTime());
            json = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static int getFirstInstallTime() {
        int seconds = 0;

        try {
            PackageManager pm = AppContextHolder.getContext().getPackageManager();
            PackageInfo packageInfo = PrivacyMethodProcessor.getPackageInfo(pm, AppContextHolder.getContext().getPackageName(), 0);
            long installTimeMillis = packageInfo.firstInstallTime;
            // Milliseconds are cut to whole seconds, e.g. 1700000000123 becomes 1700000000; any
            // failure leaves 0.
            seconds = (int) (installTimeMillis / 1000);
            Logger2.debug("QZW install_time long" + DateFormat.format("yyyy-MM-dd", installTimeMillis));
            Logger2.debug("QZW long = " + installTimeMillis + " int = " + seconds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger2.debug("QZW install_time" + DateFormat.format("yyyy-MM-dd", (long) seconds * 1000));

        return seconds;
    }


    public static String readFlagFile() {
        File file = new File(cachePath, "sub_flag.f");
        if (!file.exists()) {
            return null;
        }

        String content = null;
        try {
            FileInputStream inputStream = new FileInputStream(file);
            // The file is read in one call into a buffer sized by available() and decoded as
            // UTF-8.
            byte[] buffer_data = new byte[inputStream.available()];
            inputStream.read(buffer_data);
            content = new String(buffer_data, "UTF-8");
            inputStream.close();
        } catch (FileNotFoundException e) {
            Logger2.error(e);
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return content;
    }

    public static void postInstallEvent(String flagJson) {
        String installInfoJson = buildInstallInfoJson(flagJson);

        // A null result means the flag JSON could not be parsed, and nothing is dispatched.
        if (installInfoJson != null) {
            CobubTracker.dispatchEvent(AppContextHolder.getContext(), "EVENT_SUBAPP_TRANSFORM_INFO", installInfoJson, 1, 1);
            Logger2.debug("QZW postEvent" + installInfoJson);
        }
    }
}
