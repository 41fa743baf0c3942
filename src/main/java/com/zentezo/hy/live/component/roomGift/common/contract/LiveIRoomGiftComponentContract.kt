package com.zentezo.hy.live.component.roomGift.common.contract

import com.zentezo.hy.live.component.common.contract.LiveIRoomComponentContract

/**
 * 礼物的基础组件逻辑
 *
 */
interface LiveIRoomGiftComponentContract : LiveIRoomComponentContract {

}
