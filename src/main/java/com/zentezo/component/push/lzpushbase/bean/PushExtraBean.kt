package com.zentezo.component.push.lzpushbase.bean

/**
 * What a push notification's intent carried: the action, the group, the channel it came through,
 * the message type, and the channel's registration and raw object where they are known.
 */
class PushExtraBean {
    var actionString: String? = null
    var groupId: String? = null
    var channel: Int = -1
    var messageType: Int = -1
    var pushBean: PushBean? = null
    var obj: Any? = null

    override fun toString(): String =
        "PushExtraBean(channel=$channel, messageType=$messageType, groupId=$groupId, actionString=$actionString, pushBean=$pushBean, obj=$obj)"
}
