/*
 * Converts one server contest card item into a display model. The background and action are
 * copied, with null turned into an empty string, and the type is shifted down by one. Each effect
 * content config is then mapped to an effect layer layout param, in order. Entries whose key
 * starts with "score" or "text" have their text shortened first. That text is written back onto
 * the server config object itself, so the source item is changed as well.
 */
package com.zentezo.heiye.home.room.feed.contestRank.network.model

import com.zentezo.hy.effect.params.HYEffectLayerLayoutParams
import com.zentezo.hy.effect.params.HYEffectLayerTextParams
import fm.lizhi.hy.live.protocol.EffectContentConfig
import fm.lizhi.hy.live.protocol.HomeContestCardDetailItem

class HomeRoomFeedContestRankDetailBizModel {
    /** 榜单卡片-背景URL */
    var backgroundURL = ""

    /** 跳转-地址 */
    var action = ""

    /** 服务端下发的类型减 1 */
    var type = 0

    /** 特效配置参数列表 */
    var effectLayerLayoutParams: List<HYEffectLayerLayoutParams> = mutableListOf()

    companion object {
        fun from(contestCardItem: HomeContestCardDetailItem): HomeRoomFeedContestRankDetailBizModel {
            val bizModel = HomeRoomFeedContestRankDetailBizModel()
            bizModel.backgroundURL = contestCardItem.backgroundURL.orEmpty()
            bizModel.action = contestCardItem.action.orEmpty()
            // A missing type counts as 0 and becomes -1, while a server type of 2 becomes 1.
            bizModel.type = (contestCardItem.type ?: 0) - 1
            val config = contestCardItem.effectContentConfig

            val hyEffectLayerParams = mutableListOf<HYEffectLayerLayoutParams>()
            // A null config list leaves the effect list empty, not null.
            config?.forEach {
                // 分数文案动态格式化
                if (it.key.orEmpty().startsWith("score")) {
                    it.text = bizModel.formatScore(it.text)
                }
                // 文案动态格式化
                if (it.key.orEmpty().startsWith("text")) {
                    it.text = bizModel.formatContent(it.text)
                }
                // Mapping runs after the formatting above, so the layer param carries the
                // shortened text.
                hyEffectLayerParams.add(bizModel.toHYEffectLayerConfigParams(it))
            }

            bizModel.effectLayerLayoutParams = hyEffectLayerParams
            return bizModel
        }
    }

    /**
     * Reuses generic layer fields: the config type becomes maxLines, the key becomes the title and
     * the image becomes the content. Null values fall back to 0 or an empty string.
     */
    private fun toHYEffectLayerConfigParams(config: EffectContentConfig): HYEffectLayerLayoutParams {
        val hyEffectLayerParams = HYEffectLayerLayoutParams()
        hyEffectLayerParams.maxLines = config.type ?: 0
        hyEffectLayerParams.title = config.key ?: ""
        hyEffectLayerParams.content = config.image ?: ""

        val textParams = HYEffectLayerTextParams()
        textParams.text = (config.text?.orEmpty()) ?: ""
        textParams.colorString = (config.textColor ?: "").orEmpty()
        textParams.fontSize = ((config.textSize ?: 0) ?: 0).toInt()
        hyEffectLayerParams.textParams = textParams
        return hyEffectLayerParams
    }

    /**
     * Null input gives an empty string. Text longer than four characters keeps its first four and
     * gets "...", so "abcdef" becomes "abcd...". Shorter text is returned unchanged.
     */
    private fun formatContent(content: String?): String {
        val str = StringBuilder()
        content?.let {
            runCatching {
                if (content.length > 4) {
                    str.append("${content.substring(0, 4)}")
                    str.append("...")
                } else {
                    str.append("$content")
                }
            }.onFailure {
                str.append("$content")
            }
            return str.toString()
        }
        return ""
    }

    /**
     * Null input gives an empty string. Text longer than seven characters is divided by 10000 with
     * integer division and gets a "w", so "12345678" becomes "1234w". Shorter numbers are printed
     * again after parsing, so "007" becomes "7".
     */
    private fun formatScore(scoreTxt: String?): String {
        val str = StringBuilder()
        scoreTxt?.let {
            runCatching {
                val num = scoreTxt.toInt()
                if (scoreTxt.length > 7) {
                    str.append("${(num / 10000)}w")
                } else {
                    str.append("$num")
                }
            }.onFailure {
                str.append("$scoreTxt")
            }
            return str.toString()
        }
        return ""
    }
}
