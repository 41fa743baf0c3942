package com.zentezo.hy.ktv.component.network.contract

import com.zentezo.hy.ktv.component.network.model.HYKTVConfigBizModel

/**
 * @Description: ktv 网络属性接口
 */
interface HYKTVNetworkContract {
    /**
     * 获取配置
     */
    suspend fun getDolphinConfig(): HYKTVConfigBizModel
}
