package com.zentezo.hy.common.polling.gray.protocol

import com.zentezo.hy.common.polling.gray.network.model.HYGrayInfoBizModel

/**
 *  灰度状态改变订阅协议
 */
interface HYGrayInfoSubscriberProtocol {
    /**
     * 灰度状态发生改变
     *
     * @param sceneID 改变的灰度场景ID
     * @param oldGrayInfoModel 原灰度状态
     * @param newGrayInfoModel 新的灰度状态
     */
    fun grayStateChange(
        sceneID: String,
        oldGrayInfoModel: HYGrayInfoBizModel,
        newGrayInfoModel: HYGrayInfoBizModel
    )
}
