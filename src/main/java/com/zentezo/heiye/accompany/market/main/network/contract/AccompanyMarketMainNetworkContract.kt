package com.zentezo.heiye.accompany.market.main.network.contract

import com.zentezo.heiye.accompany.bean.AccompanyCardDialogInfo
import com.zentezo.heiye.accompany.bean.AccompanyConfigInfo
import com.zentezo.heiye.accompany.bean.AccompanyUser

/**
 * 陪玩市场页网络接口
 *
 */
interface AccompanyMarketMainNetworkContract {

    /**
     * 请求陪玩市场配置
     *
     */
    fun requestMarketConfig(callback: (AccompanyConfigInfo) -> Unit)

    /**
     * 请求用户简单信息
     *
     */
    fun requestSimpleUserInfo(userIds: MutableList<Long>, callback: (MutableList<AccompanyUser>) -> Unit)

    /**
     * 领取陪伴名片
     *
     */
    fun receiveMarketCard(callback: (Boolean) -> Unit)

    /**
     * 检测领取名片弹窗
     *
     */
    fun checkCardDialog(callback: (AccompanyCardDialogInfo) -> Unit)
}
