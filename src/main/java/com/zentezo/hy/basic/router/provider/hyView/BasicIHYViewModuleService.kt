package com.zentezo.hy.basic.router.provider.hyView

import com.zentezo.hy.basic.router.provider.IBaseService

/**
 * HYView 模块服务
 * HYView 模块注册该服务
 *
 */

interface BasicIHYViewModuleService : IBaseService {

    /**
     * 是否命中Dialog兼容处理灰度
     */
    fun isHitGray4DialogCompat(): Boolean

    /**
     * 是否命中Toast兼容处理灰度
     */
    fun isHitGray4ToastCompat() : Boolean

    /**
     * 是否在 WebView 中使用 PhotoPicker
     */
    fun usePhotoPicker4WebView(): Boolean

    /**
     * 获取动态表情包缓存Key
     */
    fun getDynamicEmojiMemoryCacheKey(): String
}
