/*
 * Sends radar task lifecycle and polling tracking events through RDSAgent.postEvent, using one
 * lazily created shared instance reached through get(). Each report method follows the same path:
 * it writes a debug log of its arguments, builds a JSONObject from those arguments, and posts it
 * as a string under a fixed event name. The strategy mode is sent as its integer value. Failures
 * while building or posting the JSON are caught by runCatching and dropped, but the debug log call
 * runs outside that guard.
 */
package com.zentezo.hy.radar.managers

import com.zentezo.hy.radar.enums.RadarStrategyModeType
import com.zentezo.hy.radar.utils.RadarLogUtil
import com.dorvinia.cylavik.rds.RDSAgent
import org.json.JSONObject

/**
 * radar埋点管理类
 */
class RadarLanvoTixManager {

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to get() still create
         * only one manager.
         */
        private val instanceLazy = lazy { RadarLanvoTixManager() }

        /**
         * Reading this delegated property triggers the lazy creation the first time; later reads
         * return the same object.
         */
        private val instance by this.instanceLazy

        fun get(): RadarLanvoTixManager {
            return this.instance
        }

    }

    /**
     * 添加任务上报
     *
     * @param taskID 任务ID
     * @param bizSceneID 业务场景ID
     * @param strategyMode 策略模式
     */
    fun reportRadarAddTaskEvent(taskID: String, bizSceneID: String, strategyMode: RadarStrategyModeType) {
        RadarLogUtil.instance.debug("RadarLanvoTixManager", "reportRadarAddTaskEvent", "taskID=$taskID, bizSceneID=$bizSceneID, strategyMode=${strategyMode}")
        // The Result from runCatching is discarded, so a JSON or post failure is silently ignored
        // and the caller continues normally.
        runCatching {
            val json = JSONObject()
            json.put("taskID", taskID)
            json.put("bizSceneID", bizSceneID)
            // The enum's Int is sent, not its name: DATA_VERSION becomes 1 and UNKNOWN becomes 0.
            json.put("strategyMode", strategyMode.value)

            // The posted payload looks like {"taskID":"t1","bizSceneID":"s1","strategyMode":1}.
            RDSAgent.postEvent("EVENT_RADAR_ADDTASK", json.toString())
        }
    }

    /**
     * 暂停任务上报
     *
     * @param taskID 任务ID
     * @param bizSceneID 业务场景ID
     * @param strategyMode 策略模式
     */
    fun reportRadarPauseTaskEvent(taskID: String, bizSceneID: String, strategyMode: RadarStrategyModeType) {
        RadarLogUtil.instance.debug("RadarLanvoTixManager", "reportRadarPauseTaskEvent", "taskID=$taskID, bizSceneID=$bizSceneID, strategyMode=${strategyMode}")
        // Pause, resume and remove build the same three-field payload as the add report; only the
        // event name differs.
        runCatching {
            val json = JSONObject()
            json.put("taskID", taskID)
            json.put("bizSceneID", bizSceneID)
            json.put("strategyMode", strategyMode.value)

            RDSAgent.postEvent("EVENT_RADAR_PAUSETASK", json.toString())
        }
    }

    /**
     * 恢复任务上报
     *
     * @param taskID 任务ID
     * @param bizSceneID 业务场景ID
     * @param strategyMode 策略模式
     */
    fun reportRadarResumeTaskEvent(taskID: String, bizSceneID: String, strategyMode: RadarStrategyModeType) {
        RadarLogUtil.instance.debug("RadarLanvoTixManager", "reportRadarResumeTaskEvent", "taskID=$taskID, bizSceneID=$bizSceneID, strategyMode=${strategyMode}")
        runCatching {
            val json = JSONObject()
            json.put("taskID", taskID)
            json.put("bizSceneID", bizSceneID)
            json.put("strategyMode", strategyMode.value)

            RDSAgent.postEvent("EVENT_RADAR_RESUMETASK", json.toString())
        }
    }

    /**
     * 移除任务上报
     *
     * @param taskID 任务ID
     * @param bizSceneID 业务场景ID
     * @param strategyMode 策略模式
     */
    fun reportRadarRemoveTaskEvent(taskID: String, bizSceneID: String, strategyMode: RadarStrategyModeType) {
        RadarLogUtil.instance.debug("RadarLanvoTixManager", "reportRadarRemoveTaskEvent", "taskID=$taskID, bizSceneID=$bizSceneID, strategyMode=${strategyMode}")
        runCatching {
            val json = JSONObject()
            json.put("taskID", taskID)
            json.put("bizSceneID", bizSceneID)
            json.put("strategyMode", strategyMode.value)

            RDSAgent.postEvent("EVENT_RADAR_REMOVETASK", json.toString())
        }
    }

    /**
     * 接收推送结果上报
     *
     * @param taskID 任务ID
     * @param bizSceneID 业务场景ID
     * @param strategyMode 策略模式
     * @param versionValue 版本值
     * @param currentPollingVersionValue 当前轮询版本值
     * @param isValid 是否有效
     * @param traceID 跟踪ID
     */
    fun reportRadarReceivePushEvent(
        taskID: String,
        bizSceneID: String,
        strategyMode: RadarStrategyModeType,
        versionValue: String,
        currentPollingVersionValue: String,
        isValid: Boolean,
        traceID: String,
    ) {
        // The log text labels currentPollingVersionValue as localPollVersionValue, while the JSON
        // key below keeps the name currentPollingVersionValue.
        RadarLogUtil.instance.debug(
            "RadarLanvoTixManager",
            "reportRadarReceivePushEvent",
            "taskID=$taskID, bizSceneID=$bizSceneID, strategyMode=${strategyMode}, versionValue=$versionValue, localPollVersionValue=$currentPollingVersionValue, isValid=$isValid, traceID=$traceID"
        )
        runCatching {
            val json = JSONObject()
            json.put("taskID", taskID)
            json.put("bizSceneID", bizSceneID)
            json.put("strategyMode", strategyMode.value)
            json.put("versionValue", versionValue)
            json.put("currentPollingVersionValue", currentPollingVersionValue)
            // isValid goes in as a JSON boolean, not a string.
            json.put("isValid", isValid)
            // traceID ties this push report to the request and response reports that carry the
            // same ID.
            json.put("traceID", traceID)

            RDSAgent.postEvent("EVENT_RADAR_RECIEVEPUSH", json.toString())
        }
    }

    /**
     * 请求 radar 埋点
     *
     * @param taskID 任务ID
     * @param bizSceneID 业务场景ID
     * @param strategyMode 策略模式
     * @param currentPollingVersionValue 本地轮询值
     * @param currentInterval 当前轮询间隔时间
     * @param traceID 跟踪ID
     * @param triggerType 触发条件，1=正常轮询，2=Push服务端要求轮询
     */
    fun reportRadarRequestEvent(
        taskID: String,
        bizSceneID: String,
        strategyMode: RadarStrategyModeType,
        currentPollingVersionValue: String,
        currentInterval: Int,
        traceID: String,
        triggerType: Int
    ) {
        RadarLogUtil.instance.debug(
            "RadarLanvoTixManager",
            "reportRadarRequestEvent",
            "taskID=$taskID, bizSceneID=$bizSceneID, strategyMode=${strategyMode}, localPollVersionValue=$currentPollingVersionValue, currentInterval=${currentInterval}, traceID=$traceID, triggerType=$triggerType"
        )
        // Same guarded build-and-post pattern as the lifecycle reports, with polling fields added.
        runCatching {
            val json = JSONObject()
            json.put("taskID", taskID)
            json.put("bizSceneID", bizSceneID)
            json.put("strategyMode", strategyMode.value)
            // This event uses the key currentPollVersionValue. The receive-push and response
            // events use currentPollingVersionValue for the same argument.
            json.put("currentPollVersionValue", currentPollingVersionValue)
            json.put("traceID", traceID)
            // currentInterval is stored as a JSON number, with no unit conversion.
            json.put("currentInterval", currentInterval)
            // triggerType is a raw Int, passed through unchecked. The values 1 and 2 line up with
            // RadarTriggerType.POLL.value and RadarTriggerType.PUSH.value.
            json.put("triggerType", triggerType)

            RDSAgent.postEvent("EVENT_RADAR_REQUEST", json.toString())
        }
    }

    /**
     * 响应结果 radar 埋点
     *
     * @param code 接口返回status码
     * @param taskID 任务ID
     * @param bizSceneID 业务场景ID
     * @param strategyMode 策略模式
     * @param versionValue 版本值
     * @param currentPollingVersionValue 本地轮询值
     * @param traceID 跟踪ID
     * @param triggerType 触发条件，1=正常轮询，2=Push服务端要求轮询
     * @param nextInterval 下次轮询间隔
     */
    fun reportRadarResponseResultEvent(
        code: Int,
        taskID: String,
        bizSceneID: String,
        strategyMode: RadarStrategyModeType,
        versionValue: String,
        currentPollingVersionValue: String,
        traceID: String,
        nextInterval: Int,
        triggerType: Int,
    ) {
        RadarLogUtil.instance.debug(
            "RadarLanvoTixManager",
            "reportRadarResponseResultEvent",
            "code=$code, taskID=$taskID, bizSceneID=$bizSceneID, strategyMode=${strategyMode}, versionValue=$versionValue, localPollVersionValue=$currentPollingVersionValue, nextInterval=${nextInterval}, traceID=$traceID, triggerType=$triggerType"
        )
        runCatching {
            val json = JSONObject()
            // The status code is added first. This event carries nextInterval where the request
            // event carries currentInterval.
            json.put("code", code)
            json.put("taskID", taskID)
            json.put("bizSceneID", bizSceneID)
            json.put("strategyMode", strategyMode.value)
            json.put("versionValue", versionValue)
            json.put("currentPollingVersionValue", currentPollingVersionValue)
            json.put("traceID", traceID)
            // nextInterval is recorded exactly as the caller passes it; nothing here checks it
            // against the current interval.
            json.put("nextInterval", nextInterval)
            json.put("triggerType", triggerType)

            // Posted only if every put above succeeds; a failure partway through means nothing is
            // sent for this response.
            RDSAgent.postEvent("EVENT_RADAR_RESPONSE_RESULT", json.toString())
        }

    }
}
