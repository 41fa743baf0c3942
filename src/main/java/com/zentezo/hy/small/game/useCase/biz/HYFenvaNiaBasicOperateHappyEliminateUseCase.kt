/*
 * Happy-eliminate game use case, created by the factory for type 3. It sets its own aspect ratio,
 * drops every game message and inherits the rest from the base class.
 */
package com.zentezo.hy.small.game.useCase.biz

import com.zentezo.hy.small.game.useCase.biz.base.HYFenvaNiaBasicOperateBaseUseCase
import kotlinx.coroutines.CoroutineScope

/**消消乐
 *
 */
class HYFenvaNiaBasicOperateHappyEliminateUseCase(viewModelScope: CoroutineScope) :
    HYFenvaNiaBasicOperateBaseUseCase(viewModelScope) {

    override val aspectRatio: Float
        get() = 1.1111111111111112f


    override fun onGameMessageReceived(message: String?, receiver: ((String) -> Unit)?) {

    }

    companion object
}
