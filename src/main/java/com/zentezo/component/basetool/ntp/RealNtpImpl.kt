/*
 * Keeps a network-corrected clock by querying SNTP servers and holding the reply with the smallest
 * round-trip delay in a TimeKeeper. That reply is also persisted through TimeCache. At
 * construction, a cached sync taken less than 8 hours of elapsed realtime ago is loaded into the
 * keeper, so time is available before any network sync. startSync launches an endless IO coroutine
 * that syncs, then waits one hour after success or five minutes after failure. now, roundTripDelay
 * and timeOffset return keeper values only once the keeper holds a time.
 */
package com.zentezo.component.basetool.ntp

import android.content.Context
import android.os.SystemClock
import com.zentezo.component.basetool.common.Logger
import com.zentezo.component.basetool.common.Statistic
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import java.net.InetAddress
import java.util.ArrayList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * [RealTime] impl by NTP.
 * Including start sync, getting accurate timestamp support after sync result.
 */
class RealNtpImpl(private val context: Context) : RealTime {


    /**
     * SupervisorJob keeps one failed child from cancelling the scope; uncaught errors are only
     * logged at level 5.
     */
    private val ntpCoroutine =
        CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
            Logger.out.log(
                5, "NTP", "coroutine catch error: ${throwable.message}"
            )
        })

    private val sntp: Sntp = SntpImpl()
    private val cache: TimeCache = TimeCache(context)
    private val keeper: TimeKeeper = TimeKeeper()

    companion object {
        private const val TAG = "RealNtpImpl"
        // Used only when the caller passes an empty host list.
        private val DEFAULT_HOSTS = arrayListOf(
            "time.apple.com",
            "ntp1.aliyun.com",
            "ntp2.aliyun.com",
            "ntp3.aliyun.com",
            "ntp4.aliyun.com",
            "ntp5.aliyun.com",
            "ntp6.aliyun.com",
            "0.europe.pool.ntp.org",
            "1.europe.pool.ntp.org",
            "pool.ntp.org"
        )
    }

    /**
     *  初始化， 获取并校验保存下来的本地时间os启动时间差，一样, 才允许从缓存设置 “时间-os启动时间差”
     */
    init {
        // hasCache also clears the stored entries when it decides the device has rebooted.
        if (cache.hasCache()) {
            val cachedRTT = cache.savedRTT
            val cachedSntpTime = cache.savedSntpTime
            val cachedTimeOffset = cache.savedTimeOffset
            val cachedDeviceUpTime = cache.savedUpTime
            // 时间缓存暂定不超过 8 小时
            if (SystemClock.elapsedRealtime() - cachedDeviceUpTime < 8 * 60 * 60 * 1_000) {
                keeper.save(cachedSntpTime, cachedDeviceUpTime, cachedRTT, cachedTimeOffset)
            }
        }
    }

    /**
     * 根据域名获取IP地址, 取一个解析到的IP地址
     */
    private fun dns(host: String): String {
        MethodTracer.i(94258)
        // A null address throws through !!, and an unresolvable name throws from getByName; sync
        // catches either and moves on to the next host.
        val hostAddress = PrivacyMethodProcessor.getHostAddress(InetAddress.getByName(host))!!
        MethodTracer.o(94258)
        return hostAddress
    }

    /**
     * SNTP时间请求
     */
    private fun requestTime(ip: String): LongArray {
        MethodTracer.i(94259)
        var retryCount = 0
        // Up to 50 attempts whose failures are only logged, then one final call with 100 instead
        // of 5000 as the fourth argument; an exception from that final call propagates to sync.
        while (retryCount < 50) {
            try {
                Logger.out.log(
                    3,
                    "RealNtpImpl",
                    "------ requesting SNTP time"
                )
                val times = sntp.requestTime(ip, 50f, 50f, 5000, 10000)
                MethodTracer.o(94259)
                return times
            } catch (e: Exception) {
                retryCount += 1
                Logger.out.log(6, "RealNtpImpl", "------ Error requesting SNTP time", e)
            }
        }
        Logger.out.log(4, "RealNtpImpl", "---- last attempt for $ip")
        val requestTime = sntp.requestTime(ip, 50f, 50f, 100, 10000)
        MethodTracer.o(94259)
        return requestTime
    }

    /**
     * 从ntp host list 取4次结果 选择最快的网络
     */
    private fun sync(hostList: List<String>): Boolean {
        MethodTracer.i(94257)
        val results = ArrayList<Pair<String, LongArray>>()
        // Collects at most 4 replies. For example, if the 2nd and 5th default hosts fail, the loop
        // breaks after the 6th host, holding hosts 1, 3, 4 and 6.
        for (host in hostList.ifEmpty { DEFAULT_HOSTS }) {
            try {
                val ip = dns(host)
                val times = requestTime(ip)
                results.add(Pair(host, times))
                if (results.size < 4) {
                    continue
                }
            } catch (e: Exception) {
                continue
            }
            break
        }

        // No host answered, so startSync waits the shorter retry interval.
        if (results.size < 1) {
            MethodTracer.o(94257)
            return false
        }

        // 选网络最快一次作为最佳
        val bestPair =
            results.reduceOrNull { last, current ->
                val delay1 =
                    sntp.roundTripDelay(last.second)
                val delay2 =
                    sntp.roundTripDelay(current.second)
                if (delay1 <= delay2) last else current
            }

        if (bestPair == null) {
            MethodTracer.o(94257)
            return false
        }

        // Offset, time, boot reference and delay all come from the same best reply, so the saved
        // values stay consistent.
        val timeOffset: Long = sntp.clockOffset(bestPair.second)
        val ntpTime = sntp.trueTime(bestPair.second)
        val osBootTime = sntp.timeSinceBoot(bestPair.second)

        val roundTripDelay = sntp.roundTripDelay(bestPair.second)
        Logger.out.log(
            4, TAG, "NTP time from ${bestPair.first}，offset $timeOffset"
        )
        // Reported on every successful sync, even when the result is not saved below.
        Statistic.out.stat(
            "EVENT_INFRA_NTP_BEST", mapOf(
                "host" to bestPair.first,
                "rt_delay" to roundTripDelay,
                "time_offset" to timeOffset,
                "ntp" to ntpTime,
            )
        )

        // 只有比缓存好的时候才缓存, 超过 8 小时 更新ntp缓存
        if (roundTripDelay < (this.roundTripDelay ?: Long.MAX_VALUE) || ntpTime - keeper.syncTime > 8 * 60 * 60 * 1_000) {
            keeper.save(ntpTime, osBootTime, roundTripDelay, timeOffset)
            cache.cache(ntpTime, osBootTime, roundTripDelay, timeOffset)
        }

        MethodTracer.o(94257)
        return true
    }

    override suspend fun startSync(hostList: List<String>) {
        MethodTracer.i(94252)
        // launch returns at once, so startSync does not wait for any sync; each call starts
        // another independent loop.
        ntpCoroutine.launch(Dispatchers.IO) {
            do {
                var result = false
                try {
                    // Exceptions from sync are swallowed and count as a failed sync.
                    result = sync(hostList)
                } catch (e: Exception) {
                }

                if (result) {
                    // 3,600,000 ms after success, 300,000 ms after failure.
                    delay(60 * 60 * 1_000)
                } else {
                    delay(5 * 60 * 1_000)
                }
            } while (true)
        }
        MethodTracer.o(94252)
    }

    /**
     * 实时的时间
     */
    override fun now(): Long? {
        MethodTracer.i(94253)
        // Null until the keeper is filled from the cache at construction or by a sync.
        val now = if (keeper.hasTheTime()) {
            keeper.now()
        } else {
            null
        }
        MethodTracer.o(94253)
        return now
    }

    /**
     * 有的不强制需要时间的情况， 可以不用判空逻辑,直接获取值,有缓存时间用缓存时间，没有缓存时间用系统时间
     */
    override fun nowForce(): Long {
        MethodTracer.i(94254)
        val now = if (keeper.hasTheTime()) {
            keeper.now()
        } else {
            // Fallback for callers that need a value without a null check.
            System.currentTimeMillis()
        }
        MethodTracer.o(94254)
        return now
    }

    /**
     * 获取网络延时
     */
    override val roundTripDelay: Long?
        get() {
            MethodTracer.i(94255)
            // Same keeper gate as now, so delay and offset appear together with the time.
            val result = if (keeper.hasTheTime()) {
                keeper.roundTripDelay
            } else {
                null
            }
            MethodTracer.o(94255)
            return result
        }

    /**
     * 获取时间差
     */
    override val timeOffset: Long?
        get() {
            MethodTracer.i(94256)
            val result = if (keeper.hasTheTime()) {
                keeper.timeOffset
            } else {
                null
            }
            MethodTracer.o(94256)
            return result
        }

}
