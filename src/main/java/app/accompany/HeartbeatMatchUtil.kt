/*
 * Tracks how many cards the current user has swiped in the current hour, stored in AppPreferences
 * under a key built from device id, user id and the hour, and also keeps a one-time guide flag. A
 * second per-user entry remembers the last hour key written, so getSlippedCount can tell when the
 * hour has rolled over and start again from zero; updateSlippedCount writes both entries.
 */
package app.accompany

import com.zentezo.hy.basic.utils.DeviceIdUtils
import com.zentezo.hy.common.utils.AppPreferences
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import java.text.SimpleDateFormat
import java.util.Calendar

object HeartbeatMatchUtil {

    private const val KEY_HEARTBEAT_MATCH_SLIP_LIMIT_COUNT = "KEY_HEARTBEAT_MATCH_SLIP_LIMIT_COUNT"

    // 获取当前key
    private fun getHourKey(): String {
        // The yyyy-MM-dd HH pattern makes the key change every hour; any exception while building
        // it gives an empty key instead.
        try {
            val nowTime = Calendar.getInstance().time
            val nowTimeStr = SimpleDateFormat("yyyy-MM-dd HH").format(nowTime)
            val userId = SessionManager.getSessionHelper().uid
            return "accompany_${DeviceIdUtils.getDeviceId()}_${userId}_$nowTimeStr"
        } catch (e: Throwable) {
            
        }
        return ""
    }

    /**
     * 获取当前小时滑卡数量
     */
    fun getSlippedCount(): Int {
        val kCurrentKey = getHourKey()
        val lastKey = AppPreferences.getString(KEY_HEARTBEAT_MATCH_SLIP_LIMIT_COUNT + SessionManager.getInstance().userId)
        Logz.tag("AccompanyHeartbeatMatchMainUtil").i("getSlippedCount key:$kCurrentKey, lastKey:$lastKey")
        // A match means the stored count belongs to this hour, and a negative stored value reads
        // as 0. Otherwise the current hour key is recorded and 0 is returned, so each new hour
        // starts from zero.
        if (kCurrentKey == lastKey) {
            val res = AppPreferences.getInt(kCurrentKey, 0)
            Logz.tag("AccompanyHeartbeatMatchMainUtil").i("getSlippedCount res:$res")
            return if (res >= 0) res else 0
        }
        AppPreferences.putString(KEY_HEARTBEAT_MATCH_SLIP_LIMIT_COUNT + SessionManager.getInstance().userId, kCurrentKey)
        return 0
    }

    /**
     *更新到当前小时滑卡数量
     */
    fun updateSlippedCount(slippedCount: Int) {
        if (slippedCount < 0) {
            Logz.tag("AccompanyHeartbeatMatchMainUtil").i("updateSlippedCount slippedCount < 0:$slippedCount")
            return
        }
        val nowKey = getHourKey()
        Logz.tag("AccompanyHeartbeatMatchMainUtil").i("updateSlippedCount slippedCount:$slippedCount, key: $nowKey")
        AppPreferences.putInt(nowKey, slippedCount)
        AppPreferences.putString(KEY_HEARTBEAT_MATCH_SLIP_LIMIT_COUNT + SessionManager.getInstance().userId, nowKey)
    }


    private const val KEY_IS_SHOW_HEARTBEAT_MATCH_GUIDE = "KEY_IS_SHOW_HEARTBEAT_MATCH_GUIDE"

    fun isGuideShown(): Boolean {
        return AppPreferences.getBooleanOrDefault(KEY_IS_SHOW_HEARTBEAT_MATCH_GUIDE, false)
    }

    fun setGuideShown() {
        AppPreferences.putBoolean(KEY_IS_SHOW_HEARTBEAT_MATCH_GUIDE, true)
    }
}
