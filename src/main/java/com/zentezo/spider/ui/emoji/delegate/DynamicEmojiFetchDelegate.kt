package com.zentezo.spider.ui.emoji.delegate

import com.zentezo.itnet.lthrift.service.Future
import com.zentezo.spider.ui.emoji.bean.ResponseDynamicEmojiGroupInfo

/**
 * Fetches the emoji group for a type. Both callbacks may be passed as null, and the call returns a
 * Future.
 */
interface DynamicEmojiFetchDelegate {

    /**
     * @param type            请求的表情类型
     * @param version         当前客户端存储的对应表情组的版本
     * @param successCallback 成功获取到数据的回调
     * @param failCallback    获取失败时的回调
     */
    fun fetchDynamicEmojiGroupData(
        type: Int,
        version: Int,
        performance: String,
        successCallback: ((ResponseDynamicEmojiGroupInfo) -> Unit)?,
        failCallback: ((errorMsg: String) -> Unit)?
    ): Future
}
