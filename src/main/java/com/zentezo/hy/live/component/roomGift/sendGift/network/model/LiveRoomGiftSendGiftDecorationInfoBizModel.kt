/*
 * Converts a protobuf decoration message into a mutable model field by field. Each copy is guarded
 * by the matching has-check, so absent fields stay at this class's 0 or null instead of taking
 * whatever default the proto getter returns.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.network.model

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

/**
 * 装扮信息
 */
class LiveRoomGiftSendGiftDecorationInfoBizModel {

    /// 装扮id，即具体的某个装扮
    var productID: Long = 0

    /// 装扮类型
    var decorationType: Int = 0

    /// 装扮名称
    var name: String? = null

    /// 装扮资源链接
    var resourceURL: String? = null

    /// 装扮的值
    var value: Int = 0

    /// 有效时间描述信息
    var validityTime: String? = null


    companion object {

        const val TAG = "LiveRoomGiftSendGiftDecorationInfoBizModel"

        /**
         * The return type is nullable, yet every path here returns the newly built object. A
         * caller such as the blind-box model therefore receives a non-null value whenever it
         * passes a message.
         */
        fun from(data: LZModelsPtlbuf.DecorationInfo): LiveRoomGiftSendGiftDecorationInfoBizModel? {
            val result = LiveRoomGiftSendGiftDecorationInfoBizModel()
            if (data.hasProductId()) {
                result.productID = data.productId
            }
            if (data.hasDecorationType()) {
                result.decorationType = data.decorationType
            }
            if (data.hasName()) {
                result.name = data.name
            }
            if (data.hasResourceURL()) {
                result.resourceURL = data.resourceURL
            }
            if (data.hasValue()) {
                result.value = data.value
            }
            if (data.hasValidityTime()) {
                result.validityTime = data.validityTime
            }
            return result
        }




    }

}
