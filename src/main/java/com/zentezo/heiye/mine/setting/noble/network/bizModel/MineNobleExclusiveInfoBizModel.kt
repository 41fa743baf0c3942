/*
 * Turns a NobleExclusiveInfo into a list of setting-group models, or into null when the source is
 * null.
 */
package com.zentezo.heiye.mine.setting.noble.network.bizModel

import fm.lizhi.hy.live.protocol.NobleExclusiveInfo

internal class MineNobleExclusiveInfoBizModel {

    companion object {

        fun from(data: NobleExclusiveInfo?): MineNobleExclusiveInfoBizModel? {
            if (data == null) return null
            return MineNobleExclusiveInfoBizModel().also {
                // Null groups are dropped, so the list can be shorter than the source; it stays
                // empty when the source has no group list.
                data.exclusiveSetIGroups?.forEach { group ->
                    val bizModel = MineNobleSettingGroupBizModel.from(group)
                    if (bizModel != null) it.exclusiveSetIGroups.add(bizModel)
                }
            }
        }
    }

    /**
     * The empty list is created lazily, when it is first read or filled.
     */
    private val exclusiveSetIGroupsLazy: Lazy<MutableList<MineNobleSettingGroupBizModel>> = lazy { arrayListOf() }
    val exclusiveSetIGroups: MutableList<MineNobleSettingGroupBizModel> by exclusiveSetIGroupsLazy
}
