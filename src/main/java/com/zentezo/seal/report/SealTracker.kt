/*
 * Sends analytics events through TrackerFacade and keeps round info cached until the server report
 * settles. Event timings wait in trackEvents: a start call adds a TimeModel, and a later end call
 * completes it, sends timeCost and drops it. saveRoundInfo writes a round to RoundInfoCache, then
 * startReportTask runs RoundInfoReportTask every 3000 ms to resend every cached round. A success,
 * or any error other than -1 or 3, deletes that round. Once no prefixed key is left, the timer and
 * task are cancelled and cleared.
 */
package com.zentezo.seal.report

import android.text.TextUtils
import app.info2.TrackerFacade
import app.logging.Md5Utils
import com.google.gson.Gson
import com.zentezo.seal.SealManager
import com.zentezo.seal.extensions.logD
import com.zentezo.seal.extensions.logE
import com.zentezo.seal.extensions.toJsonString
import com.zentezo.seal.model.SealRoundInfo
import com.zentezo.seal.network.SealNetwork
import fm.ocean.seal.protocol.request.RequestRelationGameRound
import org.json.JSONObject
import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * DES:上报
 */
object SealTracker {

    private var reportTimer: Timer? = null
    private var reportTask: RoundInfoReportTask? = null

    /**
     * Open timing records, at most one per event name. Entries leave when their cost is sent, or
     * through removeTrackEventByName or clearTrackEvents.
     */
    private val trackEvents = mutableListOf<TimeModel>()

    /**
     * 缓存事件开始结束时间
     */
    fun addOrUpdateTimeList(eventNames: Array<out String>, startTime: Long? = null, endTime: Long? = null) {
        eventNames.forEach {
            var timeModel = trackEvents.firstOrNull { item -> TextUtils.equals(item.eventName, it) }
            // A new name is stored only with a non-null startTime. An end for an unknown name, or
            // an end passed along with the first start, is dropped. Example: start 1000 then end
            // 1450 sends timeCost 450.
            if (!trackEvents.map { item -> item.eventName }.contains(it)) {
                timeModel = TimeModel(it)
                startTime?.let { start ->
                    timeModel.startTime = start
                    trackEvents.add(timeModel)
                }
            } else {
                // A known name only takes the end time, and a second start is ignored.
                timeModel?.startTime?.let { timeModel.endTime = endTime }
            }

            timeModel?.let { item ->
                if (item.startTime != null && item.endTime != null) {
                    val cost = item.endTime?.minus(item.startTime ?: 0L)

                    val appId = SealManager.appId
                    val sealGameId = SealManager.sealInfo?.gameParams?.gameId
                    val gameId = SealManager.sealInfo?.gameParams?.channelGameId
                    val map = mapOf(
                        Pair("appId", appId),
                        Pair("sealGameId", sealGameId),
                        Pair("gameId", gameId),
                        Pair("timeCost", cost)
                    )

                    trackEvent(it, map)

                    trackEvents.removeAll { k -> TextUtils.equals(k.eventName, it) }
                }
            }
        }
    }

    /**
     * 局信息保存
     */
    fun saveRoundInfo(roundInfo: SealRoundInfo) {
        logD("SealTracker", "上报局信息 roundInfo:$roundInfo")
        // Rounds without a round id or extendParams are neither cached nor sent.
        if (TextUtils.isEmpty(roundInfo.channelRoundId) || TextUtils.isEmpty(roundInfo.extendParams)) return

        // The key is built from the round id, so saving the same round again overwrites its
        // pending entry.
        RoundInfoCache.putValue("${RoundInfoCache.KEY_CHANNEL_ROUND_ID}${roundInfo.channelRoundId}", roundInfo.toJsonString())

        startReportTask()
    }

    /**
     * 取消上报
     */
    fun cancelReportTask(){
        try {
            reportTimer?.cancel()
            reportTimer = null

            // Both are nulled because a cancelled Timer or TimerTask cannot be scheduled again;
            // startReportTask then builds new ones.
            reportTask?.cancel()
            reportTask = null

            logD("SealTracker", "reportRoundInfoTask.cancel")
        }catch (throwable: Throwable){
            SealTracker.logE("SealTracker", throwable)
        }
    }

    /**
     * 生成traceId
     */
    fun generateTraceId(): String {
        // MD5 of app id, user id and current time in milliseconds, concatenated with no separator.
        val str = "${SealManager.appId}${SealManager.getUserId2()}${Date().time}"
        return Md5Utils.stringMd5(str)
    }

    /**
     * 根据事件名删除事件
     */
    fun removeTrackEventByName(vararg eventNames: String) {
        eventNames.forEach { eventName ->
            trackEvents.removeAll { TextUtils.equals(it.eventName, eventName) }
        }
    }

