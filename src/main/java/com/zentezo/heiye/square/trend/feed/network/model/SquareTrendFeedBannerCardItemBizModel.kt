/*
 * from converts each protocol banner in order and keeps only those that convert to non-null. Null
 * input gives null, and a null banner list gives an empty one.
 */
package com.zentezo.heiye.square.trend.feed.network.model

import fm.lizhi.hy.asset.protocol.SquareTrendFeedBannerCardItem

/**
 * Banner 卡片 Model
 * 包含协议：
 *      SquareTrendFeedBannerCardItem
 */
class SquareTrendFeedBannerCardItemBizModel {
    companion object {
        const val TAG = "SquareTrendFeedBannerCardItemBizModel"
        fun from(data: SquareTrendFeedBannerCardItem?): SquareTrendFeedBannerCardItemBizModel? {
            if (data == null) return null
            return SquareTrendFeedBannerCardItemBizModel().apply {
                data.bannerList?.forEach {
                    SquareTrendFeedBannerCardDetailItemBizModel.from(it)?.let { banner -> bannerList.add(banner) }
                }
            }
        }
    }

    /**
     * Starts empty; from() is what fills it.
     */
    var bannerList = mutableListOf<SquareTrendFeedBannerCardDetailItemBizModel>()
}
