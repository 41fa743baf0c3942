package com.zentezo.hy.common.polling.gray.network.model

import fm.lizhi.hy.live.protocol.GrayInfo

/**
 *  灰度数据业务模型
 *
 *  @param sceneID 灰度场景ID
 *  @param grayState 灰度状态（缺省为2）
 */
data class HYGrayInfoBizModel(
    val sceneID: String,
    val grayState: Int
) {
    companion object {
        /** 通过 GrayInfo 转换成业务模型 */
        fun from(data: GrayInfo): HYGrayInfoBizModel {
            // sceneID is kept as its string form, for example 123 becomes "123". A missing
            // grayState falls back to 2.
            return HYGrayInfoBizModel(
                sceneID = data.sceneID.toString(),
                grayState = data.grayState ?: 2
            )
        }
    }
}
