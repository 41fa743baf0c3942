/*
 * Holds the settings for a top banner: a single-instance flag, a priority, a view contract, and a
 * z-index that defaults to 50.
 */
package com.zentezo.spider.top.banner.bean

import com.zentezo.spider.top.banner.contract.SpiderTopBannerViewContract

/**
 * 頂部橫幅所需屬性
 */
class SpiderTopBannerViewPropertyBean {

    var isSingleInstance: Boolean = false

    var priority: Int = 0

    var viewContract: SpiderTopBannerViewContract? = null

    var viewZIndex: Float = 50f
}
