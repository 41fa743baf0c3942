/*
 * Holds the mutable state of one noble setting option row: its count bounds, current selection,
 * title, subtitle, enabled flag and config model. As an ItemBean it can share an adapter list with
 * the group header rows.
 */
package app.ui2

import com.zentezo.heiye.mine.setting.noble.network.bizModel.MineNobleSettingOptionsConfigBizModel
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

class NobleSettingOptionUiState(
    /**
     * 选项ID
     */
    var optionId: Int = 0,
    var minCount: Int = 0,
    /**
     * 配置选项类型
     */
    var optionType: Int = 0,

    /**
     * 当前允许的配置的最大项目数量
     */
    var maxCount: Int = 0,
    /**
     * 当前贵族配置对象
     */
    var config: MineNobleSettingOptionsConfigBizModel? = null,
    /**
     * 道具标题
     */
    var title: String? = null,
    /**
     * 道具描述
     */
    var subtitle: String? = null,
    /**
     * 选中值
     */
    var selectedValue: Int = 0,

    var enabled:Boolean = true
):ItemBean
