/*
 * Fetches first-recharge entrance info and, when the response code is zero, sets it with the
 * caller's tag on entranceInfoLiveData. Any prompt in the response is shown first, whatever the
 * code; other codes only log a warning.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.zalnera.ZalneRaBusiness
import recharge.entrance.RechargeEntranceRepository
import com.dorvinia.cylavik.lzlogan.Logz

class LiveFirstRechargeInfoViewModel : BaseV2ViewModel() {
    /**
     * Built on the first request.
     */
    private val repository: RechargeEntranceRepository by lazy {
        RechargeEntranceRepository()
    }

    val entranceInfoLiveData = MutableLiveData<RechargeEntranceInfoBean>()

    fun reqFirstRechargeEntranceInfo(tag: Int) {
        fetch(repository.fetchRechargeEntrance(), { resp ->
            if (resp.hasPrompt()) {
                PromptUtil.getInstance().showPrompt(resp.prompt)
            }
            // A missing rcode counts as failure, leaving the LiveData unchanged.
            if (resp.hasRcode() && resp.rcode == 0) {
                entranceInfoLiveData.value = RechargeEntranceInfoBean(resp, tag)
            } else {
                Logz.tag("LiveNewUserWelfareManager").w("response code = ${resp.rcode}, tag  = $tag")
            }
        })
    }

    /**
     * Pairs the response builder with the tag passed to reqFirstRechargeEntranceInfo.
     */
    data class RechargeEntranceInfoBean(
        var builder: ZalneRaBusiness.ResponseHYRechargeEntranceInfo.Builder,
        var tag: Int
    )
}
