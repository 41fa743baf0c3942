/*
 * A process-wide singleton that hands out SpiderTopBannerContract instances, either one shared
 * SpiderTopBannerProvider or a new one per request. Both the manager and its shared provider are
 * built by Kotlin's lazy, whose default synchronized mode makes concurrent first calls create just
 * one of each.
 */
package com.zentezo.spider.top.banner.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.top.banner.contract.SpiderTopBannerContract
import com.zentezo.spider.top.banner.provider.SpiderTopBannerProvider
import kotlin.jvm.JvmStatic

/**
 * 頂部橫幅配置單例
 */
class SpiderTopBannerManager private constructor() {

    private val singleInstanceServiceLazy by lazy {
        SpiderTopBannerProvider()
    }

    val singleInstanceService: SpiderTopBannerContract
        get() {
            MethodTracer.i(94002)
            val ret = singleInstanceServiceLazy
            MethodTracer.o(94002)
            return ret
        }

    /**
     * Each read builds a new provider, so its state is separate from the shared one returned by
     * getContract.
     */
    val createProvider: SpiderTopBannerContract
        get() {
            MethodTracer.i(94003)
            val ret = SpiderTopBannerProvider()
            MethodTracer.o(94003)
            return ret
        }

    // 對外單例模型
    fun getContract(): SpiderTopBannerContract {
        MethodTracer.i(94004)
        val ret = singleInstanceService
        MethodTracer.o(94004)
        return ret
    }

    companion object {

        // 全域單例
        private val instanceLazy by lazy {
            MethodTracer.i(93997)
            val ret = SpiderTopBannerManager()
            MethodTracer.o(93997)
            ret
        }

        private val instance: SpiderTopBannerManager
            get() {
                MethodTracer.i(93998)
                val ret = instanceLazy
                MethodTracer.o(93998)
                return ret
            }

        // java 適用調用
        @JvmStatic
        fun get(): SpiderTopBannerManager {
            MethodTracer.i(93999)
            val ret = instance
            MethodTracer.o(93999)
            return ret
        }
    }
}
