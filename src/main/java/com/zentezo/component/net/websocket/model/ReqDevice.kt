package com.zentezo.component.net.websocket.model

import seq.SeqGenerator

/**
 * 设备注册请求
 */
internal data class ReqDevice(
    var service: String = "regDevice",
    var type: String = "req",
    var seq: Long = SeqGenerator.nextSeq(),
    var data: DeviceData?
)
