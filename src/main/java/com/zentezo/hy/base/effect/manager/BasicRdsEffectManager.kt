/*
 * Sends effect-package lifecycle events (config fetch, download, unzip, use, play, parse and
 * server push) to RDSAgent through one private report helper. That helper drops events whose
 * package id is not positive and swallows any exception. getInstance lazily creates one shared
 * instance. Per-package timestamps are kept in a concurrent map: the download start and success
 * calls record them, and the unzip reports later read the success time. Success must be reported
 * before unzip for the duration to be nonzero.
 */
package com.zentezo.hy.base.effect.manager

import com.dorvinia.cylavik.download.DownloadException
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import com.dorvinia.cylavik.rds.RDSAgent
import app.common.NetworkUtils
import java.util.concurrent.ConcurrentHashMap

@Deprecated("该类为旧版特效打点，后续会废弃移除，请使用 LiveRdsEffectManager 替代")
class BasicRdsEffectManager {
    /**
     * Keyed by package id, with one PakBean per id. The class adds entries on first use and never
     * removes them.
     */
    private val pakRdsMap = ConcurrentHashMap<Long, PakBean>()

    companion object {
        // Kotlin's default lazy mode is synchronized, so callers racing on first access still
        // share a single instance.
        private val instance: Lazy<BasicRdsEffectManager> = lazy {
            BasicRdsEffectManager()
        }

        fun getInstance() = instance.value
    }

    private fun getNetWorkType(): String {
        // Read on each call, so every event carries the network seen when it is sent, not when the
        // download began.
        return NetworkUtils.getNetworkName()
    }

    private fun getPakBean(packageId: Long): PakBean {
        // Kotlin's getOrPut on a ConcurrentMap inserts with putIfAbsent. Concurrent callers end up
        // with the same bean, although the factory may run more than once.
        return pakRdsMap.getOrPut(packageId) { PakBean(packageId) }
    }

    /**
     * Both times are epoch milliseconds, and 0 means not yet recorded.
     */
    class PakBean(var packageId: Long) {
        var downloadStartTime = 0L
        var downloadSuccessTime = 0L
    }

    //获取到配置
    fun reportFetchConfig(packageId: Long) {
        report(
            packageId,
            "EVENT_LIVE_EFFECT_FETCH_CONFIG",
            mapOf(
                "packageId" to packageId
            )
        )
    }

    //开始报销补包下载
    fun reportReimburseDownloadStart(packageId: Long) {
        // Only the start time is stored here. None of the reports in this class read
        // downloadStartTime.
        getPakBean(packageId).downloadStartTime = System.currentTimeMillis()
        report(
            packageId,
            "EVENT_LIVE_PAK_REIMBURSE_DOWNLOAD_START",
            mapOf(
                "packageId" to packageId,
                "networkType" to getNetWorkType()
            )
        )
    }

    //补包报销下载成功
    fun reportReimburseDownloadSuccess(packageId: Long) {
        // Shares downloadSuccessTime with reportDownloadSuccess, so whichever of the two ran last
        // sets the base for the unzip duration.
        getPakBean(packageId).downloadSuccessTime = System.currentTimeMillis()
        report(
            packageId,
            "EVENT_LIVE_PAK_REIMBURSE_DOWNLOAD_SUCCESS",
            mapOf(
                "packageId" to packageId,
                "networkType" to getNetWorkType()
            )
        )
    }

    //补包报销解压成功
    fun reportReimburseUnZipSuccess(packageId: Long) {
        val pakBean = getPakBean(packageId)
        report(
            packageId,
            "EVENT_LIVE_PAK_REIMBURSE_UNZIP_SUCCESS",
            mapOf(
                "packageId" to packageId,
                "networkType" to getNetWorkType(),
                "duration" to if (pakBean.downloadSuccessTime > 0) System.currentTimeMillis() - pakBean.downloadSuccessTime else 0L
            )
        )
    }

    //解压成功，并且非报销补包
    fun reportUnZipSuccess(packageId: Long) {
        val pakBean = getPakBean(packageId)
        report(
            packageId,
            "EVENT_LIVE_PAK_UNZIP_SUCCESS",
            mapOf(
                "packageId" to packageId,
                "networkType" to getNetWorkType(),
                "duration" to if (pakBean.downloadSuccessTime > 0) System.currentTimeMillis() - pakBean.downloadSuccessTime else 0L
            )
        )
    }

