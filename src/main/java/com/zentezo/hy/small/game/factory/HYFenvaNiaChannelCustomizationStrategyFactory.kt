/*
 * Maps a channel string to a customization provider, building each registered channel's provider
 * on demand and caching it per channel. getProvider holds the factory's lock for the whole lookup,
 * so the cache check, creation and insert act as one step across threads. Null or empty channels
 * get a new fallback provider on every call and are never cached. Unregistered channels, and
 * registered ones whose constructor throws, also get the fallback provider, but it is cached under
 * that channel name.
 */
package com.zentezo.hy.small.game.factory

import com.zentezo.hy.small.game.contract.HYFenvaNiaChannelCustomizationContract
import com.zentezo.hy.small.game.provider.HYFenvaNiaSoofunChannelCustomizationProvider
import com.zentezo.hy.small.game.provider.HYFenvaNiaSudChannelCustomizationProvider
import com.zentezo.hy.small.game.provider.HYFenvaNiaUnknownChannelCustomizationProvider
import com.zentezo.hy.small.game.util.HYFenvaNiaLogUtil

/**
 * HYFenvaNiaChannelCustomizationStrategyFactory
 * 渠道定制策略工厂。根据渠道标识创建对应的策略实例。
 */
object HYFenvaNiaChannelCustomizationStrategyFactory {

    /**
     * 渠道策略创建映射表 - 延迟初始化
     * 自动注册内置渠道的特殊处理策略
     */
    private val mStrategyCreatorRegistry: HashMap<String, () -> HYFenvaNiaChannelCustomizationContract> by lazy {
        // The registry is built on first access. Keys match exactly and case-sensitively, and each
        // value is a constructor lambda, so a provider is only built when its channel misses the
        // cache.
        hashMapOf(
            "sud" to { HYFenvaNiaSudChannelCustomizationProvider() },
            "soofun" to { HYFenvaNiaSoofunChannelCustomizationProvider() },
        )
    }

    /**
     * 使用缓存优化的策略实现
     */
    private val contractCache = HashMap<String, HYFenvaNiaChannelCustomizationContract>()

    /**
     * 根据渠道标识获取小游戏的个性化策略实例。
     * 同一渠道的实例会被缓存复用。
     * @param channel 渠道标识码
     */
    fun getProvider(channel: String?): HYFenvaNiaChannelCustomizationContract {
        // The lock is the factory object itself, and contractCache is a plain HashMap touched only
        // inside this block.
        synchronized(this) {
            if (channel.isNullOrEmpty()) {
                HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
                    "HYFenvaNiaChannelCustomizationStrategyFactory",
                    "getProvider",
                    "channel is empty, using default strategy"
                )
                // Returns before the cache is touched, so each call with a null or empty channel
                // gets a distinct instance.
                return createUnknownProvider()
            }
            // 检查缓存中是否已存在实例
            var contract = contractCache[channel]
            // A fallback result is cached too: "abc" has no creator, so the first call stores an
            // unknown provider under "abc" and later calls return that same instance.
            if (contract == null) {
                // 使用map映射创建策略实例
                contract = createStrategy(channel)
                contractCache[channel] = contract
            }
            return contract
        }
    }

    // ==================== 内部方法 ====================
    
    /**
     * 创建策略实例
     */
    private fun createStrategy(channel: String): HYFenvaNiaChannelCustomizationContract {
        val creator = mStrategyCreatorRegistry[channel]
        if (creator != null) {
            // Any Throwable from the constructor is logged and replaced by the fallback provider
            // rather than passed to the caller.
            return runCatching {
                creator()
            }.getOrElse { error ->
                HYFenvaNiaLogUtil.getLogProvider().logErrorWithArgs(
                    "HYFenvaNiaChannelCustomizationStrategyFactory",
                    "createStrategy",
                    "failed for channel [$channel]: ${error.message}"
                )
                createUnknownProvider()
            }
        }
        // Reached only when no creator is registered, because the branch above returns in both
        // outcomes.
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
            "HYFenvaNiaChannelCustomizationStrategyFactory",
            "createStrategy",
            "no creator for channel [$channel], using default strategy"
        )
        return createUnknownProvider()
    }

    /**
     * 创建默认未知渠道策略
     */
    private fun createUnknownProvider(): HYFenvaNiaUnknownChannelCustomizationProvider {
        return HYFenvaNiaUnknownChannelCustomizationProvider()
    }
}
