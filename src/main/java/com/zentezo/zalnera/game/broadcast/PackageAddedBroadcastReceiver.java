/*
 * Reacts to the system package-added broadcast by taking the installed package name from the
 * intent data. On a background executor it then sends an install-success analytics event carrying
 * that name and forwards the name to the game ad manager.
 */
package com.zentezo.zalnera.game.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zentezo.zalnera.ad.manager.GameAdManager;
import com.wbtech.ums.UmsAgent;
import com.dorvinia.cylavik.lzlogan.Logz;
import app.common.AppContextHolder;
import com.dorvinia.cylavik.sdk.platformtools.executor.ThreadExecutor;
import common.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PackageAddedBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
            try {
                String apkName = intent.getDataString();
                Logz.tag("PackageAddedBroadcastReceiver").d("pkgName: %s", apkName);
                // Data strings of eight characters or fewer are dropped, since nothing can follow
                // the eight-character "package:" prefix.
                if (StringUtils.isNullOrEmpty(apkName) || apkName.length() <= 8) {
                    return;
                }
                // For example "package:com.x.y" becomes "com.x.y", while data without the prefix
                // is used unchanged.
                final String apkPath = apkName.startsWith("package:") ? apkName.substring(8) : apkName;
                ThreadExecutor.ASYNC.execute(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject eventExtMap = new JSONObject();
                        try {
                            // A failed put only logs, and the event is still sent with the JSON
                            // built so far.
                            eventExtMap.put("apkName", apkPath);
                        } catch (JSONException e) {
                            Logz.tag("game_ad").i("PackageAddedBroadcastReceiver onReceive JSONException");
                            e.printStackTrace();
                        }
                        UmsAgent.onEvent(AppContextHolder.getContext(), "EVENT_PUBLIC_INSTALL_SUCCESS_RESULT", eventExtMap.toString());
                        GameAdManager.getInstance().onPackageAdded(apkPath);
                    }
                });
            } catch (Exception e) {
                Logz.e(e);
            }
        }
    }
}
