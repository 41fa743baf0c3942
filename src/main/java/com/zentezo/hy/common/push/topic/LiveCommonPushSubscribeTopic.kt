/*
 * Supplies the fixed, room-independent LIVE_COMMON push topic through the shared subscription
 * topic contract.
 */
package com.zentezo.hy.common.push.topic

import com.zentezo.hy.common.push.topic.contract.CommonPushSubscribeTopicContract

class LiveCommonPushSubscribeTopic : CommonPushSubscribeTopicContract {
    override val topic: String
        get() = "LIVE_COMMON"

    companion object
}
