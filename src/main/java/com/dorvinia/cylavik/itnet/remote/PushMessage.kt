package com.dorvinia.cylavik.itnet.remote

/**
 * PushMessage数据类
 */
data class PushMessage(
    val taskId: Int,
    val cmdId: Int,
    val buffer: ByteArray?
)
