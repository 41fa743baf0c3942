/*
 * Process-wide singleton that keeps mini-game state keyed by game type: loaded configs,
 * config-loading and operate contracts, the token and one header provider. Type -1 gets base
 * implementations at construction. Any other type needs its contracts registered before
 * loadGameConfig or getOperateContract can serve it. A successful load stores each returned config
 * under the config's own gameType, which getGameConfig and getGameUIInitConfig then read. None of
 * the maps or the token uses locking.
 */
package com.zentezo.hy.small.game.manager

import com.zentezo.hy.small.game.network.model.HYFenvaNiaConfigBizModel
import com.zentezo.hy.small.game.network.model.HYFenvaNiaTokenBizModel
import com.zentezo.hy.small.game.provider.HYFenvaNiaHeaderProvider
import com.zentezo.hy.small.game.service.HYFenvaNiaBaseConfigProvider
import com.zentezo.hy.small.game.service.HYFenvaNiaBaseOperateProvider
import com.zentezo.hy.small.game.service.contract.HYFenvaNiaConfigContract
import com.zentezo.hy.small.game.service.contract.HYFenvaNiaOperateContract
import com.zentezo.hy.small.game.util.HYFenvaNiaLogUtil
import org.json.JSONObject

/**
 * HYFenvaNiaInnerConfigManager
 *     小游戏配置内部管理类
 */
class HYFenvaNiaInnerConfigManager {

    companion object {
        /**
         * The lazy delegate uses its default synchronized mode, so get() creates one instance on
         * first use.
         */
        private val instance: HYFenvaNiaInnerConfigManager by lazy {
            HYFenvaNiaInnerConfigManager()
        }

        fun get() = instance
    }

    private var token: HYFenvaNiaTokenBizModel? = null

    private var gameConfigs: MutableMap<Int, HYFenvaNiaConfigBizModel> = mutableMapOf()

    private var operateContracts: MutableMap<Int, HYFenvaNiaOperateContract> = mutableMapOf()

    private var configContracts: MutableMap<Int, HYFenvaNiaConfigContract> = mutableMapOf()

    private val mSealHeaderProvider: HYFenvaNiaHeaderProvider by lazy {
        HYFenvaNiaHeaderProvider()
    }

    /**
     * Registers the base implementations under type -1. Registering another provider for -1 later
     * replaces them.
     */
    init {
        // 注册基础操作实现
        operateContracts[-1] = HYFenvaNiaBaseOperateProvider()
        // 注册基础配置加载实现
        configContracts[-1] = HYFenvaNiaBaseConfigProvider()
    }

    /**
     * 根据小游戏类型获取当前对应加载的小游戏配置
     */
    fun getGameConfig(gameType: Int): HYFenvaNiaConfigBizModel? {
        // Returns null until a successful load has returned a config with this gameType.
        return gameConfigs[gameType]
    }

    /**
     * 获取游戏配置加载接口实现
     * 如果未注册则返回null
     */
    fun getConfigContract(gameType: Int): HYFenvaNiaConfigContract? {
        return configContracts[gameType]
    }

    /**
     * 获取游戏操作契约实现
     */
    fun getOperateContract(gameType: Int): HYFenvaNiaOperateContract? {
        return operateContracts[gameType]
    }

    /**
     * 获取游戏初始化配置相关 UI 内容
     */
    fun getGameUIInitConfig(gameType: Int): String {
        val jsonObject = JSONObject()
        runCatching {
            // With no loaded config the result is {"channelConfig":{}}. The return inside
            // runCatching exits the function on success.
            jsonObject.put("channelConfig", (getGameConfig(gameType)?.getGameUIInitConfigJSONObject()) ?: JSONObject())
            return jsonObject.toString()
        }.getOrElse {
            HYFenvaNiaLogUtil.getLogProvider().logErrorWithArgs(
                "HYFenvaNiaInnerConfigManager",
                "getGameUIInitConfig",
                "配置无效，返回默认，errorMessage = $it"
            )
        }
        // Reached only when building or serialising the JSON throws. The triple-quoted text is not
        // trimmed, so it keeps its surrounding newlines and indentation.
        return """
            {"channelConfig":{}}
        """
    }

    /**
     * 获取 Header Provider
     */
    fun getHeaderProvider(): HYFenvaNiaHeaderProvider {
        return mSealHeaderProvider
    }

    /**
     * 获取 token
     */
    fun getToken(): HYFenvaNiaTokenBizModel? {
        return token
    }

    /**
     * 加载小游戏配置
     */
    fun loadGameConfig(
        gameType: Int,
        gameId: String,
        channel: String,
        callback: ((List<HYFenvaNiaConfigBizModel>) -> Unit)? = null,
        errorCallback: ((String) -> Unit)? = null
    ) {
        // With no contract for this type, only errorCallback runs, with a fixed message, and no
        // configs are stored.
        getConfigContract(gameType)?.loadGameConfig(gameType, gameId, channel, { configList ->
            configList.forEach {
                // The key is each config's own gameType, not the requested one. A load for type 3
                // that returns a config of type 5 stores it under 5. A later duplicate type
                // overwrites an earlier one.
                gameConfigs[it.gameType] = it
            }
            callback?.invoke(configList)
        }, {
            errorCallback?.invoke(it)
        }) ?: run {
            errorCallback?.invoke("fenvaNiaProvider is no implement")
        }
    }

    /**
     * 注册游戏配置加载实现
     */
    fun registerConfigContract(gameType: Int, provider: HYFenvaNiaConfigContract) {
        configContracts[gameType] = provider
    }

    /**
     * 注册游戏操作实现
     */
    fun registerOperateContract(gameType: Int, provider: HYFenvaNiaOperateContract) {
        operateContracts[gameType] = provider
    }

    /**
     * 设置 token
     */
    fun setToken(config: HYFenvaNiaTokenBizModel) {
        // Replaces any earlier token. Nothing in this class clears it.
        token = config
    }
}
