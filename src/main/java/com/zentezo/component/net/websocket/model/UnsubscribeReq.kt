/*
 * Unsubscribe request shaped like the subscribe one, differing only in the preset service value.
 */
package com.zentezo.component.net.websocket.model

data class UnsubscribeReq(
        var service: String = "unsubscribe",
        var type: String = "req",
        var seq: Long = 0L,
        var data: TopicData?
)
