/*
 * Sets up the named in-memory pools that SvgaMemoryCache uses for SVGA animations, along with the
 * hooks around them. The object's init block installs the parse-error callback the first time the
 * object is touched, so it is in place before any other method body runs. initInBackground hands
 * initConfig to TaskExecutor. initConfig sets the global SVGA log flag, registers every alias pool
 * and then adds a size interceptor. removeCacheMemoryByKey and clearCache only empty pools, so the
 * aliases stay registered and registerCaches does not need to be called again.
 */
package com.zentezo.hy.common.svga

import android.os.Build
import app.common.MainThread2
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.common.router.BasicLiveRouterProvider
import com.zentezo.hy.basic.effect.bean.BasicEffectRdsBasicInfoOrm
import com.zentezo.hy.basic.router.ModuleServiceUtil.HYEffectService
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.svga.SvgaMemoryCache
import com.dorvinia.cylavik.svga.cache.ISvgaCacheMemory
import com.dorvinia.cylavik.svga.interceptor.IVideoEntityInterceptor
import logger.SvgaLogConfig

object SvgaLocalManager {
    /**
     * Runs once, on first access to SvgaLocalManager, whichever method the caller reaches first.
     */
    init {
        setErrorBack()
    }

    /**
     * 在异步线程中初始化特效配置
     */
    @JvmStatic
    fun initInBackground() {
        MethodTracer.i(43589)
        // Returns at once and gives callers no signal when the pools are registered, so code that
        // needs an alias right away should call initConfig directly.
        TaskExecutor.execute {
            initConfig()
        }
        MethodTracer.o(43589)
    }

    /**
     * 配置特效缓存管理器
     */
    @JvmStatic
    fun initConfig() {
        MethodTracer.i(43594)
        Logz.tag("SvgaLocalManager").d("init config  -->")
        // MainThread2.enabled is passed through setLogEnable, which writes it to the shared
        // SvgaLogConfig instance.
        setLogEnable(MainThread2.enabled)
        // Pools are registered first. Then a CommonStatisticSvgaSizeIntercept built with 1024 *
        // 1024 * 30 = 31,457,280 is added through SvgaMemoryCache.addInterceptor. Each initConfig
        // call passes a new interceptor instance to addInterceptor.
        registerCaches()
        // 增加 svga 特效大小拦截器
        addInterceptor(
            CommonStatisticSvgaSizeIntercept(
                1024 *
                        1024 *
                        30
            )
        )
        MethodTracer.o(43594)
    }

    /**
     * 注册特效缓存配置
     */
    fun registerCaches() {
        // Capacities are the integers given to CommonSvgaVideoItemCache, and aliases that pass no
        // clearOnRemoval or expiresAfterWrite take that class's defaults. dynamicEmojiCache is one
        // object registered under four aliases (liveDynamicEmoji, livePasswordEffect,
        // liveGiftPanelSelectUserEffect, squareDynamicEmoji), so all four are backed by the same
        // pool object.
        MethodTracer.i(43591)
        // general cache
        val dynamicEmojiCache = CommonSvgaVideoItemCache(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Capacity is 10 on Android 8.0 (API 26) and above, and 6 below it.
                10
            } else {
                6
            }
        )

        // Home module
        registerCache("homeFeedLiving", CommonSvgaVideoItemCache(5))
        registerCache("homeFeedRoomMark", CommonSvgaVideoItemCache(3))
        registerCache("homeFeedRocketLaunchStatus", CommonSvgaVideoItemCache(5))
        registerCache("homeFeedCardStatus", CommonSvgaVideoItemCache(2)) // 卡片状态
        registerCache("homeHotRankingEffect", CommonSvgaVideoItemCache(3)) // 热门排名
        registerCache("homeFeedHeartBeatSound", CommonSvgaVideoItemCache(2)) // 心跳

        // Live module
        registerCache("liveGiftEffect", CommonSvgaVideoItemCache(1, clearOnRemoval = true))
        // The avatar-widget, tail-lamp and musician-charm aliases combine clearOnRemoval = true
        // with expiresAfterWrite = false. One-slot effect aliases such as liveGiftEffect set only
        // clearOnRemoval.
        registerCache(
            "liveSeatAvatarWidget",
            CommonSvgaVideoItemCache(
                10,
                clearOnRemoval = true,
                expiresAfterWrite = false
            )
        )
        registerCache(
            "liveChatAvatarWidget",
            CommonSvgaVideoItemCache(
                4,
                clearOnRemoval = true,
                expiresAfterWrite = false
            )
        )
        registerCache(
            "liveChatTailLamp",
            CommonSvgaVideoItemCache(
                4,
                clearOnRemoval = true,
                expiresAfterWrite = false
            )
        ) // 尾灯挂件
        registerCache("liveDynamicEmoji", dynamicEmojiCache) // 动态表情
        registerCache(
            "liveRocketLaunchEffect",
            CommonSvgaVideoItemCache(1, clearOnRemoval = true)
        )
        registerCache("liveSeatEffect", CommonSvgaVideoItemCache(2)) // 座位特效
        registerCache(
            "miteViaTurnaroundEffect",
            CommonSvgaVideoItemCache(1, clearOnRemoval = true)
        )
        registerCache("livePasswordEffect", dynamicEmojiCache) // 口令红包
        registerCache("liveGiftPanelSelectUserEffect", dynamicEmojiCache) // 礼物面板选人区域
        registerCache("liveSeatSoundWave", CommonSvgaVideoItemCache(9)) // 麦位声浪
        registerCache("liveSendGiftTrajectory", CommonSvgaVideoItemCache(2)) // 赠送礼物轨迹
        registerCache("liveVoteDaCallEffect", CommonSvgaVideoItemCache(4))
        registerCache("liveCrossRoomPkTurnaroundEffect", CommonSvgaVideoItemCache(1)) // 跨房主题动画
        registerCache(
            "liveMusicianCharmBG",
            CommonSvgaVideoItemCache(9, clearOnRemoval = true, expiresAfterWrite = false)
        ) // 音乐人魅力背景
        registerCache(
            "liveMusicianCharmIcon",
            CommonSvgaVideoItemCache(9, clearOnRemoval = true, expiresAfterWrite = false)
        ) // 音乐人魅力图标
        // The two blind-box aliases set expiresAfterWrite = false without clearOnRemoval.
        registerCache(
            "liveDecorationBlindBoxResultEffect",
            CommonSvgaVideoItemCache(
                1,
                expiresAfterWrite = false
            )
        ) // 盲盒中奖特效仅缓存 1 个
        registerCache(
            "liveDecorationBlindBoxResultBg",
            CommonSvgaVideoItemCache(
                1,
                expiresAfterWrite = false
            )
        ) // 盲盒中奖背景
        // Accompany buddy
        registerCache("accompanyBuddyBg", CommonSvgaVideoItemCache(6))

