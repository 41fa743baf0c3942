/*
 * Requests recharge entrance data through a repository and publishes successful results to
 * observers as a list of entrance beans. fetchFirstRechargeEntranceInfo hands the repository
 * request to the inherited fetch together with a callback. The callback shows any prompt, then
 * either converts every entrance and posts the list, or logs a warning. Observers read a read-only
 * LiveData view of the private mutable UnPeekLiveData.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.mvvm.viewModel

import androidx.lifecycle.LiveData
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.mvvm.livedata.UnPeekLiveData
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelGiftExtendRechargeEntranceBean
import com.zentezo.zalnera.ZalneRaBusiness.ResponseHYRechargeEntranceInfo
import com.dorvinia.cylavik.lzlogan.Logz
import kotlinx.coroutines.CoroutineScope
import recharge.entrance.RechargeEntranceRepository

class LiveRoomGiftGiftPanelGiftExtendNewUserWelfareViewModel: BaseV2ViewModel() {

    private val repository by lazy { RechargeEntranceRepository() }

    private val mNewEntranceInfoLiveData by lazy {
        UnPeekLiveData.Builder<List<LiveRoomGiftGiftPanelGiftExtendRechargeEntranceBean>>().build()
    }

    /**
     * Exposes the holder only as read-only LiveData, so only this class can set its value.
     */
    val newEntranceInfoLiveData: LiveData<List<LiveRoomGiftGiftPanelGiftExtendRechargeEntranceBean>>
        get() = mNewEntranceInfoLiveData

    /**
     * 新人福利弹窗获取首充入口数据
     * @param tag: 仅用于请求失败时的日志
     */
    fun fetchFirstRechargeEntranceInfo(tag: Int) {
        fetch(
            repository.fetchRechargeEntrance(),
            { responseBuilder: ResponseHYRechargeEntranceInfo.Builder ->
                if (responseBuilder.hasPrompt()) {
                    // The prompt is shown before the rcode check, so a failed response can still
                    // show a message.
                    PromptUtil.getInstance().showPromptSimple(responseBuilder.prompt)
                }
                // A response that lacks rcode is treated as a failure, just like a nonzero code.
                if (responseBuilder.hasRcode() && responseBuilder.rcode == 0) {
                    val list = mutableListOf<LiveRoomGiftGiftPanelGiftExtendRechargeEntranceBean>()
                    val response = responseBuilder.build()
                    response.entrancesList.forEach {
                        list.add(LiveRoomGiftGiftPanelGiftExtendRechargeEntranceBean.from(it))
                    }
                    // Replaces the whole list, so an empty entrances list still posts an empty
                    // list. Assigning value must happen on the main thread.
                    mNewEntranceInfoLiveData.value = list
                } else {
                    Logz.tag("LiveNewUserWelfareManager")
                        .w("response code = ${responseBuilder.rcode}, tag  = $tag")
                }
            }
        )
    }

}
