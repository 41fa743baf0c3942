package com.zentezo.hy.live.service.roomDating.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat

/**
 * @Description：曝光卡或者大小喇叭麦位选择布局回显
 */
class MiteViaChoiceFunSeat(
    val liveFunSeat: LiveFunSeat,
    var isPreChoice: Boolean,
    var isChoice: Boolean = false
) : ItemBean
