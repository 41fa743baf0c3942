/*
 * Keeps top banner contracts for the waiting-to-answer screen in a key-value cache keyed by call
 * id, through one lazily created shared instance. putBanner stores a banner and removeBanner only
 * drops the entry. dismissBanner looks the banner up, calls dismiss on it if one is cached, then
 * drops the entry.
 */
package com.zentezo.hy.call.manager

import com.zentezo.spider.data.cache.contract.SpiderDataIKVCacheContract
import com.zentezo.spider.data.cache.provider.SpiderDataKVCacheProvider
import com.zentezo.spider.top.banner.contract.SpiderTopBannerContract

/**
 *
 *@Description 等待接听页面顶部banner的缓存管理器
 *
 */
class NorviRioWaitingAnswerTopBannerCacheManager {

    companion object {
        private val instance: NorviRioWaitingAnswerTopBannerCacheManager by lazy {
            NorviRioWaitingAnswerTopBannerCacheManager()
        }

        @JvmStatic
        fun get(): NorviRioWaitingAnswerTopBannerCacheManager {
            return instance
        }
    }

    private val mCacheService: SpiderDataIKVCacheContract<Any, Any> by lazy {
        SpiderDataKVCacheProvider()
    }

    /**
     * 获取缓存
     */
    fun getCache(): SpiderDataIKVCacheContract<Any, Any> {
        return mCacheService
    }

    /**
     * 将对应的通话id下对应的banner数据缓存
     * @param callId 通话id
     * @param contract banner数据
     */
    fun putBanner(callId:Long,contract: SpiderTopBannerContract){
        getCache().put(callId,contract)
    }

    /**
     * 移除对应的通话id下对应的banner数据
     * @param callId 通话id
     */
    fun removeBanner(callId: Long){
        getCache().remove(callId)
    }

    /***
     * 关闭对应的banner
     * @param callId 通话id
     */
    fun dismissBanner(callId: Long){
        (getCache().get(callId) as SpiderTopBannerContract?)?.dismiss()
        // Removal follows dismiss so the entry is cleared even when nothing was cached for this
        // call id.
        removeBanner(callId)
    }
 }
