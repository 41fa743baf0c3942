/*
 * Immutable seat entry; only seat is required, while userId and portrait may be null.
 */
package com.zentezo.hy.live.service.roomSing.bean

data class LiveFlutterSeatInfo(
    val seat: Int,
    val userId: Long?,
    val portrait: String?,
)
