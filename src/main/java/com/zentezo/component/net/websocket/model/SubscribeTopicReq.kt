/*
 * Subscribe request with preset service and type strings; data has no default, so callers must
 * pass it.
 */
package com.zentezo.component.net.websocket.model

data class SubscribeTopicReq(var service: String = "subscribe",
                             var type: String = "req",
                             var seq: Long = 0L,
                             var data: TopicData?)
