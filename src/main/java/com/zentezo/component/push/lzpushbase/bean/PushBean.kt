package com.zentezo.component.push.lzpushbase.bean

/**
 * A push channel's registration: the channel (pushType) and the token it issued.
 */
class PushBean {
    var token: String? = null
    var pushType: Int = -1

    override fun toString(): String = "PushBean(pushType=$pushType, token=$token)"
}
