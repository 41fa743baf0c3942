/*
 * Supplies the constant GLOBAL_ROMA_TOPIC push topic through the shared subscription topic
 * contract.
 */
package com.zentezo.hy.common.push.topic.global

import com.zentezo.hy.common.push.topic.contract.CommonPushSubscribeTopicContract

class GlobalPushSubscribeTopic : CommonPushSubscribeTopicContract {
    override val topic: String
        get() = "GLOBAL_ROMA_TOPIC"

    companion object
}