    //使用失败,下载成功，但是未用成功
    fun reportUseFail(packageId: Long) {
        report(
            packageId,
            "EVENT_LIVE_PAK_USE_FAIL",
            mapOf(
                "packageId" to packageId,
                "networkType" to getNetWorkType()
            )
        )
    }

    fun getEffectTypeName(packageType: Int?): String {
        // Delegates to the config manager. The parameter accepts null because the play-fail report
        // may have no type.
        return BasicEffectConfigManager.getInstance().getEffectTypeName(packageType)
    }

    //下载完成
    fun reportDownloadSuccess(packageId: Long) {
        getPakBean(packageId).downloadSuccessTime = System.currentTimeMillis()
        report(
            packageId,
            "EVENT_LIVE_PAK_DOWNLOAD_SUCCESS",
            mapOf(
                "packageId" to packageId,
                "networkType" to getNetWorkType()
            )
        )
    }

    private fun report(packageId: Long, eventId: String, map: Map<String, Any?>) {
        try {
            // Non-positive ids are discarded here, which also covers callers that map a missing id
            // to 0.
            if (packageId <= 0) {
                return;
            }
            RDSAgent.postEvent(
                eventId,
                map
            )
        } catch (e: Throwable) {
            // reporting failures are ignored
        }
    }

    //开始下载
    fun reportDownloadStart(packageId: Long) {
        getPakBean(packageId).downloadStartTime = System.currentTimeMillis()
        report(
            packageId,
            "EVENT_LIVE_PAK_DOWNLOAD_START",
            mapOf(
                "packageId" to packageId,
                "networkType" to getNetWorkType()
            )
        )
    }

    //下载失败
    fun reportDownloadFail(packageId: String, exception: DownloadException?) {
        report(
            packageId.toLong(),
            "EVENT_LIVE_PAK_DOWNLOAD_FALL",
            mapOf(
                "packageId" to packageId,
                "networkType" to getNetWorkType(),
                "code" to (exception?.errorCode ?: -1).toString(),
                "message" to (exception?.message ?: "null").toString()
            )
        )
    }

    //开始播放
    fun reportEffectPlayStart(packageId: Long, packageType: Int, url: String?) {
        report(
            packageId,
            "EVENT_LIVE_EFFECT_PLAY_START",
            mapOf(
                "packageId" to packageId,
                "packageType" to getEffectTypeName(packageType),
                "packageUrl" to url
            )
        )
    }

    //播放成功
    fun reportEffectPlaySuccess(packageId: Long, packageType: Int) {
        report(
            packageId,
            "EVENT_LIVE_EFFECT_PLAY_SUCCESS",
            mapOf(
                "packageId" to packageId,
                "packageType" to getEffectTypeName(packageType))
        )
    }

    //播放失败
    fun reportEffectPlayFail(packageId: String?, packageType: Int?, code: Int, reason: String?) {
        report(
            packageId?.toLong() ?: 0,
            "EVENT_LIVE_EFFECT_PLAY_FAIL",
            mapOf(
                "packageId" to packageId,
                "packageType" to getEffectTypeName(packageType),
                "code" to code,
                "reason" to reason
            )
        )
    }

    //收到服务端推送的消息
    fun reportEffectRDSReceiveFromServer(
        fromType: Int,
        liveId: Long,
        effects: List<LZModelsPtlbuf.liveGiftEffect>
    ) {
        // Effects without a resource are skipped. Each remaining effect sends its own event, keyed
        // by the effectId resolved from its resource.
        for (liveGiftEffect in effects) {
            if (liveGiftEffect.hasLiveGiftEffectResource()) {
                val result = BasicEffectConfigManager.getInstance().getEffectResourceInfo(liveGiftEffect.liveGiftEffectResource)
                report(
                    result.effectId,
                    "EVENT_LIVE_EFFECT_RECEIVE_FROM_SERVER",
                    mapOf(
                        "packageId" to result.effectId,
                        "packageType" to result.effectTypeName,
                        "fromType" to fromType,
                        "liveID" to liveId
                    )
                )
            }
        }
    }

    //效果预解析结果
    fun reportEffectParseResult(packageId: Long, packageName: String?, code: String?, reason: String?) {
        report(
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
    }
    fun reportFetchConfigResult(
        packageId: Long,
        isSuccess: Boolean,
        reason: String? = null
    ) {
        report(
            packageId,
            "EVENT_LIVE_EFFECT_FETCH_CONFIG_RESULT",
            mapOf(
                "packageId" to packageId,
                "code" to if (!isSuccess) -1 else 0,
                "reason" to (reason ?: "")
            )
        )
    }
}
