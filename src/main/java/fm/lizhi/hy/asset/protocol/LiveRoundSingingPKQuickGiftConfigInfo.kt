/*
 * Holds the default gift and its unit price for quick tipping in the PK stage.
 */
package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

data class LiveRoundSingingPKQuickGiftConfigInfo(
    /**
    快速打赏的单个礼物支付价格（单价）
     */
    @JvmField var giftPrice: Long?,
    /**
    默认打赏的礼物ID
     */
    @JvmField var productID: Long?
) : Struct
