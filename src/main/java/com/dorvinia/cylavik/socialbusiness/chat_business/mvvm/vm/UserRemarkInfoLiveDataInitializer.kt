/*
 * Singleton factory for String LiveData; each call returns a new holder with no value set.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm

import androidx.lifecycle.MutableLiveData

/**
 * 用户备注livedata初始化
 */
internal object UserRemarkInfoLiveDataInitializer : () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> = MutableLiveData()
}
