/*
 * Singleton factory for Boolean LiveData; each call returns a new holder with no value set yet.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm

import androidx.lifecycle.MutableLiveData

/**
 * 点歌livedata初始化
 */
internal object OrderSongLiveDataInitializer : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData()
}
