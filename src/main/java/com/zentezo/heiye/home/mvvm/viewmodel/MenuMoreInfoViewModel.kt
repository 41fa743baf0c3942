package com.zentezo.heiye.home.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.zentezo.spider.toast.manager.showToast
import com.zalnera.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.basic.bean.MedalBean
import com.dorvinia.cylavik.common.base.utils.PromptUtil

import fm.lizhi.hy.asset.protocol.service.RequestUserAsset
import fm.lizhi.hy.asset.protocol.service.UserAssetServiceClient

import com.network.lthrift.client.UserAssetHeaders
import com.network.lthrift.client.UserAssetInterceptor

class MenuMoreInfoViewModel : BaseV2ViewModel() {
    private val service: UserAssetServiceClient by lazy {
        UserAssetServiceClient().apply {
            interceptors(UserAssetInterceptor())
            headerProvider(UserAssetHeaders.get())
        }
    }

    val medalListLiveData = MutableLiveData<MenuMoreInfoBean>()

    fun fetchMoreInfo(typeId: Long) {
        request {
            val requestATB = RequestUserAsset(typeId)
            val responseATB = service.getUserMedalList(requestATB)
            val result = if (responseATB.code == 0) {
                // An empty or missing medal list becomes null, so it falls through to the prompt
                // path like a non-zero code.
                responseATB.data?.userMedal?.takeIf { !it.isNullOrEmpty() }?.map {
                    MedalBean.from(it)
                }?.let {
                    // The let yields Unit once the LiveData is set, so result is non-null only
                    // when a list was delivered.
                    val item = MenuMoreInfoBean(typeId, it)
                    medalListLiveData.value = item
                }
            } else null
            // Show the server's prompt whenever no medal list could be delivered
            if (result == null) {
                // If the response carries no prompt, nothing is shown.
                responseATB.data?.prompt?.let {
                    PromptUtil.getInstance().showPrompt(it)
                    showToast("")
                }
            }
        }
    }
}
