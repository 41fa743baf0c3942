/*
 * Serves one process-wide instance that gives out a single treasure-unpack effect contract. The
 * contract is built on the first request through a lazy delegate and reused on every later call.
 */
package com.zentezo.hy.live.component.roomGift.effect.manager

import com.zentezo.hy.live.component.roomGift.effect.contract.LiveITreasureUnpackEffectContract
import com.zentezo.hy.live.component.roomGift.effect.impl.LiveTreasureUnpackEffectContractImpl

class LiveBigEffectManager {

    private val iTreasureUnpackEffectContractLazy = lazy {
        LiveTreasureUnpackEffectContractImpl()
    }


    fun getITreasureUnpackEffectContract(): LiveITreasureUnpackEffectContract {
        return iTreasureUnpackEffectContractLazy.value
    }


    companion object {

        @JvmStatic
        val instance: LiveBigEffectManager by lazy { LiveBigEffectManager() }
    }
}
