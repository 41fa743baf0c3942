/*
 * Store tab label data with an id, a name, and selected and shown flags. It is built from a
 * structStoreTabData through from.
 */
package com.zentezo.hy.common.bean

import com.zentezo.zalnera.ZalneRaBusiness.structStoreTabData

/**
 * 商店tab标签数据
 */
class StoreTabData {
    var id: String? = null
    var name: String? = null
    var isSelected: Boolean = true
    var isShow: Boolean = true

    companion object {
        /**
         * Copies all four fields with no has-checks, so both true defaults are always replaced by
         * the source values.
         */
        fun from(structStoreTabData: structStoreTabData): StoreTabData {
            val data = StoreTabData()
            data.id = structStoreTabData.tabId
            data.name = structStoreTabData.name
            data.isSelected = structStoreTabData.isSelected
            data.isShow = structStoreTabData.isShow
            return data
        }
    }
}
