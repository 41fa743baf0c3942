/*
 * Reports a single entrance event through CobubTracker.dispatchEvent with a JSON payload and fixed
 * trailing arguments 1 and 1, and any exception is logged.
 */
package com.dorvinia.cylavik.socialbusiness.common.base.utils;

import android.content.Context;

import analytics.CobubTracker;

import org.json.JSONObject;

import app.common.Logger2;

public class WerewolfEntranceTracker {

    public static void reportEntrance(Context context, int source, long id, long userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("source", source);
            // id and userId are added only when they are positive. For example, id 0 and userId 7
            // give only source and userId.
            if (id > 0) {
                jsonObject.put("id", id);
            }
            if (userId > 0) {
                jsonObject.put("userId", userId);
            }
            CobubTracker.dispatchEvent(context, "EVENT_WEREWOLF_ENTRANCE",
                    jsonObject.toString(), 1, 1);
        } catch (Exception e) {
            Logger2.d(e);
        }
    }
}
