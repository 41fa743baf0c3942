/*
 * Defines the one topic string that each push subscription type must expose.
 */
package com.zentezo.hy.common.push.topic.contract

interface CommonPushSubscribeTopicContract {
    val topic: String
}
