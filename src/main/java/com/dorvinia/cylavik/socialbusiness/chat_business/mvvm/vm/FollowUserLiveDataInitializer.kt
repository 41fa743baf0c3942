/*
 * Singleton factory for LiveData carrying an Int paired with a follow-user response; every call
 * builds a new holder with no value set.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.zentezo.zalnera.ZalneRaBusiness

/**
 * 关注用户livedata初始化
 */
internal object FollowUserLiveDataInitializer : () -> MutableLiveData<Pair<Int, ZalneRaBusiness.ResponsePPFollowUser>> {
    override fun invoke(): MutableLiveData<Pair<Int, ZalneRaBusiness.ResponsePPFollowUser>> = MutableLiveData()
}
