/*
 * Fetches the user's follow list through a lazily built service client and publishes it as list
 * items for observers. requestFollowLiveTrend launches a coroutine in the view model's scope and
 * calls getUserFollowList. On code 0 it turns each user entry into a FollowUserInfoBean and posts
 * the list; any other code shows the response prompt instead.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.user_business.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.bean.FollowUserInfoBean
import fm.lizhi.hy.user.protocol.service.RequestUserFollowList
import fm.lizhi.hy.user.protocol.service.ResponseUserFolloList
import fm.lizhi.hy.user.protocol.service.UserServiceClient
import kotlinx.coroutines.launch

class FollowLiveTrendViewModel : BaseV2ViewModel() {

    /**
     * Backing holder, written only inside requestFollowLiveTrend's coroutine.
     */
    private val _followLiveInfoLiveData: MutableLiveData<List<ItemBean>> = MutableLiveData()

    val followLiveInfoLiveData: LiveData<List<ItemBean>>
        get()=_followLiveInfoLiveData

    /**
     * Built and configured with withConfig on first access, then reused by every later request.
     */
    val userServiceClient: UserServiceClient by lazy {
        MethodTracer.i(20879)
        UserServiceClient().withConfig().apply {
            MethodTracer.o(20879)
        }
    }


    fun requestFollowLiveTrend() {
        MethodTracer.i(20881)
        viewModelScope.launch {
            MethodTracer.i(20874)
            val response = userServiceClient.getUserFollowList(RequestUserFollowList())
            if (response.code == 0) {
                // A code-0 response with null data posts nothing and shows no prompt.
                response.data?.let { data: ResponseUserFolloList ->
                    val beans = ArrayList<ItemBean>()
                    // A null or empty userList still posts an empty list, replacing any earlier
                    // value.
                    data.userList.takeIf { !it.isNullOrEmpty() }?.forEach { followUserInfo ->
                        beans.add(FollowUserInfoBean.copyFrom(followUserInfo))
                    }
                    _followLiveInfoLiveData.value = beans
                }
            } else {
                PromptUtil.getInstance().showPromptFromProto(response.data?.prompt)
            }
            MethodTracer.o(20874)
        }
        MethodTracer.o(20881)
    }

}
