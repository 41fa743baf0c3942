/*
 * Fetches recharge entrance info from the repository through the base fetch helper and publishes
 * the response builder, paired with the caller's tag, to LiveData. It publishes only when rcode is
 * present and zero, so a missing or nonzero rcode leaves the current value unchanged. Observers
 * reach that value through the getter.
 */
package com.dorvinia.cylavik.livebusiness.gift.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.zentezo.zalnera.ZalneRaBusiness
import com.zalnera.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.dorvinia.cylavik.common.base.utils.PromptUtil
import recharge.entrance.RechargeEntranceRepository

class LiveFirstRechargeInfoViewModel:BaseV2ViewModel() {

    private val repository by lazy { RechargeEntranceRepository() }

    private val entranceInfoLiveData = MutableLiveData<RechargeEntranceInfoBean>()

    fun reqFirstRechargeEntranceInfo(tag: Int) {
        fetch(
            repository.fetchRechargeEntrance(),
            success = { builder ->
                if(builder.hasPrompt()){
                    // The prompt is shown before the rcode check, so it also appears for responses
                    // whose rcode is nonzero.
                    PromptUtil.getInstance().showPrompt(builder.prompt)
                }
                if(builder.hasRcode() && builder.rcode==0){
                    entranceInfoLiveData.value = RechargeEntranceInfoBean(builder, tag)
                }
            }
        )
    }

    fun getEntranceInfoLiveData(): MutableLiveData<RechargeEntranceInfoBean> {
        return entranceInfoLiveData
    }

    data class RechargeEntranceInfoBean(var builder: ZalneRaBusiness.ResponseHYRechargeEntranceInfo.Builder,var tag:Int)
}
