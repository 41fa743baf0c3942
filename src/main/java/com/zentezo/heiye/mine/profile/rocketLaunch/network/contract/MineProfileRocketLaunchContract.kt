package com.zentezo.heiye.mine.profile.rocketLaunch.network.contract

import com.zentezo.heiye.mine.profile.rocketLaunch.network.model.MineProfileRocketLaunchInfoResponseBizModel

/**
 * 我的-我的主页-获取火箭发射信息
 */
interface MineProfileRocketLaunchContract {

    /**
     * 获取火箭发射信息
     */
    fun fetchRocketLaunchInfo(
        targetUserId: Long,
        callback: ((MineProfileRocketLaunchInfoResponseBizModel) -> Unit)?
    )
}
