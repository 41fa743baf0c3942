/*
 * Holds the skill list shown on a profile. Both fetch methods pass the work to a use case that is
 * created lazily, and its callback writes the result into one MutableLiveData. Callers observe
 * that data through a read-only LiveData view. When the view model is cleared, it cancels the use
 * case's requests.
 */
package com.zentezo.heiye.mine.profile.skill.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zentezo.heiye.mine.profile.skill.bean.MineProfileSkillMainInfoBean
import com.zentezo.heiye.mine.profile.skill.useCase.MineProfileSkillMainUseCase
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel

class MineProfileSkillMainViewModel : BaseV2ViewModel() {
    private val useCase: Lazy<MineProfileSkillMainUseCase> = lazy { MineProfileSkillMainUseCase() }
    private val mutableSkillMainInfo: Lazy<MutableLiveData<List<MineProfileSkillMainInfoBean>>> =
        lazy { MutableLiveData() }

    private fun getMutableSkillMainInfo(): MutableLiveData<List<MineProfileSkillMainInfoBean>> {
        return mutableSkillMainInfo.value
    }

    private fun getUseCase(): MineProfileSkillMainUseCase {
        return useCase.value
    }

    fun fetchGoodsList(targetUserId: Long) {
        getUseCase().fetchGoodsList(targetUserId = targetUserId,) {
            getMutableSkillMainInfo().value = it
        }
    }

    /**
     * Hands the data the caller already holds to the use case, along with the user id. The
     * callback result replaces the LiveData value in the same way as fetchGoodsList.
     */
    fun fillGoodsList(targetUserId: Long,data:List<MineProfileSkillMainInfoBean>) {
        getUseCase().fetchGoodsList(targetUserId,data) {
            getMutableSkillMainInfo().value = it
        }
    }

    fun getSkillMainInfoLiveData(): LiveData<List<MineProfileSkillMainInfoBean>> =
        getMutableSkillMainInfo()



    override fun onCleared() {
        super.onCleared()
        getUseCase().cancelRequests()
    }

}
