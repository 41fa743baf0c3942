/*
 * Hands out top-banner contracts. newInstance builds a new BasicTopBannerProvider on every call.
 * singleInstance returns one provider that is created lazily and shared through the single manager
 * that getSingleInstance returns.
 */
package com.zentezo.hy.base.topBanner.manager

import com.zentezo.hy.base.topBanner.contract.BasicITopBannerContract
import com.zentezo.hy.base.topBanner.provider.BasicTopBannerProvider

class BasicTopBannerManager private constructor() {

    // 当前实例可以初始化很多个
    fun newInstance(): BasicITopBannerContract {
        return BasicTopBannerProvider()
    }

    // 单例实例只允许初始化一次
    fun singleInstance(): BasicITopBannerContract {
        return singleInstanceService
    }

    // 指定一个对象 BasicITopBannerContract
    private val singleInstanceService: BasicITopBannerContract by lazy {
        BasicTopBannerProvider()
    }

    // 获取单例的BasicTopBannerManager
    companion object {

        @JvmStatic
        fun getSingleInstance(): BasicTopBannerManager {
            return instance
        }

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
         * manager.
         */
        private val instance: BasicTopBannerManager by lazy {
            BasicTopBannerManager()
        }
    }
}
