/*
 * Describes the outcome of a send as one of three results: success, failure with a code and
 * message, or lack of balance carrying wallet data.
 */
package app.gift.send

import com.zentezo.hy.live.component.roomGift.sendGift.network.model.LiveRoomGiftSendGiftWalletBizModel

/**
 * 送礼结果
 */
sealed class GiftResult {
    data class Success(
        val data: Any?,
        val canDoubleHit: Boolean,
        val isSpecialGift: Boolean,
        val doubleHitConfig: DoubleHitConfig?
    ) : GiftResult()

    data class Failure(val code: Int, val message: String, val throwable: Throwable? = null) :
        GiftResult()

    data class BalanceLack(val wallet: LiveRoomGiftSendGiftWalletBizModel) :
        GiftResult()

    /**
     * This is not a GiftResult subtype. It is carried only inside Success, where null means no
     * such configuration.
     */
    data class DoubleHitConfig(
        val base: Int,
        val step: Int,
        val max: Int,
        val productId: Long,
        val transactionId: Long
    )
}
