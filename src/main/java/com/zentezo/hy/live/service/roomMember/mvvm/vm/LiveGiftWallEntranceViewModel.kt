/*
 * Loads a user's gift wall entrance data from the asset service and publishes it through one
 * LiveData. Callers observe the LiveData returned by getRequestGetWallEntranceInfo and then call
 * requestGiftWallEntranceInfo. Each response overwrites the value, so observers see the latest
 * result.
 */
package com.zentezo.hy.live.service.roomMember.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.zentezo.hy.common.bean.CommonUserGiftWallEntrance
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.dorvinia.cylavik.lzlogan.Logz
import fm.lizhi.hy.asset.protocol.service.RequestGiftWallInfo
import fm.lizhi.hy.asset.protocol.service.UserAssetServiceClient

/**
 * 直播间-礼物墙入口viewmodel
 */
class LiveGiftWallEntranceViewModel : BaseV2ViewModel(),
    LiveIGiftWallEntranceComponent.IGiftWallEntranceModel  {

    private val userAssetServiceClient: UserAssetServiceClient =
        UserAssetServiceClient().withConfig()
    private val giftWallEntranceLiveData = MutableLiveData<CommonUserGiftWallEntrance>()
    override fun getRequestGetWallEntranceInfo(): MutableLiveData<CommonUserGiftWallEntrance>    = giftWallEntranceLiveData
    override fun requestGiftWallEntranceInfo(userId: Long) {
        // Only userId is sent, because the second request field is null. On error the LiveData is
        // set to null, so observers must handle a null entrance.
        fetchIdl(
            onRequest = {
                userAssetServiceClient.getGiftWallInfo(RequestGiftWallInfo(userId, null))
            },
            onResponse = {
                giftWallEntranceLiveData.value = CommonUserGiftWallEntrance.parse(it.data, userId)
            },
            onError = {
                giftWallEntranceLiveData.value = null
                Logz.e(it)
            }
        )
    }
}
