/*
 * from copies the protocol banner into the model and returns null for null input. action and
 * coverURL stay nullable, while a missing bannerID becomes 0.
 */
package com.zentezo.heiye.square.trend.feed.network.model

import fm.lizhi.hy.asset.protocol.SquareTrendFeedBannerCardDetailItem

/**
 * Banner 卡片单项 Model
 * 包含协议：
 *      SquareTrendFeedBannerCardDetailItem
 */
class SquareTrendFeedBannerCardDetailItemBizModel {
    companion object {
        const val TAG = "SquareTrendFeedBannerCardDetailItemBizModel"
        fun from(data: SquareTrendFeedBannerCardDetailItem?): SquareTrendFeedBannerCardDetailItemBizModel? {
            if (data == null) return null
            return SquareTrendFeedBannerCardDetailItemBizModel().apply {
                action = data.action
                coverURL = data.coverURL
                bannerID = data.bannerID ?: 0L
            }
        }
    }

    /**
     * 跳转 action
     */
    var action: String? = null

    /**
     * 封面地址
     */
    var coverURL: String? = null

    /**
     * Defaults to 0, which from() also uses when the protocol item has no id.
     */
    var bannerID: Long = 0L
}
