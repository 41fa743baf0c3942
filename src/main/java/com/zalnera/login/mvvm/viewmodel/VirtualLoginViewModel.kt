/*
 * Exchanges an auth code for an app user token through the user service inside launchMain, and
 * publishes the outcome on mAppUserTokenLiveData. A successful response posts the returned token,
 * or an empty string when it carries no data. A failed response shows the server prompt and posts
 * an empty string, so observers must read an empty token as failure.
 */
package com.zalnera.login.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.itnet.lthrift.service.ITResponse
import fm.lizhi.hy.user.protocol.service.RequestVirtualLogin
import fm.lizhi.hy.user.protocol.service.ResponseVirtualLogin
import fm.lizhi.hy.user.protocol.service.UserServiceClient

class VirtualLoginViewModel : BaseV2ViewModel() {

    private val userServiceClient: UserServiceClient = UserServiceClient().withConfig()

    var mVirtualStatusLiveData: MutableLiveData<Boolean> = MutableLiveData(true)

    var mAppUserTokenLiveData: MutableLiveData<String> = MutableLiveData()

    fun virtualLogin(authCode: String) {
        MethodTracer.i(25027)
        launchMain {
            MethodTracer.i(25021)
            val request = RequestVirtualLogin(authCode)
            val response: ITResponse<ResponseVirtualLogin> = userServiceClient.virtualLogin(request)
            // Only code 0 takes the success branch; any other code counts as a failure even if
            // data is present.
            if(response.code == 0){
                val appUserToken =  response.data?.appUserToken ?: ""
                mAppUserTokenLiveData.postValue(appUserToken)
            }else{
                PromptUtil.getInstance().showPromptFromProto(response.data?.prompt)
                mAppUserTokenLiveData.postValue("")

            }
            MethodTracer.o(25021)
        }
        MethodTracer.o(25027)
    }
}
