/*
 * Holds the current root cloud config bean, loaded lazily from KvStorage and replaced whenever the
 * CloudConfig callback set up by registerCloudConfig delivers new JSON. Incoming JSON goes through
 * parseConfig into saveCloudConfig. That method stores the raw string, parses it, hands the old
 * and new beans to the listeners on a background coroutine, then swaps in the new cached bean.
 */
package com.zentezo.hy.common.cloudConfig.core

import com.zentezo.component.cloudconfig.CloudConfig
import com.zentezo.hy.common.cloudConfig.bean.CommonCloudConfigRootBean
import com.zentezo.hy.common.cloudConfig.listener.CommonCloudConfigConfigContract
import com.zentezo.hy.common.cloudConfig.manager.CommonCloudConfigManager
import com.zentezo.hy.common.cloudConfig.util.CommonCloudConfigLogUtil
import java.util.concurrent.CopyOnWriteArrayList
import json.JsonUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import storage.KvStorage

internal object CommonCloudConfigCenter {

    private const val TAG = "CommonCloudConfigCenter"

    private const val KEY = "heiye_cloud_config"

    private var config: CommonCloudConfigRootBean? = null

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Built on the first dispatch from the seven module configs of the manager singleton, so each
     * one is created only when an update arrives.
     */
    private val listeners: CopyOnWriteArrayList<CommonCloudConfigConfigContract> by lazy {
         CopyOnWriteArrayList<CommonCloudConfigConfigContract>().apply {
             add(CommonCloudConfigManager.instance.live)
             add(CommonCloudConfigManager.instance.home)
             add(CommonCloudConfigManager.instance.chat)
             add(CommonCloudConfigManager.instance.mine)
             add(CommonCloudConfigManager.instance.login)
             add(CommonCloudConfigManager.instance.accompany)
             add(CommonCloudConfigManager.instance.resourcePreDownload)
         }
    }

    // Listeners are only notified once a previous config has been loaded
    private fun dispatchConfigChange(newConfig: CommonCloudConfigRootBean?) {
        val oldConfig = config ?: return
        // oldConfig is captured before launch, so listeners still get the previous bean even
        // though saveCloudConfig replaces config right after this returns.
        scope.launch {
            newConfig ?: return@launch
            listeners.forEach { listener ->
                runCatching {
                    listener.onChange(oldConfig, newConfig)
                }
            }
        }
    }

    fun getConfig(): CommonCloudConfigRootBean {
        if (config == null) {
            // An empty stored string counts as no stored config.
            val storedConfig = KvStorage.getString(KEY).takeUnless { it.isNullOrEmpty() }
            if (storedConfig != null) {
                config = JsonUtil.fromJson<CommonCloudConfigRootBean>(
                    storedConfig,
                    CommonCloudConfigRootBean::class.java
                )
            }
        }
        // The default is not cached, so while config stays null every call reads storage again.
        return config ?: CommonCloudConfigRootBean.default()
    }

    private fun parseConfig(configJson: String?) {
        CommonCloudConfigLogUtil.getLogger()
            .debug(TAG, "parseConfigResult", "config: $configJson")
        // Null or empty JSON leaves the stored and cached config untouched, and parse or storage
        // failures are logged here instead of thrown.
        val result = runCatching {
            if (!configJson.isNullOrEmpty()) {
                saveCloudConfig(configJson)
            }
        }
        if (result.exceptionOrNull() != null) {
            CommonCloudConfigLogUtil.getLogger()
                .error(TAG, "parseConfigResult", "Exception: ${result.exceptionOrNull()?.message}")
        }
    }

    fun registerCloudConfig() {
        CloudConfig.p("heiye_cloud_config") {
            CommonCloudConfigLogUtil.getLogger().debug(TAG, "registerCloudConfig", "")
            parseConfig(it)
        }
    }

    private fun saveCloudConfig(config: String) {
        KvStorage.putString(KEY, config)
        if (config.isNotEmpty()) {
            val newConfig = JsonUtil.fromJson<CommonCloudConfigRootBean>(config, CommonCloudConfigRootBean::class.java)
            CommonCloudConfigLogUtil.getLogger()
                .debug(TAG, "saveCloudConfig", "有最新的配置, 更新缓存了 $config")
            dispatchConfigChange(newConfig)
            this.config = newConfig
        }
    }
}
