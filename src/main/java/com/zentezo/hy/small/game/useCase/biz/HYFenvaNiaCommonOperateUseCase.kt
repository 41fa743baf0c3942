/*
 * Fallback use case that the factory returns for any unknown type. It only sets a 1.45 aspect
 * ratio and keeps the base message handling.
 */
package com.zentezo.hy.small.game.useCase.biz

import com.zentezo.hy.small.game.useCase.biz.base.HYFenvaNiaBasicOperateBaseUseCase
import kotlinx.coroutines.CoroutineScope

/**通用处理
 *
 */
class HYFenvaNiaCommonOperateUseCase(viewModelScope: CoroutineScope) :
    HYFenvaNiaBasicOperateBaseUseCase(viewModelScope) {

    override val aspectRatio: Float
        get() = 1.45f

    companion object
}
