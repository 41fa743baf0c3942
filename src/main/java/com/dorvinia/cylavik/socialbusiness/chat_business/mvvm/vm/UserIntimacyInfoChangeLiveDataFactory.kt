/*
 * Produces a new MutableLiveData for intimacy change beans each time it is invoked.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm

import androidx.lifecycle.MutableLiveData

import com.dorvinia.cylavik.socialbusiness.chat_business.bean.SocialUserIntimacyInfoChangeBean

private object UserIntimacyInfoChangeLiveDataFactory: ()->MutableLiveData<SocialUserIntimacyInfoChangeBean>{

    private fun createData(): MutableLiveData<SocialUserIntimacyInfoChangeBean> {
        val data:MutableLiveData<SocialUserIntimacyInfoChangeBean> = MutableLiveData()

        return data
    }

    /**
     * The returned instance holds no value, so an observer is not called until a bean is set or
     * posted.
     */
    override fun invoke(): MutableLiveData<SocialUserIntimacyInfoChangeBean> {
        return createData()
    }
}
