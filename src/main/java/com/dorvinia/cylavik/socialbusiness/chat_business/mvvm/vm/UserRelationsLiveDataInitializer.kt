/*
 * Singleton factory for LiveData holding a user relations response; every call yields a new, unset
 * holder.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.zentezo.zalnera.ZalneRaBusiness

/**
 * 用户关系livedata初始化
 */
internal object UserRelationsLiveDataInitializer : () -> MutableLiveData<ZalneRaBusiness.ResponsePPUserRelations> {
    override fun invoke(): MutableLiveData<ZalneRaBusiness.ResponsePPUserRelations> = MutableLiveData()
}
