/*
 * Singleton factory for LiveData of LoverSceneConfigInfo; each call returns a separate holder
 * whose value stays null until something is set.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.LoverSceneConfigInfo

/**
 * 恋人场配置livedata初始化
 */
internal object LoverSceneConfigInitializer : () -> MutableLiveData<LoverSceneConfigInfo> {
    override fun invoke(): MutableLiveData<LoverSceneConfigInfo> = MutableLiveData()
}
