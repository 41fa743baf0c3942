/*
 * Fetches simple user info for a list of ids and exposes the result as read-only LiveData.
 * requestBatchGetUserSimpleInfo launches a coroutine in viewModelScope and calls the lazily built
 * UserServiceClient. On code 0 it converts each returned user with UserSimpleInfoBean.copyFrom and
 * publishes the new list. On any other code it shows the response's prompt instead.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.user_business.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.bean.UserSimpleInfoBean
import fm.lizhi.hy.user.protocol.service.RequestBatchGetUserSimpleInfo
import fm.lizhi.hy.user.protocol.service.ResponseBatchGetUserSimpleInfo
import fm.lizhi.hy.user.protocol.service.UserServiceClient
import kotlinx.coroutines.launch

class ConversationListViewModel: BaseV2ViewModel() {

    private val userSimpleInfoData: MutableLiveData<List<UserSimpleInfoBean>> =  MutableLiveData<List<UserSimpleInfoBean>>()
    val userSimpleInfoInfoLiveData : LiveData<List<UserSimpleInfoBean>> get() = userSimpleInfoData

    /**
     * Built and configured once, on the first request, then reused for the ViewModel's lifetime.
     */
    val userServiceClient: UserServiceClient by lazy { UserServiceClient().withConfig() }


    fun requestBatchGetUserSimpleInfo(userIds: MutableList<Long>) {
        MethodTracer.i(20873)
        // The outer tracer pair closes as soon as the coroutine is launched; the inner pair covers
        // the network call and result handling.
        viewModelScope.launch {
            MethodTracer.i(20866)
            val request = RequestBatchGetUserSimpleInfo(userIds)
            val result = userServiceClient.batchGetUserSimpleInfo(request) as ITResponse
            if (result.code == 0) {
                (result.data as ResponseBatchGetUserSimpleInfo?)?.let {
                    val list:MutableList<UserSimpleInfoBean> = mutableListOf()
                    // A null or empty userList still publishes an empty list. Example: three ids
                    // with two users returned gives a two-item list.
                    val userSimpleList = if (!it.userList.isNullOrEmpty()) it.userList else null
                    userSimpleList?.forEach {
                        list.add(UserSimpleInfoBean.copyFrom(it))
                    }
                    // Setting value directly relies on viewModelScope running on the main
                    // dispatcher.
                    userSimpleInfoData.value = list
                }
            } else PromptUtil.getInstance()
                .showPromptFromProto((result.data as ResponseBatchGetUserSimpleInfo?)?.prompt)
            MethodTracer.o(20866)
        }
        MethodTracer.o(20873)
    }
}
