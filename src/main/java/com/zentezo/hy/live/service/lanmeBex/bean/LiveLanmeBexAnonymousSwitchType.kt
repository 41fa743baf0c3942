package com.zentezo.hy.live.service.lanmeBex.bean

/**
 * Values for LiveLanmeBexAnonymousSwitchBean.type; zero means unset.
 */
object LiveLanmeBexAnonymousSwitchType{
    const val TYPE_UNKNOWN = 0
    const val TYPE_LIVE_ROOM_ANONYMOUS = 1
    const val TYPE_LIVE_USER_ANONYMOUS = 2
}
