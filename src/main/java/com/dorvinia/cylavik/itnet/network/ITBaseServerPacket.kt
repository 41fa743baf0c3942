/*
 * Base for server push packets; subclasses compute a packet's length from raw bytes.
 */
package com.dorvinia.cylavik.itnet.network

import androidx.annotation.Keep

abstract class ITBaseServerPacket {

    /**
     * 解析当前推送包的长度
     * @param data
     */
    abstract fun parseLength(data: ByteArray?): Int

    @Keep
    companion object
}
