/*
 * Sends a request for a target user's plus info by handing the repository call to the base class's
 * fetchData. The repository is created lazily on first use, and MethodTracer enter and exit calls
 * bracket each step.
 */
package com.zentezo.heiye.user.mvvm.viewmodel

import com.zalnera.common.mvvm.repository.UserPlusInfoRepository
import com.zalnera.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zalnera.common.mvvm.v2.viewmodel.fetchData
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class FansPageViewModel : BaseV2ViewModel() {

    // 使用Lazy，保证一个viewModel只会创建一个repository。
    private val mRepositoryDelegate = lazy {
        MethodTracer.methodEnter(52726)
        MethodTracer.methodEnter(52725)
        val repository = UserPlusInfoRepository()
        MethodTracer.methodExit(52725)
        MethodTracer.methodExit(52726)
        repository
    }

    private val mRepository: UserPlusInfoRepository
        get() {
            MethodTracer.methodEnter(34432)
            val scope = mRepositoryDelegate.value
            MethodTracer.methodExit(34432)
            return scope
        }

    fun requestPPUserPlusInfo(targetUserId: Long) {
        MethodTracer.methodEnter(34433)
        // The lambda runs only when fetchData invokes it, so the repository call, and the
        // repository's creation on first use, happen then rather than here. The lambda's result is
        // the repository's response.
        fetchData({
            MethodTracer.methodEnter(14449)
            val response = mRepository.requestPPUserPlusInfo(targetUserId)
            MethodTracer.methodExit(14449)
            response
        })
        MethodTracer.methodExit(34433)
    }

}
