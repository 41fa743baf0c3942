/*
 * Reads install attribution from an app-market content provider and reports each outcome as
 * analytics events. requestReferrer is the entry point: it posts a begin event with the oaId and
 * calls queryReferrer. It passes the result on to reportReferrer only when that result holds a
 * referrer key. queryReferrer itself posts code 1 when no referrer is found and code 2 when the
 * query throws. reportReferrer posts code 0 after a tracking event.
 */
package com.zentezo.hy.common.utils;

import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.rds.RDSAgent;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppContextHolder;

public class HuaweiMarketReferrer {
    // Reads the install attribution data from the Huawei app market provider
    public final JSONObject queryReferrer(String oaId) {
        MethodTracer.i(45302);
        // Returned as is, possibly empty. It gains keys only when the provider yields a non-empty
        // referrer, so callers test has("referrer") to detect success.
        JSONObject attribution = new JSONObject();
        Uri providerUri = Uri.parse("content://com.huawei.appmarket.commondata/item/5");
        // The app package name is the only selection argument and is echoed back as packageName.
        String[] selectionArgs = {AppContextHolder.getPackageName()};
        Cursor cursor = null;
        try {
            cursor = AppContextHolder.getContext().getContentResolver().query(providerUri, (String[]) null, (String) null, selectionArgs, (String) null);
            String trackId = "";
            String referrer = "";
            String clickTime = "";
            String installTime = "";
            if (cursor == null) {
                Logz.tag("MarketHuawei").i("归因信息为空");
                postReferrerResult(1, "null", trackId, oaId);
            } else {
                boolean hasRow = cursor.moveToFirst();
                // Column layout: 0 referrer, 1 click time, 2 install time, 4 track id. Column 3 is
                // never read. With three or fewer columns, or no row, everything stays empty.
                if (hasRow && cursor.getColumnCount() > 4) {
                    referrer = cursor.getString(0);
                    clickTime = cursor.getString(1);
                    installTime = cursor.getString(2);
                    trackId = cursor.getString(4);
                } else if (hasRow && cursor.getColumnCount() > 2) {
                    referrer = cursor.getString(0);
                    clickTime = cursor.getString(1);
                    installTime = cursor.getString(2);
                } else {
                    Logz.tag("MarketHuawei").i("不支持归因");
                }
                // Only trackId is normalized from null here. A null referrer is caught by the
                // isEmpty test below and reported as code 1.
                if (trackId == null) {
                    trackId = "";
                }
                if (TextUtils.isEmpty(referrer)) {
                    postReferrerResult(1, "null", trackId, oaId);
                } else {
                    attribution.put("channelName", "huawei");
                    attribution.put("packageName", selectionArgs[0]);
                    attribution.put("referrer", referrer);
                    attribution.put("clickTime", clickTime);
                    attribution.put("installTime", installTime);
                    attribution.put("oaId", oaId);
                    // A non-empty trackId is stored as a nested JSON object when it parses;
                    // otherwise the raw string is stored, so trackid is always present. For
                    // example, {"a":1} becomes an object and abc stays the string "abc".
                    if (TextUtils.isEmpty(trackId)) {
                        attribution.put("trackid", trackId);
                    } else {
                        try {
                            attribution.put("trackid", new JSONObject(trackId));
                        } catch (Exception e) {
                            Logz.tag("MarketHuawei").e((Throwable) e);
                            if (!attribution.has("trackid")) {
                                attribution.put("trackid", trackId);
                            }
                        }
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            MethodTracer.o(45302);
        } catch (Exception e) {
            Logz.tag("MarketHuawei").e((Throwable) e);
            postReferrerResult(2, "", "", "");
            if (cursor != null) {
                cursor.close();
            }
            MethodTracer.o(45302);
            return attribution;
        } catch (Throwable throwable) {
            if (cursor != null) {
                cursor.close();
            }
            MethodTracer.o(45302);
            throw throwable;
        }
        return attribution;
    }

    /**
     * Builds the result event body with the fixed channelName and posts it through RDSAgent.
     * trackid gets the same parse-or-raw-string treatment as in queryReferrer. A JSONException
     * while building only prints a stack trace, and the event is not sent.
     */
    public final void postReferrerResult(int code, String referrer, String trackId, String oaId) {
        MethodTracer.i(45303);
        JSONObject body = new JSONObject();
        try {
            body.put("code", code);
            body.put("channelName", "huawei");
            body.put("referrer", referrer);
            body.put("oaId", oaId);
            if (TextUtils.isEmpty(trackId)) {
                body.put("trackid", trackId);
            } else {
                try {
                    body.put("trackid", new JSONObject(trackId));
                } catch (Exception e) {
                    Logz.tag("MarketHuawei").e((Throwable) e);
                    if (!body.has("trackid")) {
                        body.put("trackid", trackId);
                    }
                }
            }
            RDSAgent.postEvent("EVENT_SUPPORT_DOWNLOAD_STORE_RESULT", body.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(45303);
    }

    public void reportReferrer(JSONObject attribution) {
        MethodTracer.i(45304);
        if (attribution == null || !attribution.has("referrer")) {
            Logz.tag("MarketHuawei").i("referrer 无归因信息");
            postReferrerResult(1, "null", "", "");
        } else {
            SpiderLanvoTixManager.getInstance().trackEvent("EVENT_MARKET_DOWNLOAD_STORE_RESULT", attribution, true);
            // optString turns a nested trackid object back into its JSON text, which
            // postReferrerResult then parses into an object again.
            postReferrerResult(0, attribution.optString("referrer", ""), attribution.optString("trackid", ""), attribution.optString("oaId", ""));
        }
        MethodTracer.o(45304);
    }

    public void requestReferrer(String oaId) {
        MethodTracer.i(45301);
        try {
            HashMap params = new HashMap();
            // A null oaId is sent as an empty string.
            params.put("oaId", TextUtils.isEmpty(oaId) ? "" : oaId);
            RDSAgent.postEvent("EVENT_SUPPORT_DOWNLOAD_STORE_BEGIN", params);
            // queryReferrer already posts the not-found and failure outcomes itself.
            JSONObject referrer = queryReferrer(oaId);
            if (referrer.has("referrer")) {
                reportReferrer(referrer);
            }
        } catch (Exception e) {
            Logz.tag("MarketHuawei").e((Throwable) e);
            Logz.tag("MarketHuawei").e("归因出现异常");
            // Catches Exceptions that escape queryReferrer's own handling, as well as any thrown
            // by the begin or report steps.
            postReferrerResult(2, "", "", "");
        }
        MethodTracer.o(45301);
    }
}
