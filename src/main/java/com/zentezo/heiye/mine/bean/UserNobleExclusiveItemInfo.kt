/*
 * List entry for one noble exclusive setting, built from a protocol NobleExclusiveSetItem and, in
 * the grouped form, its ExclusiveSetGroups. Nullable integers from the protocol fall back to 0.
 * The factories here never set msg or action.
 */
package com.zentezo.heiye.mine.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import fm.lizhi.hy.live.protocol.ExclusiveSetGroups
import fm.lizhi.hy.live.protocol.NobleExclusiveSetItem

class UserNobleExclusiveItemInfo : ItemBean {
    var type: Int = 0

    /**
     * 项目名称
     */
    var name: String? = ""

    /**
     * 项目描述
     */
    var remark: String? = ""

    /**
     * 设置信息
     */
    var msg: String? = ""

    /**
     * 动作
     */
    var action: String? = ""

    var groupType: Int = 0

    var settingType: Int = 0

    var switchState: Int = 0

    companion object {
        /**
         * Copies fields only when both item and group are non-null. If either is null, every field
         * keeps its default (type 0, empty name), even when the item alone is present.
         */
        fun from(info: NobleExclusiveSetItem?, groupsInfo: ExclusiveSetGroups?): UserNobleExclusiveItemInfo {
            val result = UserNobleExclusiveItemInfo()
            info?.let { item ->
                groupsInfo?.let { groups ->
                    result.type = item.type ?: 0
                    result.name = item.name
                    result.remark = item.remark
                    result.groupType = groups.groupType ?: 0
                    result.settingType = groups.settingType ?: 0
                    result.switchState = item.switchState ?: 0
                }
            }
            return result
        }

        /**
         * An item of the flat list, which has no group: groupType and settingType stay 0.
         */
        fun from(info: NobleExclusiveSetItem?): UserNobleExclusiveItemInfo {
            val result = UserNobleExclusiveItemInfo()
            info?.let { item ->
                result.type = item.type ?: 0
                result.name = item.name
                result.remark = item.remark
                result.switchState = item.switchState ?: 0
            }
            return result
        }
    }
}
