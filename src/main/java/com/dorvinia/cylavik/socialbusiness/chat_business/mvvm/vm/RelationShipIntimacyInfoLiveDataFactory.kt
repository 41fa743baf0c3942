/*
 * Builds a new MutableLiveData for relation intimacy info on each invoke; it starts with no value,
 * so observers see nothing until a bean is set or posted.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm

import androidx.lifecycle.MutableLiveData

import com.dorvinia.cylavik.socialbusiness.chat_business.bean.SocialRelationShipIntimacyInfoBean

private object RelationShipIntimacyInfoLiveDataFactory : ()->MutableLiveData<SocialRelationShipIntimacyInfoBean>{

    private fun createData(): MutableLiveData<SocialRelationShipIntimacyInfoBean> {
        val data:MutableLiveData<SocialRelationShipIntimacyInfoBean> = MutableLiveData()

        return data
    }

    override fun invoke(): MutableLiveData<SocialRelationShipIntimacyInfoBean> {
        return createData()
    }
}
