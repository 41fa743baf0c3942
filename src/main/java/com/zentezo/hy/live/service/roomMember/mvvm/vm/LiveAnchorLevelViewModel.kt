/*
 * Asks the user service to boost a rookie anchor and publishes whether the request succeeded. The
 * outcome is exposed as LiveData for observers to read.
 */
package com.zentezo.hy.live.service.roomMember.mvvm.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import fm.lizhi.hy.user.protocol.service.RequestUrgeRookieAnchor
import fm.lizhi.hy.user.protocol.service.UserServiceClient
import kotlinx.coroutines.launch

class LiveAnchorLevelViewModel : BaseV2ViewModel() {

    /**
     * The client is built and configured on first use.
     */
    private val userServiceClient: UserServiceClient by lazy {
        UserServiceClient().withConfig()
    }

    /**
     * Kept private and mutable, it is exposed only through the read-only boostAnchorLiveData
     * below.
     */
    private val boostAnchorResult : MutableLiveData<Boolean> = MutableLiveData()
    val boostAnchorLiveData : LiveData<Boolean> get() = boostAnchorResult

    fun boostAnchor(userId : Long) {
        viewModelScope.launch {
            // This runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
            val rsp = userServiceClient.urgeRookieAnchor(RequestUrgeRookieAnchor(userId))
            // Any prompt in the response is shown whether or not the call succeeded.
            rsp.data?.prompt?.let { PromptUtil.getInstance().showPromptFromProto(it) }
            // postValue makes the result safe to publish off the main thread; any nonzero code is
            // reported as false.
            boostAnchorResult.postValue(rsp.code == 0)
        }
    }


}
