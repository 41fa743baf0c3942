/*
 * Loads pages of a user's relationship list and publishes each page, or an error flag, through
 * LiveData. requestUserRelationshipList sends the stored cursor performanceId to the repository. A
 * refresh clears the cursor first, and the success handler stores the new cursor so the next
 * load-more call continues from it.
 */
package com.zentezo.heiye.mine.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zentezo.heiye.mine.mvvm.repository.UserRelationshipListRepository
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.common.mvvm.v2.viewmodel.fetchData
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPRelatedUserList

/**
 * 黑叶 个人主页 粉丝和关注列表页ViewModel
 */
class HomeFollowAndFansViewModel : BaseV2ViewModel() {

    private val mRepository by lazy { UserRelationshipListRepository() }

    var isLoadingData = false

    var isRefresh = true

    private val _userRelationshipListLiveData: MutableLiveData<ResponsePPRelatedUserList> by lazy {
        MutableLiveData()
    }

    private var performanceId = ""

    private val _errorLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    fun getErrorLiveData(): LiveData<Boolean> {
        return _errorLiveData
    }

    fun getUserRelationshipListLiveData(): LiveData<ResponsePPRelatedUserList> {
        return _userRelationshipListLiveData
    }

    fun requestUserRelationshipList(
        targetUserId: Long,
        relation: Int,
        isRefresh: Boolean = true,
        count: Int = 20
    ) {
        // A zero id returns at once and leaves the flags and cursor unchanged.
        if (targetUserId == 0L) return
        isLoadingData = true
        this.isRefresh = isRefresh
        if (isRefresh) {
            // A refresh sends an empty cursor instead of the one from the previous page.
            performanceId = ""
        }
        fetchData({
            mRepository.requestUserRelationshipList(
                targetUserId,
                relation,
                count,
                performanceId
            )
        }, {
            isLoadingData = false
            _userRelationshipListLiveData.value = it
            // The cursor moves only when the response has one; otherwise a later load-more sends
            // the old cursor again.
            if (it?.hasPerformanceId() == true) {
                performanceId = it.performanceId
            }
        }, {
            isLoadingData = false
            // Each failure posts true again.
            _errorLiveData.value = true
        })
    }

}
