package com.zentezo.hy.live.service.roomChat.bean

/**
 * 尾灯信息
 */
data class LiveTailLampEffectBean(
    var id: Long,//尾灯id
    var url: String?//尾灯资源地址
)
