/*
 * Turns a gift-giving protobuf response into a mutable model whose fields mirror the response,
 * adding has* helpers and flags derived from rcode for callers. The companion from() starts from
 * default values. It copies only the fields that the response marks as present and hands the
 * nested prompt, effects, wallet and repeat product to their own from() converters. A null
 * response therefore yields a model with rcode 0, which reads as isSuccess.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.network.model

import com.zentezo.hy.basic.temp.live.bean.LiveGiftEffect
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelNormalGiftProductBizModel
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf

class LiveRoomGiftSendGiftNormalGiftResponseBizModel {
    /** 请求结果 0为成功，1余额不足 3 贵族礼物 */
    var rcode: Int = 0

    var isSpecialRepeat: Boolean = false

    /** 请求结果的文本提示 */
    var prompt: LiveRoomGiftSendGiftPromptBizModel? = null

    /** 礼物特效 */
    var giftEffect: LiveGiftEffect? = null

    /** 多个礼物特效 */
    var giftEffects: List<LiveGiftEffect> = mutableListOf()

    /** 钱包 */
    var wallet: LiveRoomGiftSendGiftWalletBizModel? = null

    /** 复刷礼物 */
    var repeatGiftProduct: LiveRoomGiftGiftPanelNormalGiftProductBizModel? = null

    fun hasPrompt(): Boolean = prompt != null

    fun hasGiftEffect(): Boolean = giftEffect != null

    fun hasWallet(): Boolean = wallet != null

    fun hasRepeatGiftProduct(): Boolean = repeatGiftProduct != null

    /**
     * rcode 1 means insufficient balance, matching the field comment; any code other than 0, 1 or
     * 3 makes all three flags false.
     */
    val isBalanceLack: Boolean
        get() = rcode == 1

    val isSuccess: Boolean
        get() = rcode == 0


    val isNobleGift :Boolean
        get() = rcode == 3

    val giftEffectsCount: Int
        get() = giftEffects.size

    override fun toString(): String {
        return "LiveRoomGiftSendGiftResponseBizModel(rcode=$rcode, prompt=$prompt, giftEffect=$giftEffect, giftEffectsCount=$giftEffectsCount, wallet=$wallet, repeatGiftProduct=$repeatGiftProduct)"
    }

    fun getGiftEffect(index: Int): LiveGiftEffect? {
        // A negative or out-of-range index returns null instead of throwing; with two effects,
        // index 2 gives null.
        return if (index in giftEffects.indices) giftEffects[index] else null
    }

    companion object {
        const val TAG = "LiveRoomGiftSendGiftResponseBizModel"

        fun from(response: LZLiveBusinessPtlbuf.ResponseLiveGiveGift?): LiveRoomGiftSendGiftNormalGiftResponseBizModel {
            val responseBizModel = LiveRoomGiftSendGiftNormalGiftResponseBizModel()
            // When response is null the block is skipped and every field keeps its default.
            response?.run {
                if (hasIsSpecialRepeat()) {
                    responseBizModel.isSpecialRepeat = isSpecialRepeat
                }
                // An absent rcode stays 0, which isSuccess treats as success.
                if (hasRcode()) {
                    responseBizModel.rcode = rcode
                }
                responseBizModel.prompt = if (hasPrompt()) LiveRoomGiftSendGiftPromptBizModel.from(prompt) else null
                responseBizModel.giftEffect = if (hasGiftEffect()) LiveGiftEffect.from(giftEffect) else null
                // Effects that LiveGiftEffect.from turns into null are dropped, so
                // giftEffectsCount can be smaller than the response's own effect count.
                responseBizModel.giftEffects = if (giftEffectsCount > 0) giftEffectsList.mapNotNull { LiveGiftEffect.from(it) }.toMutableList() else mutableListOf()
                responseBizModel.wallet = if (hasWallet()) LiveRoomGiftSendGiftWalletBizModel.from(wallet) else null
                responseBizModel.repeatGiftProduct =
                        if (hasRepeatGiftProduct()) LiveRoomGiftGiftPanelNormalGiftProductBizModel.from(repeatGiftProduct, 0) else null
            }
            return responseBizModel
        }
    }
}
