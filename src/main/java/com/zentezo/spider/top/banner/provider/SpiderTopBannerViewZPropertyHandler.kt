/*
 * Gives each new banner root a z value, keeping per priority a cached list of the beans placed so
 * far. The first banner of a priority gets priority × 15. Each later banner steps 0.1 below the
 * last one placed, and a single-instance banner reuses the first entry's z. get returns one lazily
 * created shared instance.
 */
package com.zentezo.spider.top.banner.provider

import com.zentezo.spider.data.cache.contract.SpiderDataIKVCacheContract
import com.zentezo.spider.data.cache.provider.SpiderDataKVCacheProvider
import com.zentezo.spider.top.banner.bean.SpiderTopBannerViewPropertyBean
import java.util.concurrent.CopyOnWriteArrayList

/**
 * z属性处理器，设置每个顶部banner的z轴位置
 * 由于banner可能有多个，z轴决定着显示的位置，每个banner都有一个优先级，优先级越高，显示在越上层
 */
class SpiderTopBannerViewZPropertyHandler {

    private val cacheMapLazy = lazy {
        SpiderDataKVCacheProvider()
    }
    private val mCacheMap: SpiderDataIKVCacheContract<Any, Any> by cacheMapLazy

    //z值间隔
    private var zIndexStep: Int = 15

    /**
     * 设置ZIndex
     */
    fun assignZIndex(bean: SpiderTopBannerViewPropertyBean?): Float {
        // Stays 0 for a null bean.
        var viewZIndex = 0.0f
        bean?.run {
            (mCacheMap.get(bean.priority) as CopyOnWriteArrayList<SpiderTopBannerViewPropertyBean>?)?.run {
                viewZIndex = if (bean.isSingleInstance) { //是否同一时间只能存在一个banner，是的话，取第一个的zIndex
                    // Only reads the list; the bean is neither stored nor given a z.
                    if (this.isEmpty()) 0.0f else this[0].viewZIndex
                } else {
                    if (this.isNotEmpty())
                        // For example, at priority 2: 30, then (300−1)/10 = 29.9, then 29.8.
                        viewZIndex = (this[this.size - 1].viewZIndex * 10 - 1) / 10
                    val zEnd = bean.priority * zIndexStep.toFloat()
                    // Fires when the value lands exactly one step below the base (15 at priority
                    // 2), and the list then restarts from the base.
                    if (zIndexStep + viewZIndex == zEnd) {
                        //本次顶部bannerView的z轴位置理论上超过了最小底部位置，重新分配，从顶部z轴位置开始分配
                        viewZIndex = zEnd
                        this.clear()
                    }
                    bean.viewZIndex = viewZIndex
                    this.add(bean)
                    viewZIndex
                }
            } ?: kotlin.run {
                mCacheMap.put(bean.priority, CopyOnWriteArrayList<SpiderTopBannerViewPropertyBean>().apply {
                    viewZIndex = bean.priority * zIndexStep.toFloat()
                    bean.viewZIndex = viewZIndex
                    this.add(bean)
                })
            }
        }
        return viewZIndex
    }

    companion object {
        private val instanceLazy = lazy {
            SpiderTopBannerViewZPropertyHandler()
        }
        private val instance: SpiderTopBannerViewZPropertyHandler by instanceLazy

        @JvmStatic
        fun get() = instance
    }
}
