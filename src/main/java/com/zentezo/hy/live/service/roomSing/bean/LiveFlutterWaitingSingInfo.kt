/*
 * Immutable id and songName pair; data class equality compares both values.
 */
package com.zentezo.hy.live.service.roomSing.bean

data class LiveFlutterWaitingSingInfo(
    val id: Long,
    val songName: String
)