        // Accompany elf
        registerCache("accompanyElfEffect", CommonSvgaVideoItemCache(5))

        // Private chat feature
        registerCache(
            "socialPrivateChatAvatarWidget",
            CommonSvgaVideoItemCache(2, clearOnRemoval = true, expiresAfterWrite = false)
        )
        registerCache(
            "socialPrivateChatTailLamp",
            CommonSvgaVideoItemCache(2, clearOnRemoval = true, expiresAfterWrite = false)
        ) // 尾灯挂件
        // Mine buddy
        registerCache("mineBuddyBg", CommonSvgaVideoItemCache(6))

        // Discover middle
        registerCache(
            "squareDynamicEmoji",
            dynamicEmojiCache
        )
        registerCache(
            "squareTrendFeedAvatarWidget",
            CommonSvgaVideoItemCache(
                4,
                clearOnRemoval = true,
                expiresAfterWrite = false
            )
        )
        registerCache(
            "squareTrendFeedMedal",
            CommonSvgaVideoItemCache(
                4,
                expiresAfterWrite = false
            )
        ) // 贵族等级图标

        registerCache("hyViewMedal", CommonSvgaVideoItemCache(6, expiresAfterWrite = false)) // 用户勋章展示调整动画
        MethodTracer.o(43591)
    }

    /**
     * 添加拦截器
     */
    fun addInterceptor(interceptor: IVideoEntityInterceptor) {
        MethodTracer.i(43590)
        SvgaMemoryCache.addInterceptor(interceptor)
        MethodTracer.o(43590)
    }

    /**
     * 注册缓存
     */
    fun registerCache(alisa: String, memory: ISvgaCacheMemory) {
        MethodTracer.i(43592)
        // alisa is handed to SvgaMemoryCache unchanged, and it is the same key that
        // removeCacheMemoryByKey later looks up with getCache.
        SvgaMemoryCache.registerCache(alisa, memory)
        MethodTracer.o(43592)
    }

    /**
     * Empties the pool registered under key; an unregistered key does nothing.
     */
    fun removeCacheMemoryByKey(key: String) {
        SvgaMemoryCache.getCache(key)?.clear()
    }

    /**
     * 设置错误回调
     */
    fun setErrorBack() {
        MethodTracer.i(43588)
        // Each call builds a new report record from a fresh HYEffectService trace id, two 0L
        // values, the constant 3 and the given alias. It sends that record to
        // effectContract.onFailureWithPlayEffect with a message carrying code 1003, the alias and
        // the error text.
        SvgaMemoryCache.setLogCallback { errMsg, alisa ->
            MethodTracer.i(43586)
            BasicLiveRouterProvider.get().effectContract.onFailureWithPlayEffect(
                BasicEffectRdsBasicInfoOrm(HYEffectService.service.createSvgaMonitorTraceId(), 0L, 0L, 3, alisa),
                "code = 1003, 特效解析出错 alisa = $alisa , errMsg = $errMsg"
            )
            MethodTracer.o(43586)
        }
        MethodTracer.o(43588)
    }

    /**
     * 设置 log 是否可用
     * @param logEnable 是否可用
     */
    fun setLogEnable(logEnable: Boolean) {
        MethodTracer.i(43593)
        Logz.tag("SvgaLocalManager").d("logEnable --> $logEnable")
        // The flag is global: it is set on SvgaLogConfig.INSTANCE, not stored in this object.
        SvgaLogConfig.INSTANCE.setEnabled(logEnable)
        MethodTracer.o(43593)
    }

    /**
     * Empties every registered cache; the registrations stay.
     */
    @JvmStatic
    fun clearCache() {
        Logz.tag("SvgaLocalManager").d("clear all cache memory -->")
        // Unlike removeCacheMemoryByKey, this reaches every alias, including the four that share
        // dynamicEmojiCache.
        SvgaMemoryCache.clearAllCaches()
    }
}
