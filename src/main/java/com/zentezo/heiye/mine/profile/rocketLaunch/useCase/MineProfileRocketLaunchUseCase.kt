/*
 * Fetches a user's rocket launch info from the repository and hands it to the caller's optional
 * callback. An empty result list first gets one placeholder item, so the callback never sees an
 * empty list.
 */
package com.zentezo.heiye.mine.profile.rocketLaunch.useCase

import com.zentezo.heiye.mine.profile.rocketLaunch.bean.MineProfileRocketLaunchEmptyItemBean
import com.zentezo.heiye.mine.profile.rocketLaunch.mvvm.repository.MineProfileRocketLaunchRepository
import com.zentezo.heiye.mine.profile.rocketLaunch.network.model.MineProfileRocketLaunchInfoResponseBizModel

class MineProfileRocketLaunchUseCase {
    /**
     * Built on first use, and then the same repository instance serves every fetch made through
     * this use case.
     */
    private val mRepository by lazy {
        MineProfileRocketLaunchRepository()
    }

    fun fetchRocketLaunchInfo(
        userId: Long, callback: ((MineProfileRocketLaunchInfoResponseBizModel) -> Unit)?
    ) {
        getRepository().fetchRocketLaunchInfo2(userId) {
            // An empty list gets a placeholder item so the empty state is shown
            if (it.rocketLaunchInfoList.isEmpty()) {
                it.rocketLaunchInfoList.add(MineProfileRocketLaunchEmptyItemBean())
            }
            // When callback is null the result is still fetched and padded, but nothing receives
            // it.
            callback?.invoke(it)
        }
    }

    fun getRepository(): MineProfileRocketLaunchRepository = mRepository

    companion object {
        const val MAX_VISIBLE_ITEMS = 8
    }

}
