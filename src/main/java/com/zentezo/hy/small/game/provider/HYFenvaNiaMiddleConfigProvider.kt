/*
 * Exposes game config loading and the registration of config and operate providers, each keyed by
 * an integer type, and delegates all three to HYFenvaNiaInnerConfigManager.get(). Each method
 * pairs MethodTracer.i and MethodTracer.o with its own id.
 */
package com.zentezo.hy.small.game.provider

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.small.game.contract.HYFenvaNiaMiddleConfigContract
import com.zentezo.hy.small.game.manager.HYFenvaNiaInnerConfigManager
import com.zentezo.hy.small.game.network.model.HYFenvaNiaConfigBizModel
import com.zentezo.hy.small.game.service.contract.HYFenvaNiaConfigContract
import com.zentezo.hy.small.game.service.contract.HYFenvaNiaOperateContract
import com.zentezo.seal.network.SealHeader

/**
 * This provider keeps no state. Each call forwards to the shared HYFenvaNiaInnerConfigManager
 * instance, passing the integer type through unchanged.
 */
class HYFenvaNiaMiddleConfigProvider : HYFenvaNiaMiddleConfigContract {

    /**
     * gameId and channel must be non-null here. callback may be null and is passed on as it is.
     */
    override fun loadGameConfig(type: Int, gameId: String, channel: String, callback: ((List<HYFenvaNiaConfigBizModel>) -> Unit)?) {
        MethodTracer.i(39897)
        HYFenvaNiaInnerConfigManager.get().loadGameConfig(type, gameId, channel, callback)
        MethodTracer.o(39897)
    }

    override fun registerGameConfigProvider(type: Int, provider: HYFenvaNiaConfigContract) {
        MethodTracer.i(39899)
        HYFenvaNiaInnerConfigManager.get().registerConfigContract(type, provider)
        MethodTracer.o(39899)
    }

    /**
     * Operate providers are registered through registerOperateContract, a different manager method
     * from the one used for config providers, although both take the same kind of type key.
     */
    override fun registerGameOperateProvider(type: Int, provider: HYFenvaNiaOperateContract) {
        MethodTracer.i(39898)
        HYFenvaNiaInnerConfigManager.get().registerOperateContract(type, provider)
        MethodTracer.o(39898)
    }

    override fun setHeaderProvider(contract: SealHeader) {
        MethodTracer.i(39900)
        MethodTracer.o(39900)
    }

    companion object
}
