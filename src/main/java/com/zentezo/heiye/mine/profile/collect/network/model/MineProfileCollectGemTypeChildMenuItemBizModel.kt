/*
 * Maps one child menu entry of a treasure type response into a plain model by copying its id, name
 * and display type, and holds no other state.
 */
package com.zentezo.heiye.mine.profile.collect.network.model

import com.zentezo.zalnera.ZalneRaBusiness

class MineProfileCollectGemTypeChildMenuItemBizModel {
    companion object {
        const val TAG = "MineProfileCollectGemTypeChildMenuItemBizModel"
        fun from(data: ZalneRaBusiness.structHYTreasureChildMenu): MineProfileCollectGemTypeChildMenuItemBizModel {
            val temp = MineProfileCollectGemTypeChildMenuItemBizModel()
            temp.typeId = data.typeId
            temp.name = data.name
            temp.treasureType = data.treasureType
            return temp
        }
    }

    /**
     * Stays 0 unless from sets it, so an instance built directly has typeId 0.
     */
    var typeId: Long = 0 // 频道ID
    var name: String? = null // 频道名称
    var treasureType: Int = 0 // 频道展示形式

}
