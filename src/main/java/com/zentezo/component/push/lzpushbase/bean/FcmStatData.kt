package com.zentezo.component.push.lzpushbase.bean

/**
 * The FCM message's delivery data, as reported with a received push: its time to live (s), type,
 * id, collapse key, priority, whether FCM lowered that priority, when it was sent and how long it
 * took to arrive (ms). Null where the message did not carry it.
 */
data class FcmStatData(
    val ttl: Int? = null,
    val channelMessageType: String? = null,
    val channelMessageId: String? = null,
    val collapseKey: String? = null,
    val priority: Int? = null,
    val deprioritized: Boolean? = null,
    val sentTime: Long? = null,
    val delay: Long? = null
)
