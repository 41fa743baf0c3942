/*
 * Logs each package-install broadcast, takes the package name from the intent data, and hands the
 * rest of the work to a background executor. That task reports an install-success statistics event
 * and then notifies AppInstallManager of the new package. The broadcast is ignored when the intent
 * is null, the action is different, or the data string is empty or too short.
 */
package com.zentezo.heiye.home.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.executor.ThreadExecutor;

import lib.app.common.core.install.AppInstallManager;
import app.common.AppContextHolder;
import common.StringUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import lib.stats.event.EventStats;

import org.json.JSONException;
import org.json.JSONObject;

public class PackageAddedBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {
        MethodTracer.enter(83993);
        if (intent == null) {
            MethodTracer.exit(83993);
            return;
        }
        String action = intent.getAction();
        // Only PACKAGE_ADDED broadcasts are handled; other actions fall through to the exit trace
        // without work.
        if (action.equals("android.intent.action.PACKAGE_ADDED")) {
            try {
                String dataString = intent.getDataString();
                Logz.tag("PackageAddedBroadcastReceiver").d("pkgName: %s", dataString);
                if (!StringUtils.isEmpty(dataString)) {
                    // "package:" is 8 characters, so only data longer than the bare prefix goes
                    // on. For example, "package:com.a.b" becomes "com.a.b". Data longer than 8
                    // characters without the prefix is used whole.
                    if (dataString.length() > 8) {
                        if (dataString.startsWith("package:")) {
                            dataString = dataString.substring(8);
                        }
                        // A final copy is needed so the anonymous Runnable can capture the name
                        // after the prefix is stripped.
                        final String packageName = dataString;
                        // The JSON building, event reporting and install-manager callback run on
                        // the async executor rather than in onReceive.
                        ThreadExecutor.ASYNC.execute(new Runnable() {
                            @Override
                            public void run() {
                                MethodTracer.enter(80912);
                                JSONObject json = new JSONObject();
                                try {
                                    json.put("apkName", packageName);
                                } catch (JSONException e) {
                                    Logz.tag("game_ad").i("PackageAddedBroadcastReceiver onReceive JSONException");
                                    e.printStackTrace();
                                }
                                EventStats.reportEvent(AppContextHolder.getContext(), "EVENT_PUBLIC_INSTALL_SUCCESS_RESULT", json.toString());
                                AppInstallManager.getInstance().onPackageAdded(packageName);
                                MethodTracer.exit(80912);
                            }
                        });
                    }
                }
            } catch (Exception e) {
                // Any exception while reading or scheduling is logged and swallowed, so the
                // receiver returns normally.
                Logz.e(e);
            }
        }
        MethodTracer.exit(83993);
    }
}
