/*
 * Asks for a target user's plus info for a fan page by passing a repository call to the base view
 * model's fetchData.
 */
package com.zentezo.heiye.mine.mvvm.viewmodel

import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.common.mvvm.v2.viewmodel.fetchData
import com.zalnera.common.mvvm.repository.UserPlusInfoRepository

/**
 * 粉丝页，ViewModel
 */
class FansPageViewModel : BaseV2ViewModel() {
    private val mRepository: UserPlusInfoRepository by lazy { UserPlusInfoRepository() }


    /**
     * 请求目标用户的 PlusInfo
     */
    fun requestPPUserPlusInfo(targetUserId: Long) {
        // Only the request lambda is passed, so no success or failure handler is set here.
        fetchData({ mRepository.requestPPUserPlusInfo(targetUserId) })
    }
}
