/*
 * Persists the last accepted NTP sync in the private SharedPreferences file "ntp" and decides
 * whether it still belongs to the current boot. cache stores the sync time, the elapsed realtime
 * at sync, delay, offset and a derived boot time in one asynchronous apply. hasCache recomputes
 * the boot time from the current clocks and clears everything on a mismatch. RealNtpImpl reads the
 * saved getters only after hasCache returns true.
 */
package com.zentezo.component.basetool.ntp

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import com.zentezo.component.basetool.common.Logger
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 基于 SharedPreferences 的获取同步保存时间缓存
 */
class TimeCache(context: Context) {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("ntp", Context.MODE_PRIVATE)

    fun cache(sntpTime: Long, uptime: Long, rtDelay: Long, timeOffset: Long) {
        MethodTracer.i(94261)
        sharedPreferences
            .edit().apply {
                putLong(KEY_CACHED_DEVICE_UPTIME, uptime)
                putLong(KEY_CACHED_SNTP_TIME, sntpTime)
                putLong(KEY_CACHED_ROUND_TRIP_DELAY, rtDelay)
                putLong(KEY_CACHED_TIME_OFFSET, timeOffset)
                // Network time at boot, for example 1,000,000,000 minus an uptime of 400,000 gives
                // 999,600,000.
                putLong(KEY_CACHED_BOOT_TIME, sntpTime - uptime)
            }
            .apply()
        MethodTracer.o(94261)
    }

    fun clear() {
        MethodTracer.i(94267)
        sharedPreferences.edit()
            .clear()
            .apply()
        MethodTracer.o(94267)
    }

    /**
     * Each getter returns -1 when its key is missing.
     */
    val savedRTT: Long
        get() {
            MethodTracer.i(94266)
            val mLong = sharedPreferences.getLong(KEY_CACHED_ROUND_TRIP_DELAY, -1L)
            MethodTracer.o(94266)
            return mLong
        }

    val savedSntpTime: Long
        get() {
            MethodTracer.i(94263)
            val mLong = sharedPreferences.getLong(KEY_CACHED_SNTP_TIME, -1L)
            MethodTracer.o(94263)
            return mLong
        }

    val savedTimeOffset: Long
        get() {
            MethodTracer.i(94265)
            val mLong = sharedPreferences.getLong(KEY_CACHED_TIME_OFFSET, -1L)
            MethodTracer.o(94265)
            return mLong
        }

    val savedUpTime: Long
        get() {
            MethodTracer.i(94264)
            val mLong = sharedPreferences.getLong(KEY_CACHED_DEVICE_UPTIME, -1L)
            MethodTracer.o(94264)
            return mLong
        }

    fun hasCache(): Boolean {
        MethodTracer.i(94262)
        val mLong = sharedPreferences.getLong(KEY_CACHED_BOOT_TIME, -1L)
        // A missing or non-positive boot time means nothing usable is stored.
        if (mLong <= 0) {
            MethodTracer.o(94262)
            return false
        }

        // 通过判断boot_time是不是在一定范围内，如果不在就清除cache
        val nowUpTime = SystemClock.elapsedRealtime()
        val cachedUpTime = savedUpTime
        // Elapsed realtime restarts at boot, so a stored uptime above the current one means a
        // reboot happened since caching.
        if (cachedUpTime > nowUpTime) {
            // you've reboot
            clear()
            Logger.out.log(5, "TimeCache", "maybe reboot, clean ntp cache")
            MethodTracer.o(94262)
            return false
        } else {
            val offset = savedTimeOffset
            // Wall clock plus stored offset approximates network time now, and subtracting uptime
            // gives the boot time. The comparison is in whole minutes by integer division: a
            // stored 999,600,000 and a recomputed 999,630,000 both give 16660 and the cache is
            // kept, while 999,660,000 gives 16661 and the cache is cleared.
            val maybeBootTime = System.currentTimeMillis() + offset - nowUpTime
            if (maybeBootTime / 1000 / 60 != mLong / 1000 / 60) {
                // 推算的启动时间与缓存的不一致
                clear()
                Logger.out.log(5, "TimeCache", "maybe reboot, clean ntp cache")
                MethodTracer.o(94262)
                return false
            }
        }
        MethodTracer.o(94262)
        return true
    }

    companion object {
        /**
         * Keys in the "ntp" preferences file; clear removes all of them together.
         */
        const val KEY_CACHED_SNTP_TIME: String = "lz.cached_sntp_time"
        const val KEY_CACHED_DEVICE_UPTIME: String = "lz.cached_device_uptime"
        const val KEY_CACHED_ROUND_TRIP_DELAY: String = "lz.cached_round_trip_delay"
        const val KEY_CACHED_TIME_OFFSET: String = "lz.cached_time_offset"
        const val KEY_CACHED_BOOT_TIME: String = "lz.cached_boot_time"
    }
}
