package com.zentezo.component.net.websocket

import com.zentezo.component.net.websocket.impl.SocketPool
import com.zentezo.component.net.websocket.impl.TopicCallback
import com.zentezo.component.net.websocket.impl.TopicStatus
import com.zentezo.component.net.websocket.model.TopicInfo
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.socket.network.receiver.NetStatusManager
import com.dorvinia.socket.network.util.CommErrorCode
import com.dorvinia.socket.network.util.CommErrorMsg
import com.dorvinia.socket.network.util.RDStatUtils

/**
 * @Description 立即订阅单个topic
 */
internal fun subscribeTopicNow(topic: String, appId: String) {
    MethodTracer.enter(9247)
    val topicInfo = TopicInfo(topic, TopicCallback())
    val topicsInfoList = WSPushManager.topicsInfo
    // A repeated call with the same topic appends a second TopicInfo; nothing here removes
    // duplicates.
    if (topicsInfoList[appId] == null) {
        topicsInfoList[appId] = mutableListOf(topicInfo)
    } else {
        topicsInfoList[appId]?.add(topicInfo)
    }
    // When offline, the status and the stat report go out, but no connection is looked up.
    if (!NetStatusManager.isNetAvailable()) {
        WSPushManager.topicStatusNotify(
            appId,
            mutableListOf(topic),
            TopicStatus.PROCESSING,
            CommErrorCode.PUSH_CODE_CONN_UNAVAILABLE,
            CommErrorMsg.PUSH_MSG_CONN_UNAVAILABLE
        )
        RDStatUtils.postSubscribeTopic(
            appId,
            topic,
            CommErrorCode.ERROR_CODE_NETWORK_UNAVAILABLE,
            CommErrorCode.ERROR_CODE_NETWORK_UNAVAILABLE,
            CommErrorMsg.ERROR_MSG_NETWORK_UNAVAILABLE
        )
        MethodTracer.exit(9247)
        return
    }
    val bestConnection = SocketPool.getBestConnection(appId)
    // Only connStatus 2 counts as usable here; a null connection or any other status takes the
    // else branch.
    if (bestConnection != null && bestConnection.connStatus == 2) {
        WSPushManager.topicStatusNotify(appId, mutableListOf(topic), TopicStatus.PROCESSING, 0, null)
        // Only the new TopicInfo is sent, not the whole list stored for the appId.
        bestConnection.subscribeTopic(appId, mutableListOf(topicInfo))
    } else {
        WSPushManager.topicStatusNotify(
            appId,
            mutableListOf(topic),
            TopicStatus.PROCESSING,
            CommErrorCode.PUSH_CODE_CONN_UNAVAILABLE,
            CommErrorMsg.PUSH_MSG_CONN_UNAVAILABLE
        )
        RDStatUtils.postSubscribeTopic(
            appId,
            topic,
            CommErrorCode.PUSH_CODE_CONN_UNAVAILABLE,
            CommErrorCode.PUSH_CODE_CONN_UNAVAILABLE,
            CommErrorMsg.PUSH_MSG_CONN_UNAVAILABLE
        )
    }
    MethodTracer.exit(9247)
}
