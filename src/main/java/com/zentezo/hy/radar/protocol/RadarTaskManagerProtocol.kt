/*
 * Task lifecycle contract keyed by task ID: start returns the ID that pauseTask, resumeTask,
 * removeTask and updatePushInfoData then take. RadarTaskManager implements it.
 */
package com.zentezo.hy.radar.protocol

import androidx.annotation.Keep
import com.zentezo.hy.radar.enums.RadarStrategyModeType

@Keep
interface RadarTaskManagerProtocol {

    fun pauseTask(taskID: String)

    fun removeTask(taskID: String)

    fun resumeTask(taskID: String)

    fun start(
        bizSceneID: String, strategyMode: RadarStrategyModeType,
        requestCallback: (RadarPollIRequestInfoProtocol, (RadarPollingStrategyContextModelProtocol?) -> Unit) -> Unit
    ): String

    fun updatePushInfoData(taskID: String, model: RadarPushStrategyContextModelProtocol)

}
