/*
 * Converts the treasure type list response into an adapter item holding a copy of the target user
 * and one gem type entry for each non-null type, in response order.
 */
package com.zentezo.heiye.mine.profile.collect.network.model

import com.zentezo.hy.basic.temp.user.bean.PPUserPlus
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.zalnera.ZalneRaBusiness

class MineProfileCollectGemTypeListBizModel : ItemBean {
    companion object {
        const val TAG = "MineProfileCollectGemTypeListBizModel"
        fun from(data: ZalneRaBusiness.ResponseHYGetTreasureTypeList): MineProfileCollectGemTypeListBizModel {
            val temp = MineProfileCollectGemTypeListBizModel()
            temp.targetUserPlus = PPUserPlus.copyFrom(data.tgtUser)
            // The index comes from the raw list, so skipped nulls leave gaps: with types [A, null,
            // B], B gets groupIndex 2.
            data.typesList.forEachIndexed { index, type ->
                if (type != null) {
                    temp.gemTypeList.add(MineProfileCollectGemTypeItemBizModel.from(index, type))
                }
            }
            return temp
        }
    }

    var targetUserPlus: PPUserPlus? = null // 目标用户
    val gemTypeList: MutableList<MineProfileCollectGemTypeItemBizModel> by lazy {
        mutableListOf()
    }
}
