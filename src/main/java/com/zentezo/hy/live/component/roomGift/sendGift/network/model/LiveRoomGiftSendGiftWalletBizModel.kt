/*
 * Carries a coin balance taken from a protocol-buffer wallet message; the companion's from builds
 * it, and hasCoin reports whether any coin is present, with tracer enter and exit calls around
 * from and toString.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.network.model

import androidx.compose.runtime.internal.StabilityInferred
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

@StabilityInferred(parameters = 0)
class LiveRoomGiftSendGiftWalletBizModel {

    var coin: Int = 0

    /**
     * Both zero and negative balances count as having no coin.
     */
    fun hasCoin(): Boolean = coin > 0

    override fun toString(): String {
        MethodTracer.i(2446)
        return "LiveRoomGiftSendGiftWalletBizModel(coin=$coin)".also {
            MethodTracer.o(2446)
        }
    }

    companion object {
        const val TAG = "LiveRoomGiftSendGiftWalletBizModel"

        fun from(wallet: LZModelsPtlbuf.wallet?): LiveRoomGiftSendGiftWalletBizModel {
            MethodTracer.i(2445)
            val model = LiveRoomGiftSendGiftWalletBizModel()
            wallet?.let {
                // A null wallet skips this block, so coin keeps its default of 0.
                model.coin = if (it.hasCoin()) it.coin else 0
            }
            MethodTracer.o(2445)
            return model
        }
    }
}
