/*
 * Converts the polling version block of a response into a mutable model with non-null fields,
 * keeping the defaults 0, 0 and an empty string for any field the source leaves null.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.network.model

import fm.lizhi.hy.live.protocol.PollingResponseDataVersionInfo

/**
 * @desc 浮屏轮训版本号数据类
 */
class LiveRoomGiftSmallGiftFloatScreenDataVersionBizModel {    /**
     * 轮询返回数据版本号
     */
    var dataVersion: Long = 0L
    /**
     * 轮询时间间隔
     */
    var nextInterval: Int = 0

    /**
     * 轮询追踪ID
     */
    var traceID: String = ""

    companion object {
        const val TAG = "LiveRoomGiftSmallGiftFloatScreenDataVersionBizModel"

        fun from(data: PollingResponseDataVersionInfo?): LiveRoomGiftSmallGiftFloatScreenDataVersionBizModel? {
            // A null source gives a null model, not a default-filled one, and the response model
            // stores that null as is.
            if (data == null) {
                return null
            }
            val model = LiveRoomGiftSmallGiftFloatScreenDataVersionBizModel()
            data.dataVersion?.let {
                model.dataVersion = it
            }
            data.nextInterval?.let {
                model.nextInterval = it
            }
            data.traceID?.let {
                model.traceID = it
            }
            return model
        }
    }
}
