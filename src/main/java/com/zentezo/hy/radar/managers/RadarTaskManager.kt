/*
 * Keeps a registry of tasks in a concurrent map keyed by task ID. start creates and registers a
 * task, then starts it and returns its ID. Pause, resume and push-update calls look the task up by
 * that ID, and remove takes it out of the map. Each successful add, pause, resume or remove is
 * reported to RadarLanvoTixManager. An unknown ID is only logged as an error, with no report and
 * no exception. Push updates are not reported.
 */
package com.zentezo.hy.radar.managers

import com.zentezo.hy.radar.enums.RadarStrategyModeType
import com.zentezo.hy.radar.protocol.RadarPollIRequestInfoProtocol
import com.zentezo.hy.radar.protocol.RadarPollingStrategyContextModelProtocol
import com.zentezo.hy.radar.protocol.RadarPushStrategyContextModelProtocol
import com.zentezo.hy.radar.protocol.RadarTaskManagerProtocol
import com.zentezo.hy.radar.tasks.RadarTask
import com.zentezo.hy.radar.utils.RadarLogUtil
import java.util.concurrent.ConcurrentHashMap

internal class RadarTaskManager : RadarTaskManagerProtocol {
    companion object {
        private val instance: RadarTaskManager by lazy {
            RadarTaskManager()
        }

        fun get() = instance
    }

    /**
     * Shared by all calls. The ID key comes from RadarTask itself. Removed tasks are no longer
     * reachable by any method here.
     */
    private val tasks = ConcurrentHashMap<String, RadarTask>()

    private fun createTask(
        bizSceneId: String, strategyMode: RadarStrategyModeType,
        requestCallback: (RadarPollIRequestInfoProtocol, (RadarPollingStrategyContextModelProtocol?) -> Unit) -> Unit
    ): RadarTask {
        // Storing the task under its own taskId means a task whose ID already exists replaces the
        // stored entry.
        val task = RadarTask(bizSceneId, strategyMode, requestCallback)
        tasks[task.taskId] = task
        RadarLogUtil.instance.info(
            "RadarTaskManager", "createTask",
            "taskID=${task.taskId}, strategyMode=${strategyMode}"
        )
        // The event is reported after registration but before start is called on the task.
        RadarLanvoTixManager.get().reportRadarAddTaskEvent(
            task.taskId, bizSceneId, strategyMode
        )
        return task
    }


    override fun pauseTask(taskID: String) {
        RadarLogUtil.instance.info(
            "RadarTaskManager", "pauseTask",
            "taskID=$taskID"
        )
        // apply returns the non-null task, so the run branch fires only when the lookup finds
        // nothing. The info log above runs even for unknown IDs.
        tasks[taskID]?.apply {
            pause()
            RadarLanvoTixManager.get().reportRadarPauseTaskEvent(
                taskId, bizSceneID, strategyMode
            )
        } ?: run {
            RadarLogUtil.instance.error(
                "RadarTaskManager", "pauseTask",
                "任务不存在，taskID=$taskID"
            )
        }
    }

    override fun removeTask(taskID: String) {
        // remove both detaches and returns the task in one step, so later calls with this ID take
        // the not-found branch. pause is then called on the detached instance.
        tasks.remove(taskID)?.apply {
            pause()
            RadarLogUtil.instance.info(
                "RadarTaskManager", "removeTask",
                "任务已移除，taskID=$taskID"
            )
            RadarLanvoTixManager.get().reportRadarRemoveTaskEvent(
                taskId, bizSceneID, strategyMode
            )
        } ?: run {
            RadarLogUtil.instance.error(
                "RadarTaskManager", "removeTask",
                "任务不存在，taskID=$taskID"
            )

        }
    }

    override fun resumeTask(taskID: String) {
        RadarLogUtil.instance.info(
            "RadarTaskManager", "resumeTask",
            "taskID=$taskID"
        )
        tasks[taskID]?.apply {
            resume()
            RadarLanvoTixManager.get().reportRadarResumeTaskEvent(
                taskId, bizSceneID, strategyMode
            )
        } ?: run {
            RadarLogUtil.instance.error(
                "RadarTaskManager", "resumeTask",
                "任务不存在，taskID=$taskID"
            )
        }
    }

    override fun start(
        bizSceneID: String, strategyMode: RadarStrategyModeType,
        requestCallback: (RadarPollIRequestInfoProtocol, (RadarPollingStrategyContextModelProtocol?) -> Unit) -> Unit
    ): String {
        RadarLogUtil.instance.info(
            "RadarTaskManager", "start",
            "strategyMode=${strategyMode}"
        )
        // Registering before start() means the task is already in the map when it starts. Only the
        // ID is handed back to the caller.
        return createTask(
            bizSceneID,
            strategyMode,
            requestCallback
        ).apply {
            start()
        }.taskId
    }

    override fun updatePushInfoData(taskID: String, model: RadarPushStrategyContextModelProtocol) {
        RadarLogUtil.instance.info(
            "RadarTaskManager", "updatePushInfoData",
            "model=${model}"
        )
        // Any result of updatePushStrategyContext is dropped by apply. The error log here omits
        // the task ID.
        tasks[taskID]?.apply { updatePushStrategyContext(model) } ?: run {
            RadarLogUtil.instance.error(
                "RadarTaskManager", "updatePushInfoData",
                "任务不存在"
            )
        }
    }
}
