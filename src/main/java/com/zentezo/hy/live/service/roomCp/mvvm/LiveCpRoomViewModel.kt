/*
 * Supplies CP room chat data to the UI through a lazily created LiveCpRoomNetworkService. Each
 * callback shows any prompt first, then writes into private UnPeekLiveData holders that are
 * exposed only as read-only LiveData. requestLaunchChatValueInfo publishes either value info or
 * value config, and only when rcode is 0. sendCpRoomChatCard publishes the result code whatever it
 * is, including null for a null response, so observers also see failures.
 */
package com.zentezo.hy.live.service.roomCp.mvvm

import androidx.lifecycle.LiveData
import com.zentezo.hy.common.mvvm.livedata.UnPeekLiveData
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.live.service.roomCp.bean.LiveCpRoomChatValueConfig
import com.zentezo.hy.live.service.roomCp.bean.LiveCpRoomChatValueInfo
import com.zentezo.hy.live.service.roomCp.network.LiveCpRoomNetworkService
import com.zentezo.hy.live.service.roomCp.network.contract.LiveICpRoomNetworkService

class LiveCpRoomViewModel : BaseV2ViewModel() {

    //CP聊天网络服务
    private val mLiveCpRoomNetworkService: LiveICpRoomNetworkService by lazy {
        LiveCpRoomNetworkService()
    }

    //发射聊天值配置
    private val _liveCpRoomChatValueConfigLiveData by lazy {
        UnPeekLiveData.Builder<LiveCpRoomChatValueConfig>()
            .build()
    }

    //发射聊天值详细信息
    private val _liveCpRoomChatValueInfoLiveData by lazy {
        UnPeekLiveData.Builder<LiveCpRoomChatValueInfo>()
            .build()
    }

    //发送聊天卡片的结果码
    private val _liveCpRoomSendChatCardLiveData by lazy {
        UnPeekLiveData.Builder<Int>()
            .build()
    }

    //发射聊天值配置
    val liveCpRoomChatValueConfigLiveData: LiveData<LiveCpRoomChatValueConfig>
        get() = _liveCpRoomChatValueConfigLiveData

    //发射聊天值详细信息
    val liveCpRoomChatValueInfoLiveData: LiveData<LiveCpRoomChatValueInfo>
        get() = _liveCpRoomChatValueInfoLiveData

    //发送聊天卡片的结果码
    val liveCpRoomSendChatCardLiveData: LiveData<Int>
        get() = _liveCpRoomSendChatCardLiveData


    /**
     * 发射聊天数据请求
     * @param type 1请求发射聊天值，其他请求发射聊天值配置
     */
    fun requestLaunchChatValueInfo(type: Int) {
        // A null response fails both the prompt check and the rcode check, so nothing is published
        // and observers keep their previous value.
        mLiveCpRoomNetworkService.requestLaunchChatValueInfo(type = type, callback = {
            if (it?.hasPrompt() == true) {
                it?.prompt?.showPrompt()
            }
            if (it?.rcode == 0) {
                // Example: type 1 updates liveCpRoomChatValueInfoLiveData, while 0, 2 or any other
                // value updates the config LiveData instead.
                if (type == 1) {
                    _liveCpRoomChatValueInfoLiveData.value = it?.getValueInfo()
                } else {
                    _liveCpRoomChatValueConfigLiveData.value = it?.getValueConfig()
                }
            }
        })
    }

    /**
     * 发送聊天卡片
     * @param type Int 类型
     * @param liveId Long 直播id
     * @param cardId Long 卡片id
     * @param targetUserId Long 发送对象id
     * @param isFree Boolean 是否免费
     */
    fun sendCpRoomChatCard(type: Int, liveId: Long, cardId: Long, targetUserId: Long, isFree: Boolean) {
        mLiveCpRoomNetworkService.sendCpRoomChatCard(
            type = type,
            liveId = liveId,
            cardId = cardId,
            targetUserId = targetUserId,
            isFree = isFree,
            callback = {
                if (it?.hasPrompt() == true) {
                    // The prompt is shown before the code is published, so a failing code can
                    // arrive together with its message.
                    it?.prompt?.showPrompt()
                }

                _liveCpRoomSendChatCardLiveData.value = it?.rcode
            })
    }

}
