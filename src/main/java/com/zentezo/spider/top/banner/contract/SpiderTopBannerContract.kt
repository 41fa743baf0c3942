/*
 * Each setter returns the contract, so the duration and view can be chained in one expression
 * before show.
 */
package com.zentezo.spider.top.banner.contract

/**
 * 顶部Banner：设置展示的视图与停留时长后展示，到时或手动关闭时移除
 */
interface SpiderTopBannerContract {

    /**
     * 停留时长，毫秒
     */
    fun setDuration(duration: Long): SpiderTopBannerContract

    fun setView(viewContract: SpiderTopBannerViewContract): SpiderTopBannerContract

    fun show()

    fun dismiss()
}
