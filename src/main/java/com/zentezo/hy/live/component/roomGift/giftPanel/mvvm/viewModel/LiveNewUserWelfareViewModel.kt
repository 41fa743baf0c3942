/*
 * Requests recharge entrance info through the base fetch helper and publishes the result on two
 * LiveData streams. When rcode is 0, it posts the response builder paired with the caller's tag,
 * then posts each entrance mapped to a panel bean. Any other outcome is only logged. A prompt in
 * the response is shown whatever the rcode is.
 */
package com.zentezo.hy.live.component.roomGift.giftPanel.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelGiftExtendRechargeEntranceBean
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.lzlogan.Logz
import recharge.entrance.RechargeEntranceRepository

class LiveNewUserWelfareViewModel : BaseV2ViewModel() {
    // 仓库实例
    val repository by lazy {
        RechargeEntranceRepository()
    }


    /**
     * Observers can compare the tag to tell which request this value answers.
     */
    val entranceInfoLiveData = MutableLiveData<LiveRechargeEntranceInfoBean>()
    private val mutableNewEntranceInfoLiveData = MutableLiveData<List<LiveRoomGiftGiftPanelGiftExtendRechargeEntranceBean>>()
    val newEntranceInfoLiveData: LiveData<List<LiveRoomGiftGiftPanelGiftExtendRechargeEntranceBean>> = mutableNewEntranceInfoLiveData

    fun fetchFirstRechargeEntranceInfo(tag : Int) {
        fetch(repository.fetchRechargeEntrance(), {
            if (it.hasPrompt()) {
                PromptUtil.getInstance().showPromptSimple(it.prompt)
            }
            // A missing rcode counts as failure, like a nonzero one, and then neither LiveData
            // changes, so observers keep their earlier values.
            if (it.hasRcode() && it.rcode == 0) {
                // 成功获取充值入口信息
                entranceInfoLiveData.value = LiveRechargeEntranceInfoBean(it, tag)
                val list = ArrayList<LiveRoomGiftGiftPanelGiftExtendRechargeEntranceBean>()
                // If entrancesList is empty, an empty list is still posted.
                it.build().entrancesList.forEach { entranceItem ->
                    list.add(LiveRoomGiftGiftPanelGiftExtendRechargeEntranceBean.from(entranceItem))
                }
                mutableNewEntranceInfoLiveData.value = list
            }else{
                Logz.tag("LiveNewUserWelfareManager").w("response code = ${it.rcode}, tag  = $tag")
            }
        })
    }

    /**
     * Pairs the response builder with the tag passed to fetchFirstRechargeEntranceInfo.
     */
    data class LiveRechargeEntranceInfoBean(
        val builder: ZalneRaBusiness.ResponseHYRechargeEntranceInfo.Builder,
        val tag: Int
    )
}
