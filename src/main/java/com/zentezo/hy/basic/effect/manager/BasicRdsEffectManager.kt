/*
 * Sends RDS analytics events for gift effect packages across their life: download, unzip,
 * pre-parse, config fetch, receipt from the server and playback. Every public report method builds
 * a parameter map and hands it to reportEvent, which drops events whose package id is zero or
 * negative and swallows any exception thrown while posting. The timers map is the only shared
 * state. Download start and success calls stamp per-package times, and the unzip reports later
 * read the end time to measure how long unzipping took after download. Each method brackets its
 * work with a MethodTracer enter and exit carrying the same number.
 */
package com.zentezo.hy.basic.effect.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.download.DownloadException
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf.liveGiftEffect
import com.dorvinia.cylavik.rds.RDSAgent

import app.common.NetworkUtils

import java.util.concurrent.ConcurrentHashMap

/**
 * 礼物特效相关 RDS 数据上报
 */
@Deprecated("该类为旧版特效打点，后续会废弃移除，请使用 LiveRdsEffectManager 替代")
class BasicRdsEffectManager {

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so the manager is built once on first access,
         * and the two tracer ids are exited in reverse order of entry.
         */
        val instance = lazy {
            MethodTracer.enter(86531)
            MethodTracer.enter(86530)
            BasicRdsEffectManager()
                .apply {
                    MethodTracer.exit(86530)
                    MethodTracer.exit(86531)
                }
        }

