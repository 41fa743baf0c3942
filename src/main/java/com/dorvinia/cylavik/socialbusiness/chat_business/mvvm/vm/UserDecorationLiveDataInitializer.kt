/*
 * Singleton factory for LiveData of a user decoration list; a new holder is made per call.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.zentezo.zalnera.ZalneRaBusiness

/**
 * 用户装扮livedata初始化
 */
internal object UserDecorationLiveDataInitializer : () -> MutableLiveData<List<ZalneRaBusiness.structPPUserDecoration>> {
    /**
     * The holder starts with a null value rather than an empty list, so observers must handle
     * null.
     */
    override fun invoke(): MutableLiveData<List<ZalneRaBusiness.structPPUserDecoration>> = MutableLiveData()
}
