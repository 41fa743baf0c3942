/*
 * Holds the recent-visitor list for a screen: requestRecentVisitorList runs the repository call
 * through fetchData, converts each entry of a zero-rcode response into a VisitorItem and stores
 * the list in a lazily created MutableLiveData that observers read through getUserListLiveData.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.user_business.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.common.mvvm.v2.viewmodel.fetchData
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.mvvm.repository.RecentVisitorRepository as VisitorRepository
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.bean.HYRecentVisitor as VisitorItem

class VisitorListViewModel : BaseV2ViewModel() {
    /**
     * Created on first access, so either getter returns this same instance, with no value until a
     * request succeeds.
     */
    private val userListLiveDataLazy = lazy { MutableLiveData<List<VisitorItem>>() }

    private val repositoryLazy = lazy { VisitorRepository() }

    private val repository by repositoryLazy

    fun getMutableUserListLiveData(): MutableLiveData<List<VisitorItem>> {
        return userListLiveDataLazy.value
    }

    fun getUserListLiveData(): LiveData<List<VisitorItem>> {
        return getMutableUserListLiveData()
    }

    // A successful response without visitors posts an empty list
    fun requestRecentVisitorList() {
        // A null response or a nonzero rcode sets nothing, so observers keep the previous list.
        fetchData(block = { repository.getRecentVisitorList() }, success = {
            if (it?.rcode == 0) {
                if (!it.visitorsList.isNullOrEmpty()) {
                    val visitorInfoList = mutableListOf<VisitorItem>()
                    for (visitorInfo in it.visitorsList) {
                        visitorInfoList.add(VisitorItem.copyFromStructHYRecentVisitor(visitorInfo))
                    }
                    // Assigning value goes through LiveData.setValue, which must be called on the
                    // main thread.
                    getMutableUserListLiveData().value = visitorInfoList
                } else {
                    getMutableUserListLiveData().value = mutableListOf()
                }
            }
        })
    }
}
