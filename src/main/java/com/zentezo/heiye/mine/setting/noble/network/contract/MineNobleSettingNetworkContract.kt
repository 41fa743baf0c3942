/*
 * Declares the suspend network calls that fetch the noble settings and apply one change chosen by
 * type, operate and optionID; both results are nullable.
 */
package com.zentezo.heiye.mine.setting.noble.network.contract

import com.zentezo.heiye.mine.setting.noble.network.bizModel.MineNobleSettingBizModel
import com.zentezo.heiye.mine.setting.noble.network.bizModel.MineNobleSettingOperateBizModel

internal interface MineNobleSettingNetworkContract {

    /**
     * 贵族设置
     */
    suspend fun getNobleSetting(): MineNobleSettingBizModel?

    /**
     * 设置操作
     */
    suspend fun setNobleSetting(
        type: Int,
        operate: Int,
        optionID: Long
    ): MineNobleSettingOperateBizModel?

}
