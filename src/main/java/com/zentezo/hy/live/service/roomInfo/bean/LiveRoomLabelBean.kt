/*
 * Room label shown as a multi-adapter item; id, text and icon describe it, and selected tracks the
 * user's pick.
 */
package com.zentezo.hy.live.service.roomInfo.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

/**
 *
 * desc   : 直播间标签数据结构
 */
class LiveRoomLabelBean: ItemBean {
    var id: Long = 0
    var label: String? = null
    var iconUrl: String? = null

    /**
     * 是否已被选中
     */
    var selected: Boolean = false
}
