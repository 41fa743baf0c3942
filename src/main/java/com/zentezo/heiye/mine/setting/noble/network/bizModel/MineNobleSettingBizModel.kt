/*
 * Wraps a get-setting response. It gives null for a null response and holds the converted noble
 * exclusive info.
 */
package com.zentezo.heiye.mine.setting.noble.network.bizModel

import fm.lizhi.hy.user.protocol.service.ResponseGetNobleExclusiveSetting

internal class MineNobleSettingBizModel {

    companion object {

        fun from(data: ResponseGetNobleExclusiveSetting?): MineNobleSettingBizModel? {
            if (data == null) return null
            return MineNobleSettingBizModel().also {
                it.exclusiveInfo = MineNobleExclusiveInfoBizModel.from(data.nobleExclusiveInfo)
            }
        }
    }

    /**
     * Stays null when the response carries no noble exclusive info.
     */
    var exclusiveInfo: MineNobleExclusiveInfoBizModel? = null

}
