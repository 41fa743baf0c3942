/*
 * Both fields default to null, so either may be omitted when constructing.
 */
package com.zentezo.hy.live.service.roomSing.bean

data class LiveFlutterWaitingSingData(
    val singingInfo: LiveFlutterWaitingSingInfo? = null,
    val waitingSingSongList: List<LiveFlutterWaitingSingInfo>? = null
)
