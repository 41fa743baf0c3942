/*
 * Converts one settings group for display as an ItemBean in a multi-type adapter. It keeps the
 * group and setting type codes, the group name and the converted items.
 */
package com.zentezo.heiye.mine.setting.noble.network.bizModel

import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import fm.lizhi.hy.live.protocol.ExclusiveSetGroups

internal class MineNobleSettingGroupBizModel: ItemBean {

    companion object {

        fun from(data: ExclusiveSetGroups?): MineNobleSettingGroupBizModel? {
            if (data == null) return null
            return MineNobleSettingGroupBizModel().also {
                // A missing groupType or settingType becomes 0, while groupName may stay null.
                it.groupType = data.groupType ?: 0
                it.settingType = data.settingType ?: 0
                it.groupName = data.groupName
                // Items that convert to null are skipped, so indexes may not match the source
                // list.
                data.items?.forEach { item ->
                    val bizModel = MineNobleSettingItemBizModel.from(item)
                    if (bizModel != null) it.items.add(bizModel)
                }
            }
        }
    }

    var groupType = 0

    var settingType = 0

    var groupName: String? = null

    private val itemsLazy: Lazy<MutableList<MineNobleSettingItemBizModel>> = lazy { arrayListOf() }
    val items: MutableList<MineNobleSettingItemBizModel> by itemsLazy

}
