/*
 * Builds one gem type entry from a treasure type response by copying its scalar fields and turning
 * each non-null child menu into a child model kept in secondList. The caller passes the entry's
 * position in the response list, which is stored in groupIndex, a field inherited from
 * MineProfileCollectStyleItemBean.
 */
package com.zentezo.heiye.mine.profile.collect.network.model

import com.zentezo.heiye.mine.profile.collect.bean.MineProfileCollectStyleItemBean
import com.zentezo.zalnera.ZalneRaBusiness

class MineProfileCollectGemTypeItemBizModel : MineProfileCollectStyleItemBean() {
    companion object {
        const val TAG = "MineProfileCollectGemTypeItemBizModel"
        fun from(index: Int, data: ZalneRaBusiness.structHYTreasureType): MineProfileCollectGemTypeItemBizModel {
            val temp = MineProfileCollectGemTypeItemBizModel()
            // The index is the raw response position: for example, index 2 marks the third type.
            temp.groupIndex = index
            temp.typeId = data.id
            temp.treasureType = data.treasureType
            temp.name = data.name
            temp.cornerMarkUrl = data.mark
            temp.cover = data.cover
            temp.quantity = data.quantity
            temp.buttonJson = data.button
            // Null children are skipped, so secondList can be shorter than childMenusList, while
            // the rest keep their order.
            data.childMenusList.forEach { it ->
                if (it != null) {
                    temp.secondList.add(MineProfileCollectGemTypeChildMenuItemBizModel.from(it))
                }
            }
            return temp
        }
    }

    var treasureType: Int = 0 // 频道展示形式
    var typeId: Long = 0 // 父频道ID
    var name: String? = null // 父频道名称
    var cornerMarkUrl: String? = null // 父频道栏目角标
    var quantity: Int = 0// 不在频道内归属翻牌数量
    var buttonJson: String? = null // h5按钮
    var cover: String? = null // 频道封面

    /**
     * Created on first access. Only from appends to it, and the list itself is never replaced.
     */
    val secondList: MutableList<MineProfileCollectGemTypeChildMenuItemBizModel> by lazy {
        mutableListOf()
    }
}
