/*
 * Fetches a user's medal list for one type id and publishes it through medalListLiveData as a
 * UserMinePageMenuItemMoreInfoBean tagged with that id. fetchMoreInfo runs inside launchMain,
 * calls getUserMedalList and maps each medal with MedalBean.from only when the response code is 0
 * and the list is non-empty; otherwise it falls back to the server prompt.
 */
package com.zentezo.heiye.home.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.zentezo.spider.toast.manager.showToast
import com.zalnera.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.basic.bean.MedalBean
import com.zentezo.heiye.mine.home.main.bean.UserMinePageMenuItemMoreInfoBean
import com.zentezo.hy.basic.utils.PromptUtil

import fm.lizhi.hy.asset.protocol.service.RequestUserAsset
import fm.lizhi.hy.asset.protocol.service.UserAssetServiceClient

import com.zentezo.hy.common.idl.withConfig

class MenuMoreInfoViewModel : BaseV2ViewModel() {
    private val service: UserAssetServiceClient by lazy {
        UserAssetServiceClient().withConfig()
    }

    val medalListLiveData = MutableLiveData<UserMinePageMenuItemMoreInfoBean>()

    fun fetchMoreInfo(typeId: Long) {
        launchMain {
            val requestATB = RequestUserAsset(typeId)
            val responseATB = service.getUserMedalList(requestATB)
            // result is Unit once the list is published and null for a non-zero code, missing data
            // or an empty list; for example, code 0 with an empty userMedal gives null.
            val result = if (responseATB.code == 0) {
                responseATB.data?.userMedal?.takeIf { !it.isNullOrEmpty() }?.map {
                    MedalBean.from(it)
                }?.let {
                    val item = UserMinePageMenuItemMoreInfoBean(typeId, it.toMutableList())
                    medalListLiveData.value = item
                }
            } else null
            // Show the server's prompt whenever no medal list could be delivered
            if (result == null) {
                // When data itself is null there is no prompt, so nothing is shown.
                responseATB.data?.prompt?.let {
                    PromptUtil.getInstance().showPromptFromProto(it)
                    showToast("")
                }
            }
        }
    }
}
