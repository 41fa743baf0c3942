/*
 * Holds the rocket-launch info for a profile and publishes it through LiveData.
 * fetchRocketLaunchInfo asks a lazily built use case, whose callback writes each result into a
 * private mutable holder, and observers read it through a read-only getter.
 */
package com.zentezo.heiye.mine.profile.rocketLaunch.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zentezo.heiye.mine.profile.rocketLaunch.network.model.MineProfileRocketLaunchInfoResponseBizModel
import com.zentezo.heiye.mine.profile.rocketLaunch.useCase.MineProfileRocketLaunchUseCase
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel

class MineProfileRocketLaunchViewModel : BaseV2ViewModel() {

    companion object {}

    /**
     * 火箭搭载情况
     */
    private val rocketLaunchInfo = MutableLiveData<MineProfileRocketLaunchInfoResponseBizModel>()

    private val useCase = lazy { MineProfileRocketLaunchUseCase() }
    private fun getUseCase() = useCase.value

    fun fetchRocketLaunchInfo(targetUserId: Long) {
        getUseCase().fetchRocketLaunchInfo(targetUserId) {
            // LiveData's setValue must run on the main thread, and each result replaces the
            // previous one.
            rocketLaunchInfo.value = it
        }
    }

    /**
     * Returned as read-only LiveData, so only this view model can change the value.
     */
    fun getRocketLaunchInfoLiveData(): LiveData<MineProfileRocketLaunchInfoResponseBizModel> {
        return rocketLaunchInfo
    }
}
