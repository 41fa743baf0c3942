/*
 * Holds the judge gift settings for round singing PK: price, name, icon, product ID, guide text
 * and guide duration. They are mapped from the protocol LiveRoundSingingPKJudgeConfigInfo.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.network.model

import fm.lizhi.hy.asset.protocol.LiveRoundSingingPKJudgeConfigInfo

class LiveLanmeBexRoundSingingJudgeConfigBizModel {

    /**
     * 礼物价格
     */
    var giftPrice: Long = 0

    /**
     * 礼物名称
     */
    var giftName: String? = null

    /**
     * 礼物图片
     */
    var giftIcon: String? = null

    /**
     * 礼物ID
     */
    var productID: Long = 0

    /**
     * 引导语
     */
    var guideTips: String? = null

    /**
     * 引导时长
     */
    var judgeGuideDuration: Int = 0

    companion object {

        private const val TAG = "LiveLanmeBexRoundSingingJudgeConfigBizModel"

        /**
         * A null input leaves the numbers at 0 and the strings null. Otherwise each numeric
         * protocol value that is null falls back to 0 through the elvis operator, so price,
         * product ID and duration are never null. The protocol's guideDuration is stored as
         * judgeGuideDuration.
         */
        fun from(data: LiveRoundSingingPKJudgeConfigInfo?): LiveLanmeBexRoundSingingJudgeConfigBizModel {
            return LiveLanmeBexRoundSingingJudgeConfigBizModel().apply {
                data?.also {
                    this.giftPrice = it.giftPrice ?: 0L
                    this.giftName = it.giftName
                    this.giftIcon = it.giftIcon
                    this.productID = it.productID ?: 0L
                    this.guideTips = it.guideTips
                    this.judgeGuideDuration = it.guideDuration ?: 0
                }
            }
        }

    }

}
