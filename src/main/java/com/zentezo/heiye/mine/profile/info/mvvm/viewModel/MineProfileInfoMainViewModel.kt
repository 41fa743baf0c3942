/*
 * Exposes a user's song menu to the UI through a LiveData read via getMUserInfoLiveData.
 * getUserSongMenu starts the repository request in viewModelScope and publishes the result. A
 * failed request leaves the LiveData unchanged, so observers keep their previous value.
 */
package com.zentezo.heiye.mine.profile.info.mvvm.viewModel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zentezo.heiye.mine.profile.info.mvvm.respository.MineProfileInfoMainRepository
import com.zentezo.heiye.mine.profile.info.network.model.MineProfileInfoSongMenuBizModel
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class MineProfileInfoMainViewModel : BaseV2ViewModel() {

    private val mMineProfileInfoMainRepository: MineProfileInfoMainRepository by lazy {
        MineProfileInfoMainRepository()
    }

    private val mUserInfoLiveData = MutableLiveData<MineProfileInfoSongMenuBizModel>()

    fun getMUserInfoLiveData(): LiveData<MineProfileInfoSongMenuBizModel> {
        return mUserInfoLiveData
    }

    /**
     * Each call starts its own coroutine, so overlapping calls may finish in any order, and the
     * last to finish sets the value.
     */
    fun getUserSongMenu(userId: Long) {
        viewModelScope.launch {
            mMineProfileInfoMainRepository.getUserSongMenu(userId)?.let {
                // setValue works here because viewModelScope resumes on the main thread, and a
                // null result never reaches this line.
                mUserInfoLiveData.setValue(it)
            }
        }

    }

    companion object {
    }
}
