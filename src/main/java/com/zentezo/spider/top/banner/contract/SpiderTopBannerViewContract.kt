/*
 * Supplies the banner's view and its stacking rules; the banner calls onDismiss once, and tells it
 * which way it closed.
 */
package com.zentezo.spider.top.banner.contract

import android.view.View

/**
 * 顶部Banner展示的视图
 */
interface SpiderTopBannerViewContract {

    fun getView(): View

    /**
     * 层级优先级，越大越靠上
     */
    fun getPriority(): Int

    /**
     * 同一时间是否只能存在一个该优先级的banner
     */
    fun isSingleInstance(): Boolean

    /**
     * @param isManual 手动关闭为true，到时关闭为false
     */
    fun onDismiss(isManual: Boolean)
}
