/*
 * Converts one setting entry into a display item. Missing numbers become 0 and missing texts
 * become empty strings, so readers need no null checks except on optionsConfig.
 */
package com.zentezo.heiye.mine.setting.noble.network.bizModel

import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import fm.lizhi.hy.live.protocol.NobleExclusiveSetItem

internal class MineNobleSettingItemBizModel: ItemBean {

    companion object {

        fun from(info: NobleExclusiveSetItem?): MineNobleSettingItemBizModel? {
            if (info == null) return null
            return MineNobleSettingItemBizModel().also {
                it.type = info.type ?: 0
                it.name = info.name ?: ""
                it.remark = info.remark ?: ""
                it.switchState = info.switchState ?: 0
                // This is null when the entry has no options config, for example a plain switch
                // entry with no option list.
                it.optionsConfig = MineNobleSettingOptionsConfigBizModel.from(info.optionsConfig)
                it.styleType = info.styleType ?: 0
            }
        }
    }

    var type = 0

    var styleType = 0

    var optionsConfig: MineNobleSettingOptionsConfigBizModel? = null

    var switchState = 0

    var name = ""

    var remark = ""

}
