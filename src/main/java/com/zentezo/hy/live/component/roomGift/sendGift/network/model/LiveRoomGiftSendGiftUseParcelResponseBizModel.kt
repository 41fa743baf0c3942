/*
 * Converts the response to using a live-room backpack item into a model with a result code,
 * ability flags, prompt and gift effects. from() copies the fields that are present and leaves the
 * rest at their defaults, including when the response is null. isSpecialGift is derived from the
 * flag bits. Effects are converted one by one, and entries whose conversion fails are dropped.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.network.model

import com.zentezo.hy.basic.temp.live.bean.LiveGiftEffect
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf

/**直播间使用背包结果
 *
 */
class LiveRoomGiftSendGiftUseParcelResponseBizModel {

    /** 请求结果，0为成功 **/
    var code: Int = 0

    /** 能力标识，低两位都置位时为特殊礼物 */
    var abilityFlag: Int = 0

    /** 请求结果的文本提示 */
    var prompt: LiveRoomGiftSendGiftPromptBizModel? = null
    var giftEffects: MutableList<LiveGiftEffect> = mutableListOf()

    val isSuccess: Boolean
        get() = code == 0

    fun hasPrompt(): Boolean = prompt != null

    /**
     * A flag of 0 counts as absent, so a response without abilityFlag and one carrying 0 look the
     * same.
     */
    fun hasAbilityFlag(): Boolean = abilityFlag != 0

    /**
     * Both low bits must be set: flag 7 gives 7 and 3 = 3, so true; flag 1 or 2 gives false.
     */
    val isSpecialGift: Boolean
        get() = if (!hasAbilityFlag()) {
            false
        } else abilityFlag and 3 == 3

    override fun toString(): String {
        return "LiveRoomGiftSendGiftUseLiveParcelItemResponseBizModel(code=$code, abilityFlag=$abilityFlag, prompt=$prompt, giftEffects=$giftEffects)"
    }


    companion object {
        const val TAG = "LiveRoomGiftSendGiftUseLiveParcelItemResponseBizModel"

        fun from(response: LZLiveBusinessPtlbuf.ResponseUseLiveParcelItem?): LiveRoomGiftSendGiftUseParcelResponseBizModel {
            val responseBizModel = LiveRoomGiftSendGiftUseParcelResponseBizModel()
            response?.run {
                if (hasRcode()) {
                    responseBizModel.code = rcode
                }
                // An absent flag becomes 0, so isSpecialGift is false.
                responseBizModel.abilityFlag = if (hasAbilityFlag()) abilityFlag else 0
                responseBizModel.prompt = if (hasPrompt()) LiveRoomGiftSendGiftPromptBizModel.from(prompt) else null
                // Effects are read only when the wrapper is present and non-empty; null
                // conversions are skipped, so giftEffects may hold fewer entries than
                // effectsCount.
                if (hasGiftEffects() && giftEffects.effectsCount > 0) {
                    giftEffects.effectsList.forEach {
                        LiveGiftEffect.from(it)?.apply {
                            responseBizModel.giftEffects.add(this)
                        }
                    }
                }
            }
            return responseBizModel
        }
    }
}
