/*
 * Fetches a user's gift wall entrance info and gift wall list through an RPC client, then
 * publishes each result to its own LiveData for observers. Each request method passes fetchIdl a
 * call block, a success block and a failure block. On failure the matching LiveData is set to null
 * and the error is logged, so observers must handle null. The getters return read-only views of
 * the same LiveData that the requests write.
 */
package com.zentezo.heiye.mine.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zentezo.heiye.mine.bean.WallGift
import com.zentezo.heiye.mine.mvvm.component.IGiftWallComponent
import com.zentezo.hy.common.bean.CommonUserGiftWallEntrance
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.dorvinia.cylavik.lzlogan.Logz
import fm.lizhi.hy.asset.protocol.service.RequestGiftWallInfo
import fm.lizhi.hy.asset.protocol.service.RequestGiftWallList
import fm.lizhi.hy.asset.protocol.service.UserAssetServiceClient

class GiftWallViewModel : BaseV2ViewModel(), IGiftWallComponent.IGiftWallModel {
    /**
     * 礼物墙 rpc 客户端
     */
    private val assetClient = UserAssetServiceClient().withConfig()

    private var giftWallListLiveData: MutableLiveData<List<WallGift>> = MutableLiveData()
    private val wallEntranceLiveData: MutableLiveData<CommonUserGiftWallEntrance> =
        MutableLiveData()

    override fun getRequestGetWallEntranceInfo(): LiveData<CommonUserGiftWallEntrance> {
        return wallEntranceLiveData
    }
    /**
     * 获取礼物墙入口
     */
    override fun requestGiftWallEntranceInfo(userId: Long) {
        fetchIdl({
            assetClient.getGiftWallInfo(RequestGiftWallInfo(userId, null))
        }, { response ->
            wallEntranceLiveData.value = CommonUserGiftWallEntrance.parse(response.data, userId)
        }, {
            // Setting null instead of keeping the last value lets observers tell a failed request
            // from an earlier success.
            wallEntranceLiveData.value = null
            Logz.e(it)
        })
    }

    override fun getRequestGetWallGiftListResult(): LiveData<List<WallGift>> {
        return giftWallListLiveData
    }

    /**
     * 获取礼物墙列表
     */
    override fun requestGiftWallList(userId: Long, size: Int) {
        fetchIdl({
            assetClient.getGiftWallList(RequestGiftWallList(userId, size))
        }, { response ->
            val gifts = arrayListOf<WallGift>()
            // A missing data or giftWallList gives an empty list, not null, so null signals only a
            // failed request.
            response.data?.giftWallList?.forEach {
                gifts.add(WallGift.from(it))
            }
            // Each success replaces the earlier list rather than appending to it.
            giftWallListLiveData.value = gifts
        }, {
            giftWallListLiveData.value = null
            Logz.e(it)
        })
    }
}
