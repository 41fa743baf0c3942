package com.zentezo.hy.live.component.roomGift

import androidx.annotation.Keep
import com.zentezo.hy.live.component.common.base.BaseStability
import com.zentezo.hy.live.component.roomGift.common.contract.LiveIRoomGiftComponentContract

/**
 * 这是一个礼物模块
 */
@Keep
class LiveRoomGiftComponent : BaseStability(), LiveIRoomGiftComponentContract {
}
