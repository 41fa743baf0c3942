/*
 * Registers the SVGA (animation file) caching setup with SvgaCacheHolder, which holds the shared
 * pools and interceptors. Accessing the object for the first time runs init, which registers the
 * parse-error reporter. initConfig hands the interceptor and pool setup to
 * ErrorBackHelper.setInitialize to run when that helper decides. The key constants name the pools
 * that addCacheMemory creates and that callers use to look up or drop a pool.
 */
package com.zalnera.common.svga

import android.os.Build
import com.zentezo.hy.base.effect.manager.BasicRdsEffectManager
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.svga.interceptor.IVideoEntityInterceptor
import lib.app.common.base.utils.helper.svga.ErrorBackHelper
import lib.app.common.resource.interceptor.SvgaInterceptor
import lib.app.common.svga.SvgaCacheHolder
import lib.base.widget.svga.CountLimitInterceptor
import lib.base.widget.svga.SizeLimitInterceptor
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import lib.log.core.utils.log.LogzConfig

object SvgaLocalManager {
    const val TAG = "SvgaLocalManager"
    /**
     * Each key below is registered as a pool name in addCacheMemory and can be passed to
     * removeCacheMemoryByKey.
     */
    const val KEY_CACHE_HOMEPAGE_ROOM_INFO_STREAM = "cacheHomepageRoomInfoStream"
    const val KEY_CACHE_ROOM_AVATAR_WIDGET = "cacheRoomAvatarWidget"
    const val KEY_CACHE_LIVE_GIFT_EFFECT = "cacheLiveGiftEffect" // 礼物
    const val KEY_CACHE_LIVE_DYNAMIC_EMOJI = "cacheLiveDynamicEmoji" // 动效表情
    const val KEY_CACHE_MALL_MINE_GEM = "cacheMallMineGem" // 我的宝石
    const val KEY_CACHE_LIVE_SEAT_EFFECT = "cacheLiveSeatEffect"
    const val KEY_CACHE_LIVE_DATING_SVGA_EFFECT = "cacheMiteViaSvgaEffect"
    const val KEY_CACHE_LIVE_ROCKET_LAUNCH_EFFECT = "cacheLiveRocketLaunchEffect" // 房间火箭发射
    const val KEY_LIVE_PASSWORD_CACHE_MEMORY = "live_password_svga_cache_memory"
    const val KEY_LIVE_GIFT_SEAT_EFFECT_CACHE_MEMORY = "KEY_LIVE_GIFT_SEAT_EFFECT_CACHE_MEMORY"


    init {
        // Running this from init means the error callback is registered once, as soon as anything
        // touches the object, even if initConfig is never called.
        setErrorBack()
    }

    /**
     * Interceptors are added to SvgaCacheHolder in call order, so the order inside initConfig is
     * the order they are registered.
     */
    private fun addIntercept(interceptor: IVideoEntityInterceptor) {
        MethodTracer.enter(94244)
        SvgaCacheHolder.addIntercept(interceptor)
        MethodTracer.exit(94244)
    }

    @JvmStatic
    fun clear() {
        MethodTracer.enter(94247)
        Logz.tag(TAG).d("clear all cache memory -->")
        // Drops every pool at once; removeCacheMemoryByKey is the narrower option.
        SvgaCacheHolder.clear()
        MethodTracer.exit(94247)
    }

    /**
     * 初始化处理器
     */
    @JvmStatic
    fun initConfig() {
        MethodTracer.enter(94243)
        // The setup is passed as a lambda, so nothing is registered until ErrorBackHelper runs it.
        ErrorBackHelper.setInitialize {
            MethodTracer.enter(94249)
            Logz.tag(TAG).d("init config  -->")
            // svga 全局拦截器
            addIntercept(SvgaInterceptor)
            // 初始化缓存池
            addCacheMemory()
            // 单个 Svga 文件限制小于30M
            addIntercept(SizeLimitInterceptor(30 * 1024 * 1024))
            MethodTracer.exit(94249)
        }
        MethodTracer.exit(94243)
    }

    /**
     * 添加 错误回调
     */
    private fun setErrorBack() {
        MethodTracer.enter(94242)
        SvgaCacheHolder.addErrorBack { errMsg, alisa ->
            MethodTracer.enter(85148)
            Logz.tag(TAG).d("SVGA parse error name alisa = $alisa , errMsg = $errMsg")
            // Every parse failure is reported with the alias and message passed through unchanged,
            // alongside fixed id and code arguments.
            BasicRdsEffectManager.instanceLazy.reportEffectParseResult(0L, alisa, "1003", errMsg)
            MethodTracer.exit(85148)
        }
        MethodTracer.exit(94242)
    }

    /**
     * 添加 缓存池
     */
    private fun addCacheMemory() {
        MethodTracer.enter(94245)
        // API 26 (Android O) and above allow 10 entries; older devices get 6. The one instance is
        // reused for four pools.
        val limitInterceptor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CountLimitInterceptor(10)
        } else {
            CountLimitInterceptor(6)
        }
        // The other pools get fixed counts regardless of API level, for example 3 here and 1 for
        // the dating-effect key.
        SvgaCacheHolder.addCacheMemory(KEY_CACHE_HOMEPAGE_ROOM_INFO_STREAM, CountLimitInterceptor(3))
        SvgaCacheHolder.addCacheMemory(KEY_CACHE_LIVE_GIFT_EFFECT, CountLimitInterceptor(2))
        SvgaCacheHolder.addCacheMemory(KEY_CACHE_ROOM_AVATAR_WIDGET, CountLimitInterceptor(9))
        SvgaCacheHolder.addCacheMemory(KEY_CACHE_LIVE_DYNAMIC_EMOJI, limitInterceptor)
        // 我的宝石
        SvgaCacheHolder.addCacheMemory(KEY_CACHE_MALL_MINE_GEM, limitInterceptor)
        // 火箭发射
        SvgaCacheHolder.addCacheMemory(KEY_CACHE_LIVE_ROCKET_LAUNCH_EFFECT, CountLimitInterceptor(4))
        SvgaCacheHolder.addCacheMemory(KEY_CACHE_LIVE_SEAT_EFFECT, CountLimitInterceptor(2))
        SvgaCacheHolder.addCacheMemory(KEY_CACHE_LIVE_DATING_SVGA_EFFECT, CountLimitInterceptor(1))
        SvgaCacheHolder.addCacheMemory(KEY_LIVE_PASSWORD_CACHE_MEMORY, limitInterceptor)
        SvgaCacheHolder.addCacheMemory(KEY_LIVE_GIFT_SEAT_EFFECT_CACHE_MEMORY, limitInterceptor)
        MethodTracer.exit(94245)
    }

    private fun setLogEnable(logEnable: Boolean) {
        MethodTracer.enter(94246)
        Logz.tag(TAG).d("logEnable --> $logEnable")
        LogzConfig.setLogEnabled(logEnable)
        MethodTracer.exit(94246)
    }

    /**
     * 按 key 删除缓存池
     */
    @JvmStatic
    fun removeCacheMemoryByKey(key: String) {
        MethodTracer.enter(94248)
        Logz.tag(TAG).d("remove cache memory key-->$key")
        // The key should match one registered in addCacheMemory, which means one of the constants
        // above.
        SvgaCacheHolder.removeCacheMemoryByKey(key)
        MethodTracer.exit(94248)
    }
}
