/*
 * Passes rocket-launch info requests for a target user to a service that is created lazily and
 * reached only through its contract interface.
 */
package com.zentezo.heiye.mine.profile.rocketLaunch.mvvm.repository

import com.zentezo.heiye.mine.profile.rocketLaunch.network.MineProfileRocketLaunchService
import com.zentezo.heiye.mine.profile.rocketLaunch.network.contract.MineProfileRocketLaunchContract
import com.zentezo.heiye.mine.profile.rocketLaunch.network.model.MineProfileRocketLaunchInfoResponseBizModel

class MineProfileRocketLaunchRepository {
    companion object {}

    /**
     * Built on the first fetch and then reused by every later call on this repository instance.
     */
    private val service = lazy { MineProfileRocketLaunchService() }

    /**
     * 获取火箭搭载情况
     *
     * @param targetUserId 目标用户Id
     * @param function 结果回调
     */
    fun fetchRocketLaunchInfo2(targetUserId: Long, function: ((bizModel: MineProfileRocketLaunchInfoResponseBizModel) -> Unit)?) {
        getService().fetchRocketLaunchInfo(
            targetUserId,
            function
        )
    }

    /**
     * Typed as the contract, so only contract methods are reachable from here.
     */
    private fun getService(): MineProfileRocketLaunchContract = service.value
}
