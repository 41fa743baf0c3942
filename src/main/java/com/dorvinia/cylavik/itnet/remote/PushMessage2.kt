package com.dorvinia.cylavik.itnet.remote

/**
 * 一条 op 推送：序号、命令号（op）与去掉头部的消息体
 */
class PushMessage2(val seq: Int, val cmdId: Int, val buffer: ByteArray?) {
    override fun toString(): String = "PushMessage2(seq=$seq, cmdId=$cmdId, size=${buffer?.size})"
}