        /**
         * Delegating to instance means reading this property forces the lazy and returns the
         * shared manager.
         */
        val resolveInstance by instance
    }

    /**
     * Keyed by package id. The normal and reimburse download paths write into the same timer for
     * an id, so whichever success call ran last sets the end time the unzip reports use.
     */
    val timers = ConcurrentHashMap<Long, PackageTimer>()

    /**
     * A null type is passed on unchanged, and the name comes entirely from
     * BasicEffectConfigManager.
     */
    fun getPackageTypeName(packageType: Int?): String {
        MethodTracer.enter(86594)
        val packageTypeName = BasicEffectConfigManager.get().getEffectTypeName(packageType)
        MethodTracer.exit(86594)
        return packageTypeName
    }

    private fun getNetworkType(): String {
        MethodTracer.enter(86593)
        val networkType = NetworkUtils.getNetworkName()
        MethodTracer.exit(86593)
        return networkType
    }

    /**
     * A missing timer is added atomically, so concurrent callers for one package share one timer.
     */
    private fun getTimer(packageId: Long): PackageTimer {
        MethodTracer.enter(86595)
        val packageTimer = timers.getOrPut(packageId) { PackageTimer(packageId) }
        MethodTracer.exit(86595)
        return packageTimer
    }

    private fun reportEvent(packageId: Long, eventName: String, params: Map<String, Any?>) {
        MethodTracer.enter(86596)
        // runCatching keeps a failure in postEvent from reaching the caller; the return inside
        // this inline lambda leaves reportEvent itself, which is why the tracer exit is done
        // before it.
        runCatching {
            // Zero or negative ids post nothing, and every report method relies on this single
            // check instead of validating its own id.
            if (packageId <= 0) {
                MethodTracer.exit(86596)
                return
            }
            RDSAgent.postEvent(eventName, params, true)
        }
        MethodTracer.exit(86596)
    }

    fun reportDownloadFail(packageId: String, exception: DownloadException?) {
        MethodTracer.enter(86604)
        // The string id is parsed to Long before reportEvent runs; with no exception the event
        // carries code "-1" and message "null".
        reportEvent(
            packageId.toLong(),
            "EVENT_LIVE_PAK_DOWNLOAD_FALL",
            mapOf(
                "packageId" to packageId,
                "networkType" to getNetworkType(),
                "code" to (exception?.errorCode ?: -1).toString(),
                "message" to (exception?.message ?: "null").toString()
            )
        )
        MethodTracer.exit(86604)
    }

    fun reportDownloadStart(packageId: Long) {
        MethodTracer.enter(86597)
        // The start time is stamped even when the event itself is dropped for a non-positive id.
        getTimer(packageId).startTime = System.currentTimeMillis()
        reportEvent(
            packageId,
            "EVENT_LIVE_PAK_DOWNLOAD_START",
            mapOf(
                "packageId" to packageId,
                "networkType" to getNetworkType()
            )
        )
        MethodTracer.exit(86597)
    }

    fun reportDownloadSuccess(packageId: Long) {
        MethodTracer.enter(86598)
        // This end time is what both unzip reports subtract from, so it must be set before they
        // run.
        getTimer(packageId).endTime = System.currentTimeMillis()
        reportEvent(
            packageId,
            "EVENT_LIVE_PAK_DOWNLOAD_SUCCESS",
            mapOf(
                "packageId" to packageId,
                "networkType" to getNetworkType()
            )
        )
        MethodTracer.exit(86598)
    }

    fun reportPreParseResult(packageId: Long, packageName: String?, code: String?, reason: String?) {
        MethodTracer.enter(86609)
        // packageType is always reported as svga here, whatever the package is.
        reportEvent(
            packageId,
            "EVENT_LIVE_EFFECT_PRE_PARSE_RESULT",
            mapOf(
                "packageType" to "svga",
                "packageId" to packageId,
                "packageName" to packageName,
                "code" to code,
                "reason" to reason
            )
        )
        MethodTracer.exit(86609)
    }

    fun reportPlayFail(packageId: String?, packageType: Int?, code: Int, reason: String?) {
        MethodTracer.enter(86607)
        // A null id becomes 0, so reportEvent drops the event; code stays an Int here, unlike the
        // string code sent by reportDownloadFail.
        reportEvent(
            packageId?.toLong() ?: 0,
            "EVENT_LIVE_EFFECT_PLAY_FAIL",
            mapOf(
                "packageId" to packageId,
                "packageType" to getPackageTypeName(packageType),
                "code" to code,
                "reason" to reason
            )
        )
        MethodTracer.exit(86607)
    }

    fun reportPlayStart(packageId: Long, packageType: Int, packageUrl: String?) {
        MethodTracer.enter(86605)
        reportEvent(
            packageId,
            "EVENT_LIVE_EFFECT_PLAY_START",
            mapOf(
                "packageId" to packageId,
                "packageType" to getPackageTypeName(packageType),
                "packageUrl" to packageUrl
            )
        )
        MethodTracer.exit(86605)
    }

    fun reportPlaySuccess(packageId: Long, packageType: Int) {
        MethodTracer.enter(86606)
        reportEvent(
            packageId,
            "EVENT_LIVE_EFFECT_PLAY_SUCCESS",
            mapOf(
                "packageId" to packageId,
                "packageType" to getPackageTypeName(packageType)
            )
        )
        MethodTracer.exit(86606)
    }

    fun reportReceivedFromServer(fromType: Int, liveId: Long, liveGiftEffectData: List<liveGiftEffect>) {
        MethodTracer.enter(86608)
        // Entries without a resource are skipped. Each remaining entry posts its own event keyed
        // by the effect id built from its resource, so an effect id of zero or below sends
        // nothing.
        liveGiftEffectData.forEach { liveGiftEffect ->
            if (liveGiftEffect.hasLiveGiftEffectResource()) {
                val basicEffectResourceInfoBean = BasicEffectConfigManager.get().buildResourceInfo(liveGiftEffect.liveGiftEffectResource)
                reportEvent(
                    basicEffectResourceInfoBean.effectId,
                    "EVENT_LIVE_EFFECT_RECEIVE_FROM_SERVER",
                    mapOf(
                        "packageId" to basicEffectResourceInfoBean.effectId,
                        "packageType" to basicEffectResourceInfoBean.effectTypeName,
                        "fromType" to fromType,
                        "liveID" to liveId
                    )
                )
            }
        }
        MethodTracer.exit(86608)
    }

    fun reportFetchConfig(packageId: Long) {
        MethodTracer.enter(86610)
        reportEvent(
            packageId,
            "EVENT_LIVE_EFFECT_FETCH_CONFIG",
            mapOf(
                "packageId" to packageId
            )
        )
        MethodTracer.exit(86610)
    }

    fun reportFetchConfigResult(packageId: Long, isSuccess: Boolean, errorReason: String? = null) {
        MethodTracer.enter(86611)
        // Success maps to code 0 and failure to -1, and a missing reason is sent as an empty
        // string.
        reportEvent(
            packageId,
            "EVENT_LIVE_EFFECT_FETCH_CONFIG_RESULT",
            mapOf(
                "packageId" to packageId,
                "code" to if (!isSuccess) -1 else 0,
                "reason" to (errorReason ?: "")
            )
        )
        MethodTracer.exit(86611)
    }

    /**
     * 特效包下载耗时统计
     */
    fun reportReimburseDownloadStart(packageId: Long) {
        MethodTracer.enter(86601)
        // Shares the timer with reportDownloadStart for the same id, overwriting its start time.
        getTimer(packageId).startTime = System.currentTimeMillis()
        reportEvent(
            packageId,
            "EVENT_LIVE_PAK_REIMBURSE_DOWNLOAD_START",
            mapOf(
                "packageId" to packageId,
                "networkType" to getNetworkType()
            )
        )
        MethodTracer.exit(86601)
    }

    fun reportReimburseDownloadSuccess(packageId: Long) {
        MethodTracer.enter(86602)
        // Overwrites the same end time that reportDownloadSuccess sets, so unzip durations are
        // measured from whichever of the two ran last.
        getTimer(packageId).endTime = System.currentTimeMillis()
        reportEvent(
            packageId,
            "EVENT_LIVE_PAK_REIMBURSE_DOWNLOAD_SUCCESS",
            mapOf(
                "packageId" to packageId,
                "networkType" to getNetworkType()
            )
        )
        MethodTracer.exit(86602)
    }

    fun reportReimburseUnzipSuccess(packageId: Long) {
        MethodTracer.enter(86603)
        val networkType = getNetworkType()
        val packageTimer = getTimer(packageId)
        // Duration is the time since the download finished: endTime 1000 and now 1500 give 500. If
        // no download success was recorded, endTime is still 0 and 0 is sent.
        val duration =
            if (packageTimer.endTime > 0) {
                System.currentTimeMillis() - packageTimer.endTime
            } else 0L

        reportEvent(
            packageId,
            "EVENT_LIVE_PAK_REIMBURSE_UNZIP_SUCCESS",
            mapOf(
                "packageId" to packageId,
                "networkType" to networkType,
                "duration" to duration
            )
        )
        MethodTracer.exit(86603)
    }

    fun reportUnzipSuccess(packageId: Long) {
        MethodTracer.enter(86599)
        val networkType = getNetworkType()
        val packageTimer = getTimer(packageId)
        // Same measurement as the reimburse path, so a package downloaded through either path gets
        // a duration here.
        val duration =
            if (packageTimer.endTime > 0) {
                System.currentTimeMillis() - packageTimer.endTime
            } else 0L

        reportEvent(
            packageId,
            "EVENT_LIVE_PAK_UNZIP_SUCCESS",
            mapOf(
                "packageId" to packageId,
                "networkType" to networkType,
                "duration" to duration
            )
        )
        MethodTracer.exit(86599)
    }

    fun reportUseFail(packageId: Long) {
        MethodTracer.enter(86600)
        reportEvent(
            packageId,
            "EVENT_LIVE_PAK_USE_FAIL",
            mapOf(
                "packageId" to packageId,
                "networkType" to getNetworkType()
            )
        )
        MethodTracer.exit(86600)
    }


    /**
     * Holds per-package millisecond timestamps from System.currentTimeMillis; 0 means not yet
     * stamped, which the unzip reports check before subtracting.
     */
    class PackageTimer(val packageId: Long) {
        var startTime = 0L
        var endTime = 0L
    }
}
