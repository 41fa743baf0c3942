/*
 * Holds the round singing PK configuration, which is a rule action plus judge gift and quick gift
 * settings, built from the protocol LiveRoundSingingPKConfigInfo. The companion from hands each
 * nested part to the matching model's own from.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.network.model

import fm.lizhi.hy.asset.protocol.LiveRoundSingingPKConfigInfo

class LiveLanmeBexRoundSingingConfigBizModel {

    /**
     * 规则Action
     */
    var ruleAction: String? = null

    /**
     * 裁判礼物配置
     */
    var judgeGiftConfigInfo: LiveLanmeBexRoundSingingJudgeConfigBizModel? = null

    /**
     * 快捷礼物配置
     */
    var quickGiftConfigInfo: LiveLanmeBexRoundSingingQuickGiftConfigBizModel? = null

    companion object {

        private const val TAG = "LiveLanmeBexRoundSingingConfigBizModel"

        /**
         * A null input gives an instance whose three fields are all null. A non-null input always
         * gets both nested models, even when the nested protocol values are null, because their
         * from methods accept null and never return null.
         */
        fun from(data: LiveRoundSingingPKConfigInfo?): LiveLanmeBexRoundSingingConfigBizModel {
            return LiveLanmeBexRoundSingingConfigBizModel().apply {
                data?.also {
                    this.ruleAction = it.ruleAction
                    this.judgeGiftConfigInfo = LiveLanmeBexRoundSingingJudgeConfigBizModel.from(it.judgeGiftConfigInfo)
                    this.quickGiftConfigInfo = LiveLanmeBexRoundSingingQuickGiftConfigBizModel.from(it.quickGiftConfigInfo)
                }
            }
        }

    }

}
