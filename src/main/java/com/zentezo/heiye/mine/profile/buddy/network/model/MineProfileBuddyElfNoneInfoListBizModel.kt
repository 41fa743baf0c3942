/*
 * Builds a model from a NoneElfInfo protocol object through the companion from method. It converts
 * the skin and skill lists element by element, and the rank info, using the corresponding detail
 * models' from methods. Both lists start empty when the source list is null.
 */
package com.zentezo.heiye.mine.profile.buddy.network.model

import fm.lizhi.hy.asset.protocol.NoneElfInfo

/**
 * NoneElfInfo对应的model
 */
class MineProfileBuddyElfNoneInfoListBizModel {

    val skinList: MutableList<MineProfileBuddyElfDetailSkinInfoBizModel> by lazy {
        mutableListOf<MineProfileBuddyElfDetailSkinInfoBizModel>()
    }

    val skillInfoList: MutableList<MineProfileBuddyElfDetailSkillInfoBizModel> by lazy {
        mutableListOf<MineProfileBuddyElfDetailSkillInfoBizModel>()
    }

    var rankInfo: MineProfileBuddyElfDetailRankInfoBizModel? = null

    companion object {
        const val TAG = "MineProfileBuddyElfNoneInfoListBizModel"
        fun from(data: NoneElfInfo): MineProfileBuddyElfNoneInfoListBizModel {
            val model = MineProfileBuddyElfNoneInfoListBizModel()
            // Skins whose conversion returns null are dropped, so skinList can be shorter than the
            // source list.
            data.skinList?.forEach {
                val item = MineProfileBuddyElfDetailSkinInfoBizModel.from(it)
                if (item != null) {
                    model.skinList.add(item)
                }
            }

            data.skillInfoList?.forEach {
                // Each skill element must be non-null, because the !! throws a
                // NullPointerException on a null entry and aborts the whole conversion.
                model.skillInfoList.add(MineProfileBuddyElfDetailSkillInfoBizModel.from(it!!))
            }
            // rankInfo takes whatever the rank converter returns for data.rankInfo, with no check
            // here.
            model.rankInfo = MineProfileBuddyElfDetailRankInfoBizModel.from(data.rankInfo)
            return model
        }
    }
}
