/*
 * Converts an options config into a title, the id of the selected option and the list of options.
 * It gives null when the source is null.
 */
package com.zentezo.heiye.mine.setting.noble.network.bizModel

import fm.lizhi.hy.live.protocol.NobleOptionsConfig

class MineNobleSettingOptionsConfigBizModel {

    companion object {

        fun from(data: NobleOptionsConfig?): MineNobleSettingOptionsConfigBizModel? {
            if (data == null) return null
            return MineNobleSettingOptionsConfigBizModel().also {
                it.title = data.title
                // A missing selected id becomes 0L.
                it.currentSelectItemId = data.currentSelectItemID ?: 0L
                // Options are added in source order; a missing list leaves itemList empty.
                data.itemList?.forEach { item ->
                    it.itemList.add(MineNobleSettingOptionsConfigItemBizModel.from(item)!!)
                }
            }
        }
    }

    var title: String? = null

    var currentSelectItemId: Long = 0

    private val itemListLazy: Lazy<MutableList<MineNobleSettingOptionsConfigItemBizModel>> = lazy { arrayListOf() }

    val itemList: MutableList<MineNobleSettingOptionsConfigItemBizModel> by itemListLazy
}
