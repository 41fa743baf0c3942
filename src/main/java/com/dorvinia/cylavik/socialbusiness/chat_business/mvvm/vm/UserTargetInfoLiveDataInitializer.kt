/*
 * Singleton factory for LiveData holding a target-user info response; each call gives a separate
 * holder whose value stays null until one is set.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.zentezo.zalnera.ZalneRaBusiness

/**
 * 获取个人信息livedata初始化
 */
internal object UserTargetInfoLiveDataInitializer : () -> MutableLiveData<ZalneRaBusiness.ResponsePPUserTargetInfo> {
    override fun invoke(): MutableLiveData<ZalneRaBusiness.ResponsePPUserTargetInfo> = MutableLiveData()
}
