/*
 * Converts a ResponseGetElfListInfo protocol response into a model in one pass through the
 * companion from method. It first copies the four action strings. It then converts each
 * noneElfInfoList entry, followed by each elfInfoList entry, using the matching model's own from
 * method, so both lists keep the response's order.
 */
package com.zentezo.heiye.mine.profile.buddy.network.model

import fm.lizhi.hy.social.protocol.service.ResponseGetElfListInfo

/**
 * 精灵列表model
 */
class MineProfileBuddyElfListInfoBizModel {

    var strategyAction: String? = null

    var rankAction: String? = null

    var supermarketAction: String? = null

    var appreciateAction: String? = null


    val elfInfoList: MutableList<MineProfileBuddyElfDetailInfoBizModel> by lazy {
        mutableListOf<MineProfileBuddyElfDetailInfoBizModel>()
    }

    val noneElfInfoList: MutableList<MineProfileBuddyElfNoneInfoListBizModel> by lazy {
        mutableListOf<MineProfileBuddyElfNoneInfoListBizModel>()
    }
    companion object {
        const val TAG = "MineProfileBuddyElfListInfoBizModel"
        fun from(data: ResponseGetElfListInfo): MineProfileBuddyElfListInfoBizModel {
            val model = MineProfileBuddyElfListInfoBizModel()
            model.strategyAction = data.strategyAction
            model.rankAction = data.rankAction
            // The response calls this field marketAction, and it is stored as supermarketAction.
            model.supermarketAction = data.marketAction
            model.appreciateAction = data.appreciateAction
            // A null list in the response is skipped, so the matching model list stays empty
            // rather than null and callers can iterate it without a null check.
            data.noneElfInfoList?.forEach {
                model.noneElfInfoList.add(MineProfileBuddyElfNoneInfoListBizModel.from(it))
            }
            data.elfInfoList?.forEach {
                model.elfInfoList.add(MineProfileBuddyElfDetailInfoBizModel.from(it))
            }
            return model
        }
    }
}
