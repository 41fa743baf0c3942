/*
 * Describes the gift offered for tipping a judge and the prompt shown to guide sending it.
 */
package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * Every field is nullable, and the price and product ID are Long values.
 */
data class LiveRoundSingingPKJudgeConfigInfo(
    /**
    给评委打赏礼物价（单价）
     */
    @JvmField var giftPrice: Long?,
    /**
    给评委打赏礼物名称
     */
    @JvmField var giftName: String?,
    /**
    给评委打赏礼物icon
     */
    @JvmField var giftIcon: String?,
    /**
    礼物ID
     */
    @JvmField var productID: Long?,
    /**
    送礼提示
     */
    @JvmField var guideTips: String?,
    /**
    送礼提示展示时间
     */
    @JvmField var guideDuration: Int?
) : Struct
