/*
 * Asks a use case for the elf list of a target user and republishes each callback result through a
 * read-only LiveData. Because the callback assigns value directly, the use case must invoke it on
 * the main thread.
 */
package com.zentezo.heiye.mine.profile.buddy.mvvm.viewModel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.profile.buddy.uiState.MineProfileBuddyElfListInfoUiState
import com.zentezo.heiye.mine.profile.buddy.useCase.MineProfileBuddyElfMainUseCase
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel

/**
 * 精灵 ViewModel
 */
@StabilityInferred(parameters = 0)
class MineProfileBuddyElfMainViewModel : BaseV2ViewModel() {

    private val elfListInfoLiveData = MutableLiveData<MineProfileBuddyElfListInfoUiState>()

    /**
     * Created on first request, so a view model that is never asked for data builds no use case.
     */
    private val useCase by lazy { MineProfileBuddyElfMainUseCase() }

    val mineProfileBuddyElfListInfoLiveData: LiveData<MineProfileBuddyElfListInfoUiState>
        get() {
            return elfListInfoLiveData
        }

    /**
     * 获取精灵列表信息
     * @param targetUserId 目标用户ID
     * @param source 来源
     */
    fun getElfListInfo(targetUserId: Long, source: Int) {
        MethodTracer.i(26538)
        useCase.getElfListInfo(targetUserId, source) {
            MethodTracer.i(26533)
            // Each result replaces the previous state, and observers that subscribe later still
            // receive this last value.
            elfListInfoLiveData.value = it
            MethodTracer.o(26533)
        }
        MethodTracer.o(26538)
    }

    companion object
}
