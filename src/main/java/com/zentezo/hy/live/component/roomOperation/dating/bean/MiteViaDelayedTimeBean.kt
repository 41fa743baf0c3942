package com.zentezo.hy.live.component.roomOperation.dating.bean

/**
 * 相亲延时可选的一项时长；selected 为当前选中项
 */
data class MiteViaDelayedTimeBean(
    val time: Int,
    var selected: Boolean
)
