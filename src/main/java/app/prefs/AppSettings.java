/*
 * Static accessors over one private SharedPreferences file named by
 * AppContextHolder.getPrefsName(), plus one key kept through CommonPrefs.instance. Most methods go
 * through getPrefs or getEditor, while others open the same file inline, so both paths read and
 * write the same stored values. A few keys end with the current session uid so each account keeps
 * its own value. The version-check, install-dialog and ad-request values are plain timestamps and
 * counters that callers read, compare and write back. Writes mix commit, which blocks until the
 * value is on disk, and apply, which updates memory at once and writes to disk later.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.utils.DisplayUtil;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import common.prefs.CommonPrefs;
import app.common.AppContextHolder;

public class AppSettings {
    
    public static String getShowPlayerErrMsg() {
        MethodTracer.i(48123);
        // Defaults to null, not an empty string, so callers must handle the absent case;
        // clearShowPlayerErrMsg removes the key, which brings the null back.
        String res = getPrefs().getString("show_player_err_msg", (String) null);
        MethodTracer.o(48123);
        return res;
    }

    public static void clearShowPlayerErrMsg() {
        MethodTracer.i(48124);
        // apply updates the in-memory values at once, so a following getShowPlayerErrMsg already
        // sees null before the disk write finishes.
        getPrefs().edit().remove("show_player_err_msg").apply();
        MethodTracer.o(48124);
    }

    public static boolean getShowNetworkAlertMsg() {
        MethodTracer.i(48125);
        // Reads false when the key has never been written or was removed by
        // clearShowNetworkAlertMsg.
        boolean showNetworkAlertMsg = getPrefs().getBoolean("show_network_alert_msg", false);
        MethodTracer.o(48125);
        return showNetworkAlertMsg;
    }

    public static void clearShowNetworkAlertMsg() {
        MethodTracer.i(48126);
        getPrefs().edit().remove("show_network_alert_msg").apply();
        MethodTracer.o(48126);
    }

    public static void setCheckVersionTimes(int value) {
        MethodTracer.i(48133);
        // commit blocks the calling thread until written; getCheckVersionTimes reads this back and
        // defaults to 0.
        getPrefs().edit().putInt("check_version_times", value).commit();
        MethodTracer.o(48133);
    }

    public static void setNewestVersion(String version) {
        MethodTracer.i(48135);
        getPrefs().edit().putString("newest_version", version).commit();
        MethodTracer.o(48135);
    }

    public static void setPushType(int pushType) {
        getPrefs().edit().putInt("push_type", pushType).commit();
    }

    public static void recordChatNotificationGuid() {
        MethodTracer.i(48152);
        // Stores the current wall-clock time in milliseconds, so the value is a timestamp, not an
        // identifier; chat and live use separate keys and are tracked independently.
        AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getPrefsName(), Context.MODE_PRIVATE)
                .edit().putLong("key_home_notification_guid_from_chat", System.currentTimeMillis())
                .commit();
        MethodTracer.o(48152);
    }

    public static long getHomeNotificationGuidFromChat() {
        MethodTracer.i(48153);
        // Returns 0 when nothing was recorded, which a caller comparing against the current time
        // sees as a very old timestamp.
        long chatGuidTime = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getPrefsName(), Context.MODE_PRIVATE)
                .getLong("key_home_notification_guid_from_chat", 0);
        MethodTracer.o(48153);
        return chatGuidTime;
    }

    public static void recordLiveNotificationGuid() {
        MethodTracer.i(48150);
        AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getPrefsName(), Context.MODE_PRIVATE).edit()
                .putLong("key_home_notification_guid_from_live", System.currentTimeMillis())
                .commit();
        MethodTracer.o(48150);
    }

    public static long getHomeNotificationGuidFromLive() {
        MethodTracer.i(48151);
        long liveGuidTime = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getPrefsName(), Context.MODE_PRIVATE)
                .getLong("key_home_notification_guid_from_live", 0);
        MethodTracer.o(48151);
        return liveGuidTime;
    }

    public static void setLoginBeforeType(int mCloseType) {
        MethodTracer.i(48154);
        AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getPrefsName(), Context.MODE_PRIVATE)
                .edit().putInt("key_login_befor_type", mCloseType)
                .commit();
        MethodTracer.o(48154);
    }

    public static int getLoginBeforeType() {
        MethodTracer.i(48155);
        // Defaults to 0 when setLoginBeforeType has never run.
        int loginBeforeType = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getPrefsName(), Context.MODE_PRIVATE)
                .getInt("key_login_befor_type", 0);
        MethodTracer.o(48155);
        return loginBeforeType;
    }

    public static int getFindPlayerGender() {
        MethodTracer.i(48156);
        // The key is the prefix followed directly by the uid, so uid 1024 gives
        // "find_player_gender1024"; the uid is read on each call, so another session reads another
        // key, and -2 comes back when that user has stored nothing.
        int gender = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getPrefsName(), Context.MODE_PRIVATE)
                .getInt(String.format("%s%s", "find_player_gender", Long.valueOf(SessionManager.getSessionHelper().getUid())), -2);
        MethodTracer.o(48156);
        return gender;
    }

    public static void setFindPlayerGender(int value) {
        MethodTracer.i(48157);
        // Builds the key exactly as getFindPlayerGender does; the two must stay in step or the
        // stored value is never found.
        AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getPrefsName(), Context.MODE_PRIVATE)
                .edit().putInt(String.format("%s%s", "find_player_gender", Long.valueOf(SessionManager.getSessionHelper().getUid())), value)
                .commit();
        MethodTracer.o(48157);
    }

    public static void setBindPhoneSwitch(boolean value) {
        MethodTracer.i(48159);
        AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getPrefsName(), Context.MODE_PRIVATE)
                .edit().putBoolean(String.format("%s", "bind_phone_switch"), value)
                .commit();
        MethodTracer.o(48159);
    }

    public static boolean getBindPhoneSwitch() {
        MethodTracer.i(48158);
        boolean bindPhoneSwitch = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getPrefsName(), Context.MODE_PRIVATE)
                .getBoolean(String.format("%s", "bind_phone_switch"), false);
        MethodTracer.o(48158);
        return bindPhoneSwitch;
    }


    public static SharedPreferences getPrefs() {
        MethodTracer.i(48122);
        // Looks the file up on each call; Android hands back the same SharedPreferences instance
        // for the same name within a process, so values written through any path here are visible
        // to the others.
        SharedPreferences prefs = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getPrefsName(), Context.MODE_PRIVATE);
        MethodTracer.o(48122);
        return prefs;
    }

    public static void setUserRelationAction(String action) {
        MethodTracer.i(48128);
        // Stored through CommonPrefs.instance rather than getPrefs; getUserRelationAction reads
        // the same key back from there.
        CommonPrefs.instance.putString("user_relation_action", action);
        MethodTracer.o(48128);
    }

    public static String getUserRelationAction() {
        MethodTracer.i(48127);
        String v = CommonPrefs.instance.getString("user_relation_action");
        MethodTracer.o(48127);
        return v;
    }

    public static boolean getSharePopWindowNeedShow() {
        MethodTracer.i(48129);
        // Reads false when the key has never been written.
        boolean needShow = getPrefs().getBoolean("share_pop_window_need_show", false);
        MethodTracer.o(48129);
        return needShow;
    }

    public static int getCheckVersionTimes() {
        MethodTracer.i(48132);
        int checkVersionTimes = getPrefs().getInt("check_version_times", 0);
        MethodTracer.o(48132);
        return checkVersionTimes;
    }

    public static void setLastCheckVersionTime(long value) {
        MethodTracer.i(48131);
        // getLastCheckVersionTime returns 0 until this has been written once.
        getPrefs().edit().putLong("last_check_version_time", value).commit();
        MethodTracer.o(48131);
    }

    public static long getLastCheckVersionTime() {
        MethodTracer.i(48130);
        long lastCheckVersionTime = getPrefs().getLong("last_check_version_time", 0);
        MethodTracer.o(48130);
        return lastCheckVersionTime;
    }

    public static String getNewestVersion() {
        MethodTracer.i(48134);
        // Defaults to an empty string rather than null, so callers can compare versions without a
        // null check.
        String string = getPrefs().getString("newest_version", "");
        MethodTracer.o(48134);
        return string;
    }

    // The install dialog's last shown time, count and version, read and reset by
    // UpdateVersionUtil.showInstallDialog.
    public static long getInstallDialogTime() {
        return getPrefs().getLong("install_dialog_time", 0);
    }

    public static void setInstallDialogTime(long value) {
        getPrefs().edit().putLong("install_dialog_time", value).commit();
    }

    public static int getInstallDialogCount() {
        return getPrefs().getInt("install_dialog_count", 0);
    }

    public static void setInstallDialogCount(int value) {
        getPrefs().edit().putInt("install_dialog_count", value).commit();
    }

    public static String getInstallDialogVersion() {
        return getPrefs().getString("install_dialog_version", "");
    }

    public static void setInstallDialogVersion(String version) {
        getPrefs().edit().putString("install_dialog_version", version).commit();
    }

    public static void setReqAdTimestamp(int value) {
        MethodTracer.i(48137);
        getPrefs().edit().putInt("req_ad_timestamp", value).apply();
        MethodTracer.o(48137);
    }

    public static int getReqAdTimestamp() {
        MethodTracer.i(48136);
        int reqAdTimestamp = getPrefs().getInt("req_ad_timestamp", 0);
        MethodTracer.o(48136);
        return reqAdTimestamp;
    }

    public static boolean isAdRequestAllowed() {
        MethodTracer.i(48138);
        // Reads the time setReqAdTimes stored; a request is allowed once at least 60000 ms have
        // passed. With 1000000 stored, time 1059999 gives 59999 and false, 1060000 gives true. If
        // nothing was stored the value is 0 and the result is true; a stored time later than now
        // gives a negative difference and false.
        long lastRequestTime = getPrefs().getLong("req_ad_times", 0);
        boolean allowed = System.currentTimeMillis() - lastRequestTime >= 60000;
        MethodTracer.o(48138);
        return allowed;
    }

    public static void setReqAdTimes(long value) {
        MethodTracer.i(48139);
        // Written with apply, so isAdRequestAllowed in this process sees the new time immediately.
        getPrefs().edit().putLong("req_ad_times", value).apply();
        MethodTracer.o(48139);
    }

    public static void saveInt(String key, int value) {
        MethodTracer.i(48141);
        // Generic writer into the same file under a caller-chosen key, saved with apply.
        getEditor().putInt(key, value).apply();
        MethodTracer.o(48141);
    }

    public static SharedPreferences.Editor getEditor() {
        MethodTracer.i(48140);
        // Each call returns a fresh editor; edits on it are saved only when the caller calls apply
        // or commit.
        SharedPreferences.Editor edit = getPrefs().edit();
        MethodTracer.o(48140);
        return edit;
    }

    public static void saveString(String key, String value) {
        MethodTracer.i(48146);
        getEditor().putString(key, value).apply();
        MethodTracer.o(48146);
    }

    public static void setAppToastSwitch(boolean value) {
        MethodTracer.i(48160);
        AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getPrefsName(), Context.MODE_PRIVATE)
                .edit().putBoolean(String.format("%s%s", "app_toast_switch", Long.valueOf(SessionManager.getSessionHelper().getUid())), value)
                .commit();
        MethodTracer.o(48160);
    }

    public static boolean getAppToastSwitch() {
        MethodTracer.i(48161);
        boolean toastSwitch = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getPrefsName(), Context.MODE_PRIVATE)
                .getBoolean(String.format("%s%s", "app_toast_switch", Long.valueOf(SessionManager.getSessionHelper().getUid())), true);
        MethodTracer.o(48161);
        return toastSwitch;
    }

    /** Marks that the user has cleared the app's caches (set when clearing starts). */
    public static void setCacheCleared(boolean cleared) {
        getEditor().putBoolean("key_settings_cache_cleared", cleared).apply();
    }

    public static void setSvgaEnable(boolean enable) {
        MethodTracer.i(48162);
        getEditor().putBoolean("key_settings_svga_enable", enable).apply();
        MethodTracer.o(48162);
    }

    public static boolean isSvgaEnabled() {
        MethodTracer.i(48163);
        boolean enabled;
        // contains separates "never set" from a stored false; only the never-set case runs the
        // device checks, so the true default passed to getBoolean is not reached. Both return
        // paths call MethodTracer.o before returning.
        if (getPrefs().contains("key_settings_svga_enable")) {
            enabled = getPrefs().getBoolean("key_settings_svga_enable", true);
            MethodTracer.o(48163);
            return enabled;
        }
        enabled = resolveSvgaDefault();
        MethodTracer.o(48163);
        return enabled;
    }

    // SVGA defaults to enabled unless either device check says otherwise; the result is stored
    public static boolean resolveSvgaDefault() {
        MethodTracer.i(48164);
        // True only when both checks return false; a low-end device or a low-end system alone
        // stores false.
        boolean enabled = (DisplayUtil.isLowEndDevice(AppContextHolder.getContext()) || DisplayUtil.isLowEndSystem()) ? false : true;
        // Storing the result means later isSvgaEnabled calls take the contains branch, until
        // setSvgaEnable writes another value.
        setSvgaEnable(enabled);
        MethodTracer.o(48164);
        return enabled;
    }
}
