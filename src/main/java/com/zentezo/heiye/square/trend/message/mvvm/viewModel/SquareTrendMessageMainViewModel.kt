/*
 * Exposes trend message loading and read marking to the UI. Each call forwards to one shared use
 * case, and its callback publishes the result through a read-only LiveData backed by a private
 * mutable one. List results carry the refresh flag before they are posted, so observers can tell
 * which kind of request produced them. Only marking all messages as read shows a loading indicator
 * around the request.
 */
package com.zentezo.heiye.square.trend.message.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zentezo.heiye.square.trend.message.network.model.SquareTrendMessageListBizModel
import com.zentezo.heiye.square.trend.message.useCase.SquareTrendMessageListUseCase
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel

class SquareTrendMessageMainViewModel : BaseV2ViewModel() {

    private val useCase = SquareTrendMessageListUseCase()
    private val messageListLiveData = MutableLiveData<SquareTrendMessageListBizModel>()
    val mMessageListLiveData: LiveData<SquareTrendMessageListBizModel>
        get() = messageListLiveData

    private val markReadResultLiveData = MutableLiveData<Boolean>()
    val mMarkReadResultLiveData: LiveData<Boolean>
        get() = markReadResultLiveData

    private val markAllMessageReadResultLiveData = MutableLiveData<Boolean>()
    val mMarkAllMessageReadResultLiveData: LiveData<Boolean>
        get() = markAllMessageReadResultLiveData

    companion object

    fun getTrendMessageList(isRefresh: Boolean, messageType: Int) {
        useCase.loadMessages(isRefresh, messageType) {
            // A null result is still posted, so observers must handle null; the refresh flag is
            // set only on a non-null model.
            it?.setRefresh(isRefresh)
            // Assigning value must happen on the main thread, so this callback has to arrive
            // there.
            messageListLiveData.value = it
        }
    }

    fun markAllMessageRead() {
        showLoading("")
        useCase.markAllRead {
            // Loading stops before the result is posted, for both a true and a false result.
            stopLoading()
            markAllMessageReadResultLiveData.value = it
        }
    }

    fun markMessageRead(messageType: Int) {
        useCase.markRead(messageType) {
            markReadResultLiveData.value = it
        }
    }
}
