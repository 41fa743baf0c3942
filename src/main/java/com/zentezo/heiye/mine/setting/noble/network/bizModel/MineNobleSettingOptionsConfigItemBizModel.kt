/*
 * Maps a protocol NobleOptionsConfigItem onto a plain model holding an item id and its text,
 * through the companion from factory, which fills a fresh instance.
 */
package com.zentezo.heiye.mine.setting.noble.network.bizModel

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.live.protocol.NobleOptionsConfigItem

/**
 * 贵族设置项
 */
class MineNobleSettingOptionsConfigItemBizModel {

    companion object {

        fun from(data: NobleOptionsConfigItem): MineNobleSettingOptionsConfigItemBizModel {
            MethodTracer.i(28311)
            val bizModel = MineNobleSettingOptionsConfigItemBizModel()
            // A missing itemID falls back to 0L, matching the field's default.
            bizModel.itemId = data.itemID ?: 0L
            bizModel.text = data.text
            MethodTracer.o(28311)
            return bizModel
        }
    }

    var itemId: Long = 0L

    var text: String? = null
}
