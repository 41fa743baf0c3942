/*
 * Find-fault game use case, built by the factory for type 5. It only sets its own aspect ratio and
 * drops game messages, inheriting everything else from the base class.
 */
package com.zentezo.hy.small.game.useCase.biz

import com.zentezo.hy.small.game.useCase.biz.base.HYFenvaNiaBasicOperateBaseUseCase
import kotlinx.coroutines.CoroutineScope

class HYFenvaNiaBasicOperateFindFaultUseCase(viewModelScope: CoroutineScope) :
    HYFenvaNiaBasicOperateBaseUseCase(viewModelScope) {

    override val aspectRatio: Float
        get() = 1.2037037037037037f

    override fun onGameMessageReceived(message: String?, receiver: ((String) -> Unit)?) {

    }


    companion object
}
