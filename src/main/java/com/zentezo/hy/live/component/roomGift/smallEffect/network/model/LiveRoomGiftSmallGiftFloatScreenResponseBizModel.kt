/*
 * Maps a float screen polling response into a business model. It copies the data flag and
 * performance ID with 0 and empty-string defaults, hands version info to the data version model,
 * and converts each list node through the item model's from.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.network.model

import fm.lizhi.hy.live.protocol.service.ResponseLiveFloatScreen

/**
 * 浮屏轮询响应业务数据类
 *
 */
class LiveRoomGiftSmallGiftFloatScreenResponseBizModel {

    /**
     * 轮询数据标志
     */
    var dataFlag: Int = 0

    /**
     * 轮询返回数据版本号信息
     */
    var dataVersionBizModel: LiveRoomGiftSmallGiftFloatScreenDataVersionBizModel? = null

    /**
     * 轮询返回数据Id
     */
    var performanceID: String = ""
        set(value) {
            field = value
        }

    /**
     * 浮屏节点列表
     */
    var floatScreenList = mutableListOf<LiveRoomGiftSmallGiftFloatScreenItemBizModel>()
        set(value) {
            field = value
        }

    companion object {
        const val TAG = "LiveRoomGiftSmallGiftResponseFloatScreenBizModel"
        fun from(data: ResponseLiveFloatScreen): LiveRoomGiftSmallGiftFloatScreenResponseBizModel {
            val model = LiveRoomGiftSmallGiftFloatScreenResponseBizModel()
            model.dataFlag = data.dataFlag ?: 0
            model.performanceID = data.performanceID ?: ""
            // Stays null when the response carries no version info, because that from returns null
            // for a null source.
            model.dataVersionBizModel = LiveRoomGiftSmallGiftFloatScreenDataVersionBizModel.from(data.dataVersionRespInfo)
            // Items are appended, in response order, to the list created with the model; a null
            // list leaves it empty.
            data.floatScreenList?.let { nodes ->
                for (item in nodes) {
                    model.floatScreenList.add(LiveRoomGiftSmallGiftFloatScreenItemBizModel.from(item))
                }
            }
            return model
        }
    }

}
