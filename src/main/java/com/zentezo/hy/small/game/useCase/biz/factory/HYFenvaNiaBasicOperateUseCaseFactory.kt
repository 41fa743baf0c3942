/*
 * Maps an integer game type to the matching use-case subclass and binds each one to the caller's
 * coroutine scope. A single lazily built factory instance is reached through get(), and
 * createUseCase simply forwards to createUseCaseByType. Every call builds a new use case, and
 * nothing is cached.
 */
package com.zentezo.hy.small.game.useCase.biz.factory

import com.zentezo.hy.small.game.useCase.biz.HYFenvaNiaBasicOperateAmerican8BallUseCase
import com.zentezo.hy.small.game.useCase.biz.HYFenvaNiaBasicOperateBumpAroundUseCase
import com.zentezo.hy.small.game.useCase.biz.HYFenvaNiaBasicOperateFindFaultUseCase
import com.zentezo.hy.small.game.useCase.biz.HYFenvaNiaBasicOperateHappyEliminateUseCase
import com.zentezo.hy.small.game.useCase.biz.HYFenvaNiaBasicOperateWhoIsSpyUseCase
import com.zentezo.hy.small.game.useCase.biz.HYFenvaNiaBasicOperateYouDrawingIGuessUseCase
import com.zentezo.hy.small.game.useCase.biz.HYFenvaNiaCommonOperateUseCase
import com.zentezo.hy.small.game.useCase.biz.base.HYFenvaNiaBasicOperateBaseUseCase
import kotlinx.coroutines.CoroutineScope

/**
 * 创建业务
 */
class HYFenvaNiaBasicOperateUseCaseFactory {

    companion object {
        /**
         * Created on first access through get(). lazy uses its default synchronized mode, so
         * concurrent first calls still see one instance.
         */
        private val instance: HYFenvaNiaBasicOperateUseCaseFactory by lazy { HYFenvaNiaBasicOperateUseCaseFactory() }

        fun get(): HYFenvaNiaBasicOperateUseCaseFactory = instance
    }

    fun createUseCase(type: Int, viewModelScope: CoroutineScope): HYFenvaNiaBasicOperateBaseUseCase =
        createUseCaseByType(type, viewModelScope)

    fun createUseCaseByType(
        type: Int,
        viewModelScope: CoroutineScope
    ): HYFenvaNiaBasicOperateBaseUseCase {
        // Types 1 to 6 select a specific game. Any other value, for example 0 or 7, falls back to
        // HYFenvaNiaCommonOperateUseCase, so an unknown type never throws.
        return when (type) {
            1 -> {
                HYFenvaNiaBasicOperateYouDrawingIGuessUseCase(viewModelScope)
            }
            2 -> {
                HYFenvaNiaBasicOperateWhoIsSpyUseCase(viewModelScope)
            }
            3 -> {
                HYFenvaNiaBasicOperateHappyEliminateUseCase(viewModelScope)
            }
            4 -> {
                HYFenvaNiaBasicOperateAmerican8BallUseCase(viewModelScope)
            }
            5 -> {
                HYFenvaNiaBasicOperateFindFaultUseCase(viewModelScope)
            }
            6 -> {
                HYFenvaNiaBasicOperateBumpAroundUseCase(viewModelScope)
            }
            else -> HYFenvaNiaCommonOperateUseCase(viewModelScope)
        }
    }
}
