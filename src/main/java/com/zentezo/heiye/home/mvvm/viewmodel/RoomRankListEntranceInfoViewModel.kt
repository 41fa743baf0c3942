/*
 * Requests the room's rank-list entrance info from the repository through the base class's fetch.
 * Any prompt in the response is handed to PromptUtil. The response builder is published to
 * entranceInfoLiveData only when rcode is present and equals 0. Failures are only logged, so
 * observers see no update.
 */
package com.zentezo.heiye.home.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zentezo.heiye.home.mvvm.respository.RoomRankListEntranceInfoRepository
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.lzlogan.Logz
import lib.sdk.common.network.errors.ApiException

/**
 * 获取房间中榜单入口信息 ViewModel类
 */
class RoomRankListEntranceInfoViewModel : BaseV2ViewModel() {

    /**
     * Created on the first request, so the repository is built only when entrance info is actually
     * asked for.
     */
    private val repository by lazy {
        RoomRankListEntranceInfoRepository()
    }

    val entranceInfoLiveData = MutableLiveData<ZalneRaBusiness.ResponseHYGlobalRank.Builder>()

    /**
     * 请求房间中榜单入口信息
     */
    fun reqRoomRankListEntranceInfo() {
        fetch(
            repository.fetchRoomRankListEntranceInfo(),
            {
                if (it.hasPrompt()) {
                    PromptUtil.getInstance().handlePrompt(it.prompt)
                }
                // A response whose rcode is missing or nonzero leaves the LiveData unchanged,
                // although its prompt has already been handled above.
                if (it.hasRcode() && it.rcode == 0) {
                    entranceInfoLiveData.value = it
                }
            },
            {
                Logz.tag("RoomRankListEntranceInfoViewModel").e("reqRoomRankListEntranceInfo >>> error = ${ApiException.getErrorToast(it)}")
            }
        )
    }

}
