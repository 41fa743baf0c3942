/*
 * Adds installed-app and home-screen data to a JSON object supplied by the caller. Both methods
 * write into that object and return this, so calls can be chained on one collector.
 * addInstalledApps records up to maxAppCount packages, their count and an uppercase MD5 of their
 * comma-joined package names. addHomeApps records the packages whose activities answer the home
 * intent. Each method logs and swallows any exception, and keys it had not yet written stay
 * absent.
 */
package app.deviceinfo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.sensorsdata.analytics.android.sdk.SALog;
import com.dorvinia.cylavik.util.PrivacyMethodProcessor;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import util.hash.Md5Utils;

public class AppListCollector {
    /**
     * Shared by all instances. The cap is checked only after an app has been added, so a value of
     * 0 or less still lets one app through.
     */
    public static int maxAppCount;

    public AppListCollector addInstalledApps(Context context, JSONObject properties) {
        MethodTracer.i(113219);
        StringBuilder sb = new StringBuilder();
        try {
            PackageManager packageManager = context.getPackageManager();
            int count = 0;
            List<PackageInfo> packageInfoList = PrivacyMethodProcessor.getInstalledPackages(packageManager, 0);
            JSONArray arrayAPP = new JSONArray();
            for (final PackageInfo packageInfo : packageInfoList) {
                JSONObject objAPP = new JSONObject();
                objAPP.put("PN", packageInfo.packageName);
                objAPP.put("AN", packageInfo.applicationInfo.loadLabel(packageManager));
                objAPP.put("VN", packageInfo.versionName);
                objAPP.put("VC", packageInfo.versionCode);
                arrayAPP.put(objAPP);
                sb.append(packageInfo.packageName);
                sb.append(',');
                count++;
                // Example: with maxAppCount 3 and ten packages, count reaches 3 after the third
                // entry and the loop stops, so i_size is 3.
                if (count >= maxAppCount) {
                    break;
                }
            }
            // Drops the trailing comma. With no packages the builder is empty, so this throws and
            // none of the three keys below are written.
            sb.deleteCharAt(sb.length() - 1);
            properties.put("i_size", count);
            properties.put("fingerprint", Md5Utils.INSTANCE.md5(sb.toString()).toUpperCase());
            properties.put("applist", arrayAPP.toString());
        } catch (Exception e) {
            SALog.i("SA.LZTracker", e);
        }
        MethodTracer.o(113219);
        return this;
    }

    public AppListCollector addHomeApps(Context context, JSONObject properties) {
        MethodTracer.i(113220);
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent mainIntent = new Intent(Intent.ACTION_MAIN);
            mainIntent.addCategory(Intent.CATEGORY_HOME);
            // MATCH_DEFAULT_ONLY keeps only activities that accept an implicit home intent. Each
            // match adds its package name, so one package can appear more than once.
            List<ResolveInfo> resolveList = PrivacyMethodProcessor.queryIntentActivities(packageManager, mainIntent, PackageManager.MATCH_DEFAULT_ONLY);
            JSONArray selfAPP = new JSONArray();
            for (ResolveInfo resolveInfo : resolveList) {
                String pkName = resolveInfo.activityInfo.packageName;
                selfAPP.put(pkName);
            }
            properties.put("deskAppList", selfAPP.toString());
        } catch (Exception e) {
            SALog.i("SA.LZTracker", e);
        }
        MethodTracer.o(113220);
        return this;
    }
}
