/*
 * Loads a user's gift wall through one asset service client, with one request for the entrance
 * info and one for the gift list. Each request hands fetchIdl the service call, a response handler
 * and an error handler. The handlers post results into LiveData that callers observe through the
 * two getters, and a failed request posts null.
 */
package com.zentezo.heiye.user.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zentezo.heiye.user.bean.WallGift
import com.zentezo.heiye.user.mvvm.component.IGiftWallComponent
import com.zentezo.hy.common.bean.CommonUserGiftWallEntrance
import com.zalnera.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.dorvinia.cylavik.lzlogan.Logz

import fm.lizhi.hy.asset.protocol.service.RequestGiftWallInfo
import fm.lizhi.hy.asset.protocol.service.RequestGiftWallList
import fm.lizhi.hy.asset.protocol.service.UserAssetServiceClient

import com.zentezo.hy.common.idl.withConfig
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class GiftWallViewModel : BaseV2ViewModel(), IGiftWallComponent.IGiftWallModel {

    /**
     * Configured once when the view model is built, then shared by both requests.
     */
    private val userAssetService = UserAssetServiceClient().apply {
        withConfig()
    }

    private var requestGetWallGiftListResult = MutableLiveData<List<WallGift>>()

    private val entranceLiveData = MutableLiveData<CommonUserGiftWallEntrance?>()

    /**
     * Returned as read-only LiveData, so only this class can post entrance values.
     */
    override fun getRequestGetWallEntranceInfo(): LiveData<CommonUserGiftWallEntrance?> {
        return entranceLiveData
    }

    override fun getRequestGetWallGiftListResult(): LiveData<List<WallGift>> {
        return requestGetWallGiftListResult
    }

    override fun requestGiftWallEntranceInfo(userId: Long) {
        MethodTracer.enter(75336)

        // The requested user id is passed to parse along with the response data, so the parsed
        // entrance carries the user it was asked for.
        fetchIdl({
            userAssetService.getGiftWallInfo(
                RequestGiftWallInfo(userId, null)
            )
        },
            { response ->
                entranceLiveData.value = CommonUserGiftWallEntrance.parse(
                    response.data,
                    userId
                )
            }, { error ->
                entranceLiveData.value = null
                Logz.e(error)
            })

        MethodTracer.exit(75336)
    }

    override fun requestGiftWallList(userId: Long, size: Int) {
        MethodTracer.enter(75335)
        fetchIdl(
            { userAssetService.getGiftWallList(RequestGiftWallList(userId, size)) },
            { response ->
                val list = ArrayList<WallGift>()
                // A missing data body or a missing gift list still posts an empty list rather than
                // null. For example, two entries give a two-item list in the same order.
                response.data?.apply {
                    giftWallList?.forEach {
                        list.add(WallGift.from(it))
                    }
                }
                requestGetWallGiftListResult.value = list
            },
            { error ->
                requestGetWallGiftListResult.value = null
                // Posting null here lets observers tell a failed request apart from an empty wall.
                Logz.e(error)
            })
        MethodTracer.exit(75335)
    }

}
