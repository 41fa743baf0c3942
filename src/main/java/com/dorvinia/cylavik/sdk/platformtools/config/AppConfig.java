package com.dorvinia.cylavik.sdk.platformtools.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.dorvinia.cylavik.sdk.platformtools.http.UrlReplace;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.common.AppContextHolder;

/**
 * The app configuration the server sends (ResponseACData): its id and time stamp, a flag word and
 * an extend JSON. All of it is kept in a preference file and read back on start; each new extend
 * is parsed into the fields below and handed, with the value buffer, to the parser listener.
 */
public class AppConfig {

    /** Whether web pages must pass the JS url check before they may call the bridge. */
    public static boolean checkJsUrl = true;
    public static boolean debug = false;

    public static final String PREFS_SUFFIX = "_AppConfig";
    public static final String KEY_CONFIG_ID = "config_id";
    public static final String KEY_TIME_STAMP = "time_stamp";
    public static final String KEY_FLAG = "flag";
    public static final String KEY_EXTEND = "extend";
    public static final String KEY_ENABLE_NET_TYPES = "enable_net_types";

    /** Bits of the flag word. */
    public static final int FLAG_AUTO_PLAY = 0x01;
    public static final int FLAG_X5 = 0x02;
    public static final int FLAG_AUTH_ENTRY_DISABLED = 0x04;

    public interface OnParserListener {
        void onParse(JSONObject json, SparseArray<Object> buffer);
    }

    public static AppConfig instance;

    public long configId;
    public int timeStamp;
    public int flag;
    public String extend = "";

    public String host = "";
    public String hostConfig = "";
    public String httpDnsHost = "";
    public String ipInfoUrl = "";
    public int expireCheckMode;

    public int imageQuality = 80;
    public int thumbnailSize = 320;
    public int maxImageWidth = 1920;
    public int maxImageHeight = 1920;
    public int minImageWidth = 240;
    public boolean imageResizeEnabled = true;

    public int rdsSwitch;
    public long rdsMaxCacheSize;
    public String rdsHost = "";
    public boolean rdsImmediate;
    public boolean lanvoTixEnabled = true;
    public boolean lanvoTixImmediate;

    public int authLevel;
    public int commentAuthLevel;
    public int emotionAuthLevel;
    /** Bit sets of the actions (AuthUtils) open to admins, VIPs and users; extend keys of the same names. */
    public int adminFlags;
    public int vipFlags;
    public int userFlags;
    /** Whether the BQMM emoji and gif message types are on; the extend key "bqmmEnabled". */
    public boolean bqmmEnabled;

    public List<UrlReplace> urlReplaces = new ArrayList<>();
    public final SparseArray<Object> buffer = new SparseArray<>();
    public OnParserListener parserListener;
    public SharedPreferences prefs;
    public boolean initialized;

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    /** The debug choice of network channels (a JSON of NetTypeConf), "" when none was made. */
    public static String getEnableNetTypes() {
        return getInstance().getPrefs().getString(KEY_ENABLE_NET_TYPES, "");
    }

    public static void setEnableNetTypes(String enableNetTypes) {
        getInstance().getPrefs().edit().putString(KEY_ENABLE_NET_TYPES, enableNetTypes).apply();
    }

