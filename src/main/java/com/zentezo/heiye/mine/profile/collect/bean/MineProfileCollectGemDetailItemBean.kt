/*
 * First-level gem tab mapped from a treasure type record, shown as an ItemBean in the multi-type
 * adapter. The factory copies each field that is present and keeps the button string only when it
 * is present and non-blank. It turns child menus into title beans that take the parent's
 * treasureType.
 */
package com.zentezo.heiye.mine.profile.collect.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.zalnera.ZalneRaBusiness.structHYTreasureType

/**
 * 一级页面的标签
 */
open class MineProfileCollectGemDetailItemBean : MineProfileCollectGemTitleBean(), ItemBean {
    var cornerMarkUrl: String? = null
    var cover: String? = null
    /**
     * -1 marks a record that carried no quantity.
     */
    var quantity = -1
    var buttonJson: String? = null
    var secondList: List<MineProfileCollectGemTitleBean>? = null
    companion object {

        fun from(data: structHYTreasureType): MineProfileCollectGemDetailItemBean {
            val bean = MineProfileCollectGemDetailItemBean()
            if (data.hasId()) {
                bean.typeId = data.id
            }
            if (data.hasName()) {
                bean.name = data.name
            }
            if (data.hasMark()) {
                bean.cornerMarkUrl = data.mark
            }
            if (data.hasCover()) {
                bean.cover = data.cover
            }
            if (data.hasQuantity()) {
                bean.quantity = data.quantity
            }
            if (data.hasTreasureType()) {
                bean.treasureType = data.treasureType
            }
            (if (data.hasButton()) data.button else null).let {
                if (data.hasButton() && !it.isNullOrBlank()) {
                    data
                } else {
                    null
                }
            }?.run {
                bean.buttonJson = button
            }
            // An empty child list leaves secondList null rather than empty.
            data.takeIf { data.childMenusList != null && data.childMenusCount > 0 }?.let {
                bean.secondList = it.childMenusList.map {
                    val titleBean = MineProfileCollectGemTitleBean()
                    titleBean.typeId = it.typeId
                    titleBean.name = it.name
                    titleBean.treasureType = data.treasureType
                    titleBean
                }
            }
            return bean
        }
    }

}
