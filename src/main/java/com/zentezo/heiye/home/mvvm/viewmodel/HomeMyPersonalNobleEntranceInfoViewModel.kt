/*
 * Loads a user's noble entrance data and exposes it to observers as read-only LiveData.
 * getNobleEntranceInfo runs the service call through fetchData, converts the response with
 * NobleConverter on success and stores the result in the private mutable holder.
 */
package com.zentezo.heiye.home.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zentezo.heiye.home.network.HomeMyPersonalService
import com.zentezo.heiye.home.network.constract.HomeIMyPersonalService
import com.zentezo.hy.basic.common.bean.BaseUserNoble
import app.noble.NobleConverter
import com.zalnera.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zalnera.common.mvvm.v2.viewmodel.fetchData

class HomeMyPersonalNobleEntranceInfoViewModel : BaseV2ViewModel() {

    private val service: HomeIMyPersonalService by lazy {
        HomeMyPersonalService.getService()
    }
    /**
     * Only the success branch below writes this, so observers get no value until a fetch succeeds.
     */
    private val mNobleEntranceInfoLiveData = MutableLiveData<BaseUserNoble>()
    val nobleEntranceInfoLiveData: LiveData<BaseUserNoble>
        get() = mNobleEntranceInfoLiveData
    fun getNobleEntranceInfo(userId: Long) {
        fetchData(
            block = {
                service.fetchUserPlusInfo(userId)
            },
            success = { data ->
                mNobleEntranceInfoLiveData.value = NobleConverter.INSTANCE.toNoble(data)
            })
    }
}