    public SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getPackageName() + PREFS_SUFFIX, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /** Reads the stored configuration once; later calls do nothing. */
    public synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        SharedPreferences sp = getPrefs();
        configId = sp.getLong(KEY_CONFIG_ID, 0L);
        timeStamp = sp.getInt(KEY_TIME_STAMP, 0);
        flag = sp.getInt(KEY_FLAG, 0);
        parseExtend(sp.getString(KEY_EXTEND, ""));
    }

    public void setConfigId(long configId) {
        this.configId = configId;
        getPrefs().edit().putLong(KEY_CONFIG_ID, configId).apply();
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
        getPrefs().edit().putInt(KEY_TIME_STAMP, timeStamp).apply();
    }

    public void setFlag(int flag) {
        this.flag = flag;
        getPrefs().edit().putInt(KEY_FLAG, flag).apply();
    }

    /** Stores the extend JSON and parses it at once. */
    public void setExtend(String extend) {
        getPrefs().edit().putString(KEY_EXTEND, extend == null ? "" : extend).apply();
        parseExtend(extend);
    }

    /** The listener runs on every later parse; when a configuration is already held it runs now. */
    public void setParserListener(OnParserListener listener) {
        this.parserListener = listener;
        if (listener != null && extend != null && extend.length() > 0) {
            try {
                listener.onParse(new JSONObject(extend), buffer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks the server for the configuration newer than the one held (by config id and time stamp);
     * the answer comes back through setConfigId, setTimeStamp, setFlag and setExtend.
     */
    public void requestAppConfig() {
        init();
        app.core.AppCore.getService().pushScene(new app.network2.AppConfigScene(AppContextHolder.getPackageName(), configId, timeStamp));
    }

    public synchronized void parseExtend(String json) {
        extend = json == null ? "" : json;
        if (extend.length() == 0) {
            return;
        }
        try {
            JSONObject object = new JSONObject(extend);
            host = object.optString("host", host);
            hostConfig = object.optString("hostConfig", hostConfig);
            httpDnsHost = object.optString("httpDnsHost", httpDnsHost);
            ipInfoUrl = object.optString("ipInfoUrl", ipInfoUrl);
            expireCheckMode = object.optInt("expireCheckMode", expireCheckMode);
            imageQuality = object.optInt("imageQuality", imageQuality);
            thumbnailSize = object.optInt("thumbnailSize", thumbnailSize);
            maxImageWidth = object.optInt("maxImageWidth", maxImageWidth);
            maxImageHeight = object.optInt("maxImageHeight", maxImageHeight);
            minImageWidth = object.optInt("minImageWidth", minImageWidth);
            imageResizeEnabled = object.optBoolean("imageResize", imageResizeEnabled);
            rdsSwitch = object.optInt("rdsSwitch", rdsSwitch);
            rdsMaxCacheSize = object.optLong("rdsMaxCacheSize", rdsMaxCacheSize);
            rdsHost = object.optString("rdsHost", rdsHost);
            rdsImmediate = object.optBoolean("rdsImmediate", rdsImmediate);
            lanvoTixEnabled = object.optBoolean("lanvoTixEnabled", lanvoTixEnabled);
            lanvoTixImmediate = object.optBoolean("lanvoTixImmediate", lanvoTixImmediate);
            authLevel = object.optInt("authLevel", authLevel);
            commentAuthLevel = object.optInt("commentAuthLevel", commentAuthLevel);
            emotionAuthLevel = object.optInt("emotionAuthLevel", emotionAuthLevel);
            adminFlags = object.optInt("adminFlags", adminFlags);
            vipFlags = object.optInt("vipFlags", vipFlags);
            userFlags = object.optInt("userFlags", userFlags);
            bqmmEnabled = object.optBoolean("bqmmEnabled", bqmmEnabled);
            JSONArray replaces = object.optJSONArray("urlReplaces");
            if (replaces != null) {
                List<UrlReplace> list = new ArrayList<>();
                for (int i = 0; i < replaces.length(); i++) {
                    JSONObject item = replaces.optJSONObject(i);
                    if (item != null) {
                        UrlReplace replace = new UrlReplace();
                        replace.pattern = item.optString("pattern");
                        replace.to = item.optString("to");
                        list.add(replace);
                    }
                }
                urlReplaces = list;
            }
            if (parserListener != null) {
                parserListener.onParse(object, buffer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Object getValue(int key) {
        return buffer.get(key);
    }

    /** The buffered value, or defaultValue when the key holds none. */
    public Object getValue(int key, Object defaultValue) {
        return buffer.get(key, defaultValue);
    }

    public void setValue(int key, Object value) {
        buffer.put(key, value);
    }

    public List<UrlReplace> getUrlReplaces() {
        return urlReplaces;
    }

    /**
     * Whether the conversation lists show every message type, group messages (5) and group system
     * notices (4) included. No config key in the tree sets it, so it keeps the type's default.
     */
    private boolean extraMessageTypesEnabled;

    public boolean isExtraMessageTypesEnabled() {
        return extraMessageTypesEnabled;
    }

    public boolean isBqmmEnabled() {
        return bqmmEnabled;
    }

    public boolean isAutoPlay() {
        return (flag & FLAG_AUTO_PLAY) != 0;
    }

    public boolean isX5Enabled() {
        return (flag & FLAG_X5) != 0;
    }

    public boolean isAuthEntryDisabled() {
        return (flag & FLAG_AUTH_ENTRY_DISABLED) != 0;
    }

    public boolean isImageResizeEnabled() {
        return imageResizeEnabled;
    }

    public boolean isRdsEnabled() {
        return rdsSwitch != 0;
    }

    public boolean isRdsImmediate() {
        return rdsImmediate;
    }

    public boolean isLanvoTixEnabled() {
        return lanvoTixEnabled;
    }

    public boolean isLanvoTixImmediate() {
        return lanvoTixImmediate;
    }

    public int getAuthLevel() {
        return authLevel;
    }

    public int getCommentAuthLevel() {
        return commentAuthLevel;
    }

    public int getEmotionAuthLevel() {
        return emotionAuthLevel;
    }

    public int getAdminFlags() {
        return adminFlags;
    }

    public int getVipFlags() {
        return vipFlags;
    }

    public int getUserFlags() {
        return userFlags;
    }
}
