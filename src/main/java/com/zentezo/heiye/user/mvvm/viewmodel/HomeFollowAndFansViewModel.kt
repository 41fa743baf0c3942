/*
 * Fetches pages of a target user's relationship list for a given relation code and publishes each
 * response, or an error flag, through LiveData. A refresh clears the paging cursor before the
 * repository call, and a success replaces the cursor only when the response carries one.
 * isLoadingData is set before the call and cleared in both callbacks.
 */
package com.zentezo.heiye.user.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.heiye.mine.mvvm.repository.UserRelationshipListRepository
import com.zalnera.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zalnera.common.mvvm.v2.viewmodel.fetchData

class HomeFollowAndFansViewModel : BaseV2ViewModel() {
    private val mRepository by lazy {
        UserRelationshipListRepository() 
    }
    //记录下一页拉取的标识
    private var mPerformanceId: String = ""
    var isRefresh: Boolean = true
    var isLoadingData: Boolean = false

    private val _userRelationshipListLiveData: MutableLiveData<ZalneRaBusiness.ResponsePPRelatedUserList?> by lazy {
        MutableLiveData<ZalneRaBusiness.ResponsePPRelatedUserList?>()
    }

    private val _errorLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    val errorLiveData: LiveData<Boolean>
        get() = _errorLiveData

    val userRelationshipListLiveData: LiveData<ZalneRaBusiness.ResponsePPRelatedUserList?>
        get() = _userRelationshipListLiveData

    fun requestUserRelationshipList(
        targetUserId: Long,
        relation: Int, //关系
        isRefresh: Boolean = true,
        count: Int = 20
    ) {
        // A zero id returns before any state changes, so isLoadingData and isRefresh keep their
        // old values.
        if (targetUserId == 0L) {
            return
        }
        isLoadingData = true
        this.isRefresh = isRefresh
        if (isRefresh) {
            mPerformanceId = ""
        }
        fetchData(
            { mRepository.requestUserRelationshipList(targetUserId, relation, count, mPerformanceId) },
            { resp: ZalneRaBusiness.ResponsePPRelatedUserList? ->
                isLoadingData = false
                _userRelationshipListLiveData.value = resp
                if (resp?.hasPerformanceId() == true) {
                    mPerformanceId = resp.performanceId
                }
            },
            {
                isLoadingData = false
                // Only true is ever posted here, and the list LiveData keeps its last value.
                _errorLiveData.value = true
            })
    }
}
