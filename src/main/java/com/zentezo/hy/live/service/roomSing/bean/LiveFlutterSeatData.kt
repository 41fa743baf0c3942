/*
 * Immutable wrapper around a list of seat entries; equality compares the lists.
 */
package com.zentezo.hy.live.service.roomSing.bean

data class LiveFlutterSeatData(
    val seatInfo: List<LiveFlutterSeatInfo>
)
