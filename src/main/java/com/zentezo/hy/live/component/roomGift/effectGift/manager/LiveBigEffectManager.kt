/*
 * Lazily created singleton that holds the treasure-unpack effect contract. The
 * LiveTreasureUnpackEffectContractProvider is built only when iTreasureUnpackEffectContract is
 * first read, and every later read returns that same instance.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.manager

import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveITreasureUnpackEffectContract
import com.zentezo.hy.live.component.roomGift.effectGift.provider.LiveTreasureUnpackEffectContractProvider

class LiveBigEffectManager {
    companion object {
        private val instanceLazy = lazy { LiveBigEffectManager() }

        private fun getInstance(): LiveBigEffectManager {
            return instanceLazy.value
        }

        @JvmStatic
        fun get(): LiveBigEffectManager {
            return getInstance()
        }
    }

    val treasureUnpackEffectContractLazy =
        lazy { LiveTreasureUnpackEffectContractProvider() }

    val iTreasureUnpackEffectContract: LiveITreasureUnpackEffectContract get() = treasureUnpackEffectContractLazy.value
}
