/*
 * Holds the quick gift price and product ID for round singing PK, mapped from the protocol
 * LiveRoundSingingPKQuickGiftConfigInfo.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.network.model

import fm.lizhi.hy.asset.protocol.LiveRoundSingingPKQuickGiftConfigInfo

class LiveLanmeBexRoundSingingQuickGiftConfigBizModel {

    /**
     * 礼物价格
     */
    var giftPrice: Long = 0

    /**
     * 礼物ID
     */
    var productID: Long = 0

    companion object {

        private const val TAG = "LiveLanmeBexRoundSingingQuickGiftConfigBizModel"

        /**
         * Each value becomes 0 when the input or that protocol field is null. For example, a null
         * giftPrice with productID 5 gives price 0 and product 5.
         */
        fun from(data: LiveRoundSingingPKQuickGiftConfigInfo?): LiveLanmeBexRoundSingingQuickGiftConfigBizModel {
            return LiveLanmeBexRoundSingingQuickGiftConfigBizModel().apply {
                data?.also {
                    this.giftPrice = it.giftPrice ?: 0L
                    this.productID = it.productID ?: 0L
                }
            }
        }

    }

}
