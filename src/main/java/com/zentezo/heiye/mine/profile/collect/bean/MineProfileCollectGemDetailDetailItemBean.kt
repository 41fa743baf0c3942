/*
 * Second-level gem tab built from a treasure record. It adds description, action and status to the
 * first-level item. Its factory copies only the fields that the record reports as present.
 */
package com.zentezo.heiye.mine.profile.collect.bean

import com.zentezo.zalnera.ZalneRaBusiness.structHYInfoTreasure

/**
 * 二级页面的标签
 */
class MineProfileCollectGemDetailDetailItemBean : MineProfileCollectGemDetailItemBean() {
    var desc: String? = null
    var action: String? = null
    var status = 0
    companion object {

        /**
         * Absent fields keep their defaults: null strings, status 0 and typeId 0. Quantity stays
         * -1 because this factory never sets it.
         */
        fun from(data: structHYInfoTreasure): MineProfileCollectGemDetailDetailItemBean {
            val bean = MineProfileCollectGemDetailDetailItemBean()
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
            if (data.hasStatus()) {
                bean.status = data.status
            }
            if (data.hasDesc()) {
                bean.desc = data.desc
            }
            if (data.hasAction()) {
                bean.action = data.action
            }

            return bean
        }
    }
}
