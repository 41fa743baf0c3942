/*
 * Holds one certification label's fields as mutable properties with defaults, so an empty instance
 * has zero id, expiry and aspect and null strings until a caller fills them.
 */
package com.zentezo.heiye.mine.profile.info.network.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class MineProfileInfoCertificationLaInfoInfoBizModel {
    //标签id
    var labelId: Long = 0L

    //证书名
    var labelName: String? = null

    //标签icon
    var labelUrl: String? = null

    //标签描述
    var labelDesc: String? = null

    //标签过期时间
    var expireTime: Long = 0

    /**
     * 证书卡片需要的资源 url
     */
    var cardResUrl: String? = null

    /**
     * 证书卡片需要的资源 url 长高比
     */
    var aspect: Float = 0f

    companion object {
        const val TAG = "MineProfileInfoCertificationLaInfoInfoBizModel"
    }
}
