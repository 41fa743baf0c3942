/*
 * Sets up the bump-around game with a 1.4 aspect ratio, turns room messages into settlement beans
 * and ignores game messages.
 */
package com.zentezo.hy.small.game.useCase.biz

import com.zentezo.hy.small.game.bean.HyFenvaNiaSettleInfoBean
import com.zentezo.hy.small.game.useCase.biz.base.HYFenvaNiaBasicOperateBaseUseCase
import kotlinx.coroutines.CoroutineScope

/**
 * 追尾
 */
class HYFenvaNiaBasicOperateBumpAroundUseCase
constructor(viewModelScope: CoroutineScope) :
    HYFenvaNiaBasicOperateBaseUseCase(viewModelScope) {

    override fun onGameMessageReceived(message: String?, receiver: ((String) -> Unit)?) {

    }

    // The raw message, possibly null, goes straight to HyFenvaNiaSettleInfoBean.from, and the
    // result, which may be null, is handed to the receiver.
    override fun onRoomMessage(message: String?, receiver: ((HyFenvaNiaSettleInfoBean?) -> Unit)?) {
        receiver?.invoke(HyFenvaNiaSettleInfoBean.from(message))
    }

    override val aspectRatio: Float
        get() = 1.4f


    companion object
}
