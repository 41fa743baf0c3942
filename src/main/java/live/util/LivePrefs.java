/*
 * Key-value helper for live-room settings, backed by two SharedPreferences files. Most values go
 * to the app's preferences file with a "_live" suffix, reached through a softly cached handle. The
 * emotion version, live id and published living id use the base file instead. Both ids are keyed
 * per user by prefixing the session uid, or 0 when no session helper exists. Most writes use
 * apply, but setLiveId and setPubLivingId use commit and so block until the value is written.
 */
package live.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.lang.ref.SoftReference;

import app.common.AppContextHolder;
import app.common.Logger2;

import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

public class LivePrefs {
    private static final String LIVE_EMOTION_VERSION = "live_emotion_version";
    private static final String LIVE_ID = "live_id";
    public static final String LIVE_IS_LIVING = "live_is_living";
    private static final String LIVE_SLIDE_TIP = "liveSlideTip";
    private static final String PUB_LIVING_ID = "pub_living_id";
    /**
     * The user id is formatted into the middle of the key; user 7 gives live_7_ban_mode.
     */
    private static final String LIVE_BAN_MODE = "live_%s_ban_mode";
    /**
     * Soft reference to the "_live" preferences; the garbage collector may clear it under memory
     * pressure, after which getPrefs fetches the instance again.
     */
    public static SoftReference cache;
    /**
     * The id is appended directly to these prefixes with no separator; id 42 gives
     * join_guid_count_42 and join_guid_time_42.
     */
    public static final String JOIN_GUID_COUNT = "join_guid_count_";
    public static final String JOIN_GUID_TIME = "join_guid_time_";
    private static final String ROOM_SLIDE_SWITCH = "room_slide_switch";
    private static final String ROOM_SEAT_FRIST_GUIDE = "room_seat_frist_guide";

    public static boolean getBoolean5(String key) {
        MethodTracer.i(16768);
        boolean result = getBooleanOrDefault(key, false);
        MethodTracer.o(16768);
        return result;
    }

    public static boolean getBooleanOrDefault(String key, boolean defValue) {
        MethodTracer.i(16769);
        boolean result = getPrefs().getBoolean(key, defValue);
        MethodTracer.o(16769);
        return result;
    }

