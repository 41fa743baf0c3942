/*
 * Loads the recent-visitor list through a repository and publishes it to observers as read-only
 * LiveData. requestRecentVisitorList passes the repository call and a result handler to fetchData;
 * the handler converts each returned struct into HYRecentVisitor and sets the list. The repository
 * and the mutable LiveData are created lazily on first use.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.user_business.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.common.mvvm.v2.viewmodel.fetchData
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.bean.HYRecentVisitor
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.mvvm.repository.RecentVisitorRepository

class SocialChatVisitorListViewModel : BaseV2ViewModel() {

    private val repositoryLazy = lazy {
        RecentVisitorRepository()
    }
    private val mRepository: RecentVisitorRepository by repositoryLazy

    private val userListLazy = lazy {
        MutableLiveData<List<HYRecentVisitor>>()
    }

    private val mUserListLiveData: MutableLiveData<List<HYRecentVisitor>> by userListLazy

    /**
     * Observers get the read-only view, so only this class can set the list.
     */
    val userListLiveData: LiveData<List<HYRecentVisitor>> get() = mUserListLiveData

    fun requestRecentVisitorList() {
        // A null session or a nonzero rcode leaves the previously published list unchanged.
        fetchData(
            {
                mRepository.getRecentVisitorList()
            },
            { session ->
                if (session != null && session.rcode == 0) {
                    if (!session.visitorsList.isNullOrEmpty()) {
                        val list = ArrayList<HYRecentVisitor>()
                        for (visitor in session.visitorsList) {
                            list.add(HYRecentVisitor.copyFromStructHYRecentVisitor(visitor))
                        }
                        mUserListLiveData.value = list
                    } else {
                        // A null or empty visitor list still publishes an empty list, so observers
                        // drop stale entries instead of keeping them.
                        mUserListLiveData.value = ArrayList()
                    }
                }
            }
        )
    }

}
