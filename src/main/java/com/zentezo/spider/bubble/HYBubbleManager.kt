/*
 * Loads bubble backgrounds as nine-patch drawables and sets them on a config's target view through
 * a lazily created singleton. When needCache is set, a cache hit is applied and returned at once.
 * Otherwise a bitmap is requested by URL or resource ID. The nested callback builds the drawable,
 * applies it, caches it and notifies the caller.
 */
package com.zentezo.spider.bubble

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import bubble.style.BubbleStyleCompact
import bubble.style.BubbleStyleDefault
import bubble.style.BubbleStyleDirectional
import bubble.style.BubbleStyleSmall
import com.zentezo.spider.bubble.bean.HYBubbleConfig
import com.zentezo.spider.bubble.contract.HYBubbleICacheContract
import com.zentezo.spider.bubble.contract.HYBubbleIDownloadContract
import com.zentezo.spider.bubble.contract.impl.HYBubbleCacheProvider
import com.zentezo.spider.bubble.contract.impl.HYBubbleDownloadProvider
import com.zentezo.spider.bubble.transform.HYBubbleINineDrawableTransform

class HYBubbleManager private constructor() {

    companion object {
        private val instance by lazy { HYBubbleManager() }
        fun get() = instance
    }

    /**
     * Both services are built on first use and shared by every load.
     */
    private val cacheService: HYBubbleICacheContract by lazy { HYBubbleCacheProvider() }
    private val downloadService: HYBubbleIDownloadContract by lazy { HYBubbleDownloadProvider() }

    /**
     * 生成缓存key
     * key用于存取Drawable
     */
    private fun cacheKeyOf(config: HYBubbleConfig): String {
        // TextUtils.isEmpty treats null and empty alike, so a config with no URL and mResID 12
        // gives "drawableId:12". The same key is used to look up and to store.
        return if (TextUtils.isEmpty(config.mUrl)) "drawableId:${config.mResID}" else "drawableUrl:${config.mUrl}"
    }

    /**
     * 构建[HYBubbleINineDrawableTransform]实例
     */
    private fun createTransform(config: HYBubbleConfig): HYBubbleINineDrawableTransform {
        // An explicit transform wins. mType 1 to 4 choose a style, and any other value falls back
        // to the compact style, as 3 does.
        return config.mTransform ?: when (config.mType) {
            1 -> BubbleStyleDirectional()
            2 -> BubbleStyleSmall()
            3 -> BubbleStyleCompact()
            4 -> BubbleStyleDefault()
            else -> BubbleStyleCompact()
        }
    }

    fun load(context: Context, config: HYBubbleConfig): HYBubbleManager = loadWithCallback(context, config, null)

    fun loadWithCallback(context: Context, config: HYBubbleConfig, success: ((Drawable) -> Unit)?): HYBubbleManager {
        val cacheKey = cacheKeyOf(config)
        // 查找是否存在缓存
        // 如果有缓存，直接覆盖
        if (config.needCache) {
            val drawable = cacheService.get(cacheKey)
            drawable?.let {
                printlnDebug { "load: 加载缓存，cacheKey = $cacheKey" }
                config.mTargetView?.setBackground(it)
                success?.invoke(it)
                return this
            }
        }
        printlnDebug { "load: 无缓存，远程加载，cacheKey = $cacheKey" }

        fun loadLocalDrawable(bitmap: Bitmap) {
            //1. 获得NinePatchDrawable对象
            val ninePatchDrawable = HYBubbleNineDrawableManager.get()
                .createNinePatchDrawable(bitmap, createTransform(config), config)

            // 添加缓存Drawable
            ninePatchDrawable?.let {
                config.mTargetView?.background = it
                // The drawable is stored even when needCache is false.
                cacheService.put(cacheKey, it)
                success?.invoke(it)
            }
        }

        // The URL takes priority, and the resource ID is used only when the URL is null or empty.
        if (TextUtils.isEmpty(config.mUrl)) {
            downloadService.download(context, config.mResID, ::loadLocalDrawable)
        } else {
            downloadService.download(context, config.mUrl, ::loadLocalDrawable)
        }

        return this
    }
}