    public static int getLiveEmotionVersion() {
        MethodTracer.i(16784);
        // Reads the base preferences file, not the "_live" one from getPrefs, matching the file
        // setLiveEmotionVersion writes to.
        SharedPreferences sp = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getSharedPrefsName(), 0);
        int version = sp.getInt(LIVE_EMOTION_VERSION, 0);
        MethodTracer.o(16784);
        return version;
    }

    public static int getJoinGuestCount(long id) {
        MethodTracer.i(16789);
        // A missing entry reads as 0, so an id that was never recorded reports no joins.
        int result = getPrefs().getInt(String.format("%s%s", JOIN_GUID_COUNT, Long.valueOf(id)), 0);
        MethodTracer.o(16789);
        return result;
    }

    public static long getJoinGuestTime(long id) {
        MethodTracer.i(16790);
        // Returns the wall-clock milliseconds stored by recordJoinGuest, or 0 if nothing was
        // recorded.
        long result = getPrefs().getLong(String.format("%s%s", JOIN_GUID_TIME, Long.valueOf(id)), 0);
        MethodTracer.o(16790);
        return result;
    }

    public static long getLiveId() {
        MethodTracer.i(16782);
        SharedPreferences sp = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getSharedPrefsName(), 0);
        // The key is the uid, an underscore, then live_id; uid 5 gives 5_live_id, and with no
        // session helper the key is 0_live_id.
        long liveId = sp.getLong(String.format("%s_%s",
                SessionManager.getSessionHelper() == null ? 0L : SessionManager.getSessionHelper().getUid(), LIVE_ID), 0);
        MethodTracer.o(16782);
        return liveId;
    }

    public static long getPubLivingId() {
        MethodTracer.i(16780);
        SharedPreferences sp = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getSharedPrefsName(), 0);
        long pubLivingId = sp.getLong(String.format("%s_%s",
                SessionManager.getSessionHelper() == null ? 0L : SessionManager.getSessionHelper().getUid(), PUB_LIVING_ID), 0);
        MethodTracer.o(16780);
        return pubLivingId;
    }

    public static SharedPreferences getPrefs() {
        MethodTracer.i(16764);
        // Fetches the preferences and caches them softly when nothing was stored yet or the
        // referent was cleared.
        if (cache == null || cache.get() == null) {
            SharedPreferences sp = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getSharedPrefsName() + "_live",
                    Context.MODE_PRIVATE);
            cache = new SoftReference(sp);
            MethodTracer.o(16764);
            return sp;
        } else {
            SharedPreferences validateSp = (SharedPreferences) cache.get();
            MethodTracer.o(16764);
            return validateSp;
        }
    }

    public static String getString5(String key) {
        MethodTracer.i(16765);
        // Returns null when the key is absent, because no default is passed.
        String value = getStringOrDefault(key, null);
        MethodTracer.o(16765);
        return value;
    }

    public static String getStringOrDefault(String key, String defValue) {
        MethodTracer.i(16766);
        String value = getPrefs().getString(key, defValue);
        MethodTracer.o(16766);
        return value;
    }

    public static boolean isBanMode(long userId, boolean defValue) {
        MethodTracer.i(16785);
        // defValue is returned only when no ban-mode entry exists for this user.
        String folderName = String.format(LIVE_BAN_MODE, userId);
        boolean result = getBooleanOrDefault(folderName, defValue);
        MethodTracer.o(16785);
        return result;
    }

    public static boolean isLiveSlideTipShown() {
        MethodTracer.i(16778);
        try {
            boolean result = getPrefs().getBoolean(LIVE_SLIDE_TIP, false);
            MethodTracer.o(16778);
            return result;
        } catch (Exception e) {
            Logger2.logException(e);
            MethodTracer.o(16778);
            return true;
        }
    }

    public static boolean isRoomSeatFirstGuide() {
        MethodTracer.i(16793);
        // Defaults to true, so the guide counts as pending until clearRoomSeatFirstGuide writes
        // false.
        boolean result = getPrefs().getBoolean(ROOM_SEAT_FRIST_GUIDE, true);
        MethodTracer.o(16793);
        return result;
    }

    public static boolean isRoomSlideSwitchOn() {
        MethodTracer.i(16791);
        boolean result = getPrefs().getBoolean(ROOM_SLIDE_SWITCH, false);
        MethodTracer.o(16791);
        return result;
    }

    public static void putBoolean4(String key, boolean value) {
        MethodTracer.i(16770);
        // apply updates the in-memory map at once and persists to disk asynchronously, so a read
        // right after the write sees the new value.
        getPrefs().edit().putBoolean(key, value).apply();
        MethodTracer.o(16770);
    }

    public static void putString3(String key, String value) {
        MethodTracer.i(16767);
        getPrefs().edit().putString(key, value).apply();
        MethodTracer.o(16767);
    }

    public static void setLiveEmotionVersion(int version) {
        MethodTracer.i(16783);
        SharedPreferences sp = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getSharedPrefsName(), 0);
        sp.edit().putInt(LIVE_EMOTION_VERSION, version).apply();
        MethodTracer.o(16783);
    }

    public static void setLiveRunning(boolean isLiving) {
        MethodTracer.i(16787);
        // Stored in the "_live" file under live_is_living.
        putBoolean4(LIVE_IS_LIVING, isLiving);
        MethodTracer.o(16787);
    }

    public static void setBanMode(long userId, boolean enable) {
        MethodTracer.i(16786);
        String folderName = String.format(LIVE_BAN_MODE, userId);
        putBoolean4(folderName, enable);
        MethodTracer.o(16786);
    }

    public static void setLiveId(long id) {
        MethodTracer.i(16781);
        SharedPreferences sp = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getSharedPrefsName(), 0);
        // commit writes synchronously on the calling thread, unlike the apply used elsewhere; the
        // key follows the same uid-prefix scheme that getLiveId reads.
        sp.edit().putLong(String.format("%s_%s",
                SessionManager.getSessionHelper() == null ? 0L : SessionManager.getSessionHelper().getUid(), LIVE_ID), id).commit();
        MethodTracer.o(16781);
    }

    public static void setPubLivingId(long pubLivingId) {
        MethodTracer.i(16779);
        SharedPreferences sp = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getSharedPrefsName(), 0);
        sp.edit().putLong(String.format("%s_%s",
                SessionManager.getSessionHelper() == null ? 0L : SessionManager.getSessionHelper().getUid(), PUB_LIVING_ID), pubLivingId).commit();
        MethodTracer.o(16779);
    }

    public static void setLiveSlideTip(boolean isShow) {
        MethodTracer.i(16777);
        try {
            getPrefs().edit().putBoolean(LIVE_SLIDE_TIP, isShow).apply();
        } catch (Exception e) {
            Logger2.logException(e);
        }
        MethodTracer.o(16777);
    }

    public static void recordJoinGuest(long id) {
        MethodTracer.i(16788);
        // Increments the stored count, treating a missing entry as 0 so the first call stores 1,
        // then stamps the current wall-clock time under the matching time key in a separate edit.
        int count = getPrefs().getInt(String.format("%s%s", JOIN_GUID_COUNT, Long.valueOf(id)), 0) + 1;
        getPrefs().edit().putInt(String.format("%s%s", JOIN_GUID_COUNT, Long.valueOf(id)), count).apply();
        getPrefs().edit().putLong(String.format("%s%s", JOIN_GUID_TIME, Long.valueOf(id)), System.currentTimeMillis()).apply();
        MethodTracer.o(16788);
    }

    public static void clearRoomSeatFirstGuide() {
        MethodTracer.i(16794);
        // After this write, isRoomSeatFirstGuide returns false.
        getPrefs().edit().putBoolean(ROOM_SEAT_FRIST_GUIDE, false).apply();
        MethodTracer.o(16794);
    }


    public static void setRoomSlideSwitch(boolean isSwitch) {
        MethodTracer.i(16792);
        // Read back by isRoomSlideSwitchOn, which defaults to false.
        getPrefs().edit().putBoolean(ROOM_SLIDE_SWITCH, isSwitch).apply();
        MethodTracer.o(16792);
    }
}
