// Stand-in for the Sensors analytics SDK's SensorsDataAPI: keeps in memory the events, super
// properties, profile changes and login id it is given (see events / profile); nothing is sent, and
// flushing does nothing.
package com.sensorsdata.analytics.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Unlike the Sensors SDK, which queues events and uploads them to the configured server, this stub
 * only records tracked events and profile operations in its public lists, to be read back in
 * memory.
 */
public class SensorsDataAPI {
    /** One recorded event: its name and its properties (super properties merged in). */
    public static final class Event {
        public final String name;
        public final JSONObject properties;

        Event(String name, JSONObject properties) {
            this.name = name;
            this.properties = properties;
        }
    }

    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    /** The events tracked so far. */
    public final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());
    /** The profile operations so far, each as {"op": ..., "key"/"properties": ..., "value": ...}. */
    public final List<JSONObject> profile = Collections.synchronizedList(new ArrayList<JSONObject>());

    private final JSONObject superProperties = new JSONObject();
    private SensorsDataDynamicSuperProperties dynamicSuperProperties;
    private SAConfigOptions options;
    private String loginId;
    private boolean dataCollectEnabled;

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        INSTANCE.options = options;
    }

    /** The stand-in is never switched off remotely. */
    public static boolean isSDKDisabled() {
        return false;
    }

    public void enableDataCollect() {
        dataCollectEnabled = true;
    }

    /**
     * Empty in this stub, whereas the SDK uploads its queued events when flushed.
     */
    public void flush() {
    }

    public void flushSync() {
    }

    public String getLoginId() {
        return loginId;
    }

    public void login(String loginId) {
        this.loginId = loginId;
    }

    /**
     * The properties are dropped here, and no sign-up event is tracked as the SDK does on login.
     */
    public void login(String loginId, JSONObject properties) {
        this.loginId = loginId;
    }

    public void logout() {
        this.loginId = null;
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        copy(properties, superProperties);
    }

    public void registerDynamicSuperProperties(SensorsDataDynamicSuperProperties properties) {
        this.dynamicSuperProperties = properties;
    }

    public void track(String eventName) {
        track(eventName, null);
    }

    public synchronized void track(String eventName, JSONObject properties) {
        JSONObject all = new JSONObject();
        copy(superProperties, all);
        SensorsDataDynamicSuperProperties dynamic = dynamicSuperProperties;
        if (dynamic != null) {
            copy(dynamic.getDynamicSuperProperties(), all);
        }
        copy(properties, all);
        events.add(new Event(eventName, all));
    }

    public void trackViewAppClick(View view) {
        trackViewAppClick(view, null);
    }

    /**
     * The view is ignored, so none of the element properties the SDK reads from it are recorded.
     */
    public void trackViewAppClick(View view, JSONObject properties) {
        track("$AppClick", properties);
    }

    public void trackViewScreen(Activity activity) {
        trackViewScreen((Object) activity);
    }

    public void trackViewScreen(Object screen) {
        JSONObject properties = new JSONObject();
        put(properties, "$screen_name", screen == null ? null : screen.getClass().getName());
        track("$AppViewScreen", properties);
    }

    public void trackAppInstall() {
        trackAppInstall(null);
    }

    public void trackAppInstall(JSONObject properties) {
        track("$AppInstall", properties);
    }

    public void profileSet(String key, Object value) {
        profileOp("set", key, value);
    }

    public void profileSet(JSONObject properties) {
        profileOp("set", null, properties);
    }

    public void profileSetOnce(String key, Object value) {
        profileOp("set_once", key, value);
    }

    public void profileSetOnce(JSONObject properties) {
        profileOp("set_once", null, properties);
    }

    public void profileAppend(String key, String value) {
        profileOp("append", key, value);
    }

    public void profileAppend(String key, Set<?> values) {
        profileOp("append", key, values == null ? null : String.valueOf(values));
    }

    public void profileIncrement(String key, Number value) {
        profileOp("increment", key, value);
    }

    public void profileIncrement(Map<String, ? extends Number> properties) {
        profileOp("increment", null, properties == null ? null : new JSONObject(properties));
    }

    public void profileUnset(String key) {
        profileOp("unset", key, null);
    }

    public void profileDelete() {
        profileOp("delete", null, null);
    }

    private void profileOp(String op, String key, Object value) {
        JSONObject entry = new JSONObject();
        put(entry, "op", op);
        put(entry, "key", key);
        put(entry, "value", value);
        profile.add(entry);
    }

    private static void copy(JSONObject from, JSONObject to) {
        if (from == null) {
            return;
        }
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            put(to, key, from.opt(key));
        }
    }

    private static void put(JSONObject target, String key, Object value) {
        try {
            target.putOpt(key, value);
        } catch (JSONException ignored) {
            // an invalid value (NaN) is left out
        }
    }
}
