/*
 * Holds one noble-setting group header row that can be shown by a multi-type adapter.
 */
package app.ui2

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

data class MineNobleSettingGroupItemUiState(
    /**
     * 标题
     */
    var groupName: String? = null,

    /**
     * 分组类型
     */
    var groupType: Int = 0,

    /**
     * 设置类型
     */
    var settingType: Int = 0

):ItemBean