    /**
     * 上报游戏加载结果
     */
    fun reportGameLoaded(code: Int, msg: String?, traceIdMD5: String?) {
        val appId = SealManager.appId
        val userId = SealManager.getUserId2()
        val roomId = SealManager.sealInfo?.gameParams?.groupId
        val sealGameId = SealManager.sealInfo?.gameParams?.gameId
        val gameId = SealManager.sealInfo?.gameParams?.channelGameId
        val channel = SealManager.sealInfo?.gameParams?.originChannel
        val traceId = traceIdMD5
        val map = mapOf(
            Pair("appId", appId),
            Pair("userId", userId),
            Pair("roomId", roomId),
            Pair("sealGameId", sealGameId),
            Pair("gameId", gameId),
            Pair("channel", channel),
            Pair("traceIdMD5", traceId),
            Pair("code", code),
            Pair("msg", msg)
        )
        trackEvent("EVENT_SUPPORT_SEAL_GAME_LOADED", map)
    }

    /**
     * Sends one cached round. The entry stays only on error codes -1 and 3, so the next tick sends
     * it again; success and every other error remove it.
     */
    private fun sendRoundInfo(roundInfo: SealRoundInfo) {
        SealNetwork.relationGameRound(
            RequestRelationGameRound(
                roundInfo.appId,
                roundInfo.channelRoundId.orEmpty(),
                roundInfo.extendParams
            ), {
                onRoundReported(roundInfo.channelRoundId.orEmpty())
            }, { errorCode, _ ->
                // 错误码 -1、3 时保留缓存
                if (errorCode == -1) return@relationGameRound
                if (errorCode == 3) return@relationGameRound
                onRoundReported(roundInfo.channelRoundId.orEmpty())
            })
    }

    private fun onRoundReported(roundId: String) {
        RoundInfoCache.removeValue("${RoundInfoCache.KEY_CHANNEL_ROUND_ID}$roundId")
        SealManager.sealInfo?.gameParams?.innerGameConfig = ""
        logD("SealTracker", "上报局信息 channelRoundId:$roundId 上报成功")

        val pendingRoundIds = getPendingRoundIds()
        // A null key list does not count as empty, so the timer stops only for a non-null empty
        // list.
        if (pendingRoundIds?.isEmpty() == true) {
            logD("SealTracker", "上报局信息完成")
            cancelReportTask()
        }
    }

    fun clearTrackEvents(){
        trackEvents.clear()
    }

    fun startReportTask() {
        try {
            val pendingRoundIds = getPendingRoundIds()
            if (pendingRoundIds.isNullOrEmpty()) return
            logE("SealTracker", "待上报roundId:$pendingRoundIds")

            // Task and timer are created lazily, so a call while the timer runs reuses it and adds
            // no second schedule. The first run starts at once on the timer's own thread.
            if (reportTask == null) {
                reportTask = RoundInfoReportTask()
            }
            if (reportTimer == null) {
                reportTimer = Timer("roundInfoReport")
                reportTimer?.scheduleAtFixedRate(reportTask, 0, 3000)
            }
            logD("SealTracker", "reportRoundInfoTask.start")
        } catch (throwable: Throwable) {
            logE("SealTracker", "reportRoundInfoTask", throwable)
        }
    }

    private fun getPendingRoundIds(): List<String>? {
        // Returns full cache keys with the prefix, not bare round ids, and RoundInfoReportTask
        // reads values by these keys.
        return RoundInfoCache.getAllKeys()?.filter { key -> key.startsWith(RoundInfoCache.KEY_CHANNEL_ROUND_ID) }
    }

    class RoundInfoReportTask : TimerTask() {
        override fun run() {
            // Every pending round is sent on each tick, even one whose earlier request has not
            // called back yet, since removal happens only in the callbacks.
            SealTracker.getPendingRoundIds()?.forEach { key ->
                val cacheValue = RoundInfoCache.getValue(key)
                if (cacheValue == null) return@forEach
                try {
                    // If parsing fails, the error is logged and the entry stays cached for the
                    // next tick.
                    val roundInfo = Gson().fromJson<SealRoundInfo>(cacheValue, SealRoundInfo::class.java)
                    roundInfo?.let {
                        try {
                            SealTracker.sendRoundInfo(it)
                        } catch (e: Throwable) {
                            logE("SealTracker", "$key json解析失败", e)
                        }
                    }
                } catch (e: Throwable) {
                    logE("SealTracker", "$key 局信息获取失败", e)
                }
            }
        }
    }

    fun trackEvent(eventName: String, params: Map<String, Any?>) {
        logD("SealTracker", "埋点上报 eventName:$eventName,params:$params")
        TrackerFacade.INSTANCE.track(eventName, JSONObject(params))
    }
}
