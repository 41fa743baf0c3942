/*
 * List entry for a group of noble exclusive settings, holding only the group name taken from an
 * ExclusiveSetGroups.
 */
package com.zentezo.heiye.mine.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import fm.lizhi.hy.live.protocol.ExclusiveSetGroups

class UserNobleExclusiveGroupItemInfo : ItemBean {
    var name: String? = ""

    companion object {
        const val SETTING_TYPE_EXCLUSIVE = 2
        /**
         * A null info yields an item with the default empty name; a non-null info copies
         * groupName, which may itself be null.
         */
        fun from(info: ExclusiveSetGroups?): UserNobleExclusiveGroupItemInfo {
            val result = UserNobleExclusiveGroupItemInfo()
            info?.let {
                result.name = it.groupName
            }
            return result
        }
    }
}
