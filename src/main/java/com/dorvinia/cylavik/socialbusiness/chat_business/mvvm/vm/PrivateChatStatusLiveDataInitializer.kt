/*
 * Singleton factory for LiveData holding a private chat status response; every call yields a new
 * holder whose value is null until one is posted or set.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.zentezo.zalnera.ZalneRaBusiness

/**
 * 私聊状态livedata初始化
 */
internal object PrivateChatStatusLiveDataInitializer : () -> MutableLiveData<ZalneRaBusiness.ResponseLZPPGetPrivateChatStatus> {
    override fun invoke(): MutableLiveData<ZalneRaBusiness.ResponseLZPPGetPrivateChatStatus> = MutableLiveData()
}
