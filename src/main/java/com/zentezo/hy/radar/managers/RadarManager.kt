/*
 * Public entry point that forwards every call unchanged to the RadarTaskManager singleton, so code
 * outside the module can reach the internal task registry. start returns a task ID, and that ID is
 * what pauseTask, resumeTask, removeTask and updatePushInfoData take. No state is kept here.
 */
package com.zentezo.hy.radar.managers

import com.zentezo.hy.radar.enums.RadarStrategyModeType
import com.zentezo.hy.radar.protocol.RadarPollIRequestInfoProtocol
import com.zentezo.hy.radar.protocol.RadarPollingStrategyContextModelProtocol
import com.zentezo.hy.radar.protocol.RadarPushStrategyContextModelProtocol

class RadarManager {

    fun pauseTask(taskID: String) {
        RadarTaskManager.get().pauseTask(taskID)
    }

    fun removeTask(taskID: String) {
        RadarTaskManager.get().removeTask(taskID)
    }

    fun resumeTask(taskID: String) {
        RadarTaskManager.get().resumeTask(taskID)
    }

    /**
     * requestCallback is given the request info plus a completion that takes a polling context or
     * null.
     */
    fun start(
        bizSceneID: String,
        strategyMode: RadarStrategyModeType,
        requestCallback: (RadarPollIRequestInfoProtocol, (RadarPollingStrategyContextModelProtocol?) -> Unit) -> Unit
    ): String {
        return RadarTaskManager.get().start(
            bizSceneID, strategyMode, requestCallback
        )
    }

    fun updatePushInfoData(taskID: String, model: RadarPushStrategyContextModelProtocol) {
        RadarTaskManager.get().updatePushInfoData(taskID, model)
    }

    companion object {
        val instance: RadarManager by lazy {
            RadarManager()
        }

        fun get() = instance
    }
}
