/*
 * Converts the response to a dress-up gift into a model holding the result code, prompt, wallet,
 * blind-box results and gift effects. from() reads each effect twice: once converted to
 * LiveGiftEffect and once kept as the raw protobuf object in the deprecated list. The two lists
 * can differ in length because conversions that return null are skipped only in the first.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.network.model

import com.zentezo.hy.basic.temp.live.bean.LiveGiftEffect
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

class LiveRoomGiftSendGiftSendDecorationBizModel {
    var code: Int = 0
    var prompt: LiveRoomGiftSendGiftPromptBizModel? = null
    /**
     * The lists are val and are filled only by appending in from(), so they start empty on a new
     * instance.
     */
    val liveGiftEffectList = mutableListOf<LiveGiftEffect>()

    /**
     * 装扮赠送的旧礼物特效
     */
    @Deprecated("装扮赠送旧流程，灰度结束后可删除")
    val liveOldGiftEffectList = mutableListOf<LZModelsPtlbuf.liveGiftEffect>()
    var wallet: LiveRoomGiftSendGiftWalletBizModel? = null

    /** 盲盒结果列表 */
    var blindBoxResultList: MutableList<LiveRoomGiftSendGiftBlindBoxResultInfoBizModel> = mutableListOf()


    companion object {
        const val TAG = "LiveRoomGiftSendGiftSendDecorationBizModel"

        fun from(data: LZLiveBusinessPtlbuf.ResponseGiveDressUp): LiveRoomGiftSendGiftSendDecorationBizModel {
            val model = LiveRoomGiftSendGiftSendDecorationBizModel()
            // An absent rcode gives 0.
            model.code = if (data.hasRcode()) data.rcode else 0
            model.prompt = if (data.hasPrompt()) LiveRoomGiftSendGiftPromptBizModel.from(data.prompt) else null
            // Effects whose conversion returns null are skipped, so this list can be shorter than
            // liveOldGiftEffectList.
            data.effectListList.forEach {
                LiveGiftEffect.from(it)?.apply {
                    model.liveGiftEffectList.add(this)
                }
            }

            // Suppression is needed because the target list is marked deprecated; its raw effects
            // are added unfiltered.
            @Suppress("DEPRECATION")
            model.liveOldGiftEffectList.addAll(data.effectListList)
            // Each blind-box entry is converted in order; an empty list leaves blindBoxResultList
            // empty.
            if (data.blindBoxResultInfoListCount > 0) {
                for (info in data.blindBoxResultInfoListList) {
                    model.blindBoxResultList.add(LiveRoomGiftSendGiftBlindBoxResultInfoBizModel.from(info))
                }
            }
            model.wallet = if (data.hasWallet()) LiveRoomGiftSendGiftWalletBizModel.from(data.wallet) else null
            return model
        }
    }
}
