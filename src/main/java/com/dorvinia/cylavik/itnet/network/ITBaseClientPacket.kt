package com.dorvinia.cylavik.itnet.network

import androidx.annotation.Keep

abstract class ITBaseClientPacket {

    /**
     * 请求包体的字节，交给长连接发送
     */
    abstract fun toBytes(): ByteArray

    @Keep
    companion object
}
