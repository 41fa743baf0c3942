/*
 * Who-is-spy game use case, built by the factory for type 2. It uses a 1.0 aspect ratio, discards
 * incoming game messages and inherits the rest from the base class.
 */
package com.zentezo.hy.small.game.useCase.biz

import com.zentezo.hy.small.game.useCase.biz.base.HYFenvaNiaBasicOperateBaseUseCase
import kotlinx.coroutines.CoroutineScope

/**谁是卧底
 *
 */
class HYFenvaNiaBasicOperateWhoIsSpyUseCase(viewModelScope: CoroutineScope) :
    HYFenvaNiaBasicOperateBaseUseCase(viewModelScope) {

    override val aspectRatio: Float
        get() = 1f

    override fun onGameMessageReceived(message: String?, receiver: ((String) -> Unit)?) {

    }

    companion object
}
