/*
 * Loads recent visitors from UserListRepository and posts them, converted to HYRecentVisitor, on
 * mUserListLiveData for observers.
 */
package com.zalnera.sound.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zalnera.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zalnera.sound.b.HYRecentVisitor
import com.zalnera.sound.h.UserListRepository

class VisitorListViewModel : BaseV2ViewModel() {

    var mUserListLiveData = MutableLiveData<MutableList<HYRecentVisitor>?>()

    private val repository by lazy { UserListRepository() }

    fun requestRecentVisitorList() {
        execute(repository.getRecentVisitorList()) {
            // A missing or nonzero rcode posts nothing, so observers keep the last list.
            if (!it.hasRcode() || it.rcode != 0) {
                return@execute
            }
            // A null or empty visitor list posts an empty list, never null.
            if (it.visitorsList.isNullOrEmpty()) mUserListLiveData.postValue(mutableListOf())
            else {
                val visitors = mutableListOf<HYRecentVisitor>()
                it.visitorsList?.forEach { pbVisitor ->
                    visitors.add(HYRecentVisitor.from(pbVisitor))
                }
                mUserListLiveData.postValue(visitors)
            }
        }
    }

}
