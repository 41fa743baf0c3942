/*
 * Keeps cloud configuration per module name in memory, backed by a local cache and a remote
 * source. requestConfiguration loads the local cache into the map when the map is empty. It then
 * asks the remote source for known and queued modules, merges a successful reply and writes the
 * whole map back to the cache. getConfiguration reads the map, or the local source while the map
 * is empty. hasRefreshed tracks the latest remote request.
 */
package com.zentezo.component.cloudconfig.data.source

import com.zentezo.component.cloudconfig.data.ConfigResult
import com.zentezo.component.cloudconfig.data.Configuration
import com.zentezo.component.cloudconfig.util.logD
import com.zentezo.component.cloudconfig.util.logI
import com.zentezo.component.cloudconfig.util.toJson

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

internal class Repository constructor(
    private val remoteDataSource: ConfigurationDataSource,
    private val localDataSource: ConfigurationDataSource,
) {

    /**
     * Callbacks receive this map itself, and mergeConfiguration mutates entries in place, so
     * holders see later merges.
     */
    internal val configMap: ConcurrentHashMap<String, Configuration> by lazy {
        ConcurrentHashMap<String, Configuration>()
    }

    /**
     * 拉取到的模块配置请求是否已经刷新，线程安全
     */
    val hasRefreshed: AtomicInteger = AtomicInteger(STATUS_NONE)

    companion object {
        const val STATUS_NONE = 0
        const val STATUS_REQUESTED = 1
        const val STATUS_SUCCESS = 2
        const val STATUS_FAILED = 3

        // Held in the companion, so every Repository shares it. getConfiguration fills it while
        // configMap is empty, and genRequestMap drains it.
        internal val willRequestModule = CopyOnWriteArrayList<String>()
    }

    /**
     * Maps module name to known version. For example, a at version 3 plus queued a and b gives
     * {a=3, b=0}. On a first-time request it returns an empty map early and leaves the queue as
     * is.
     */
    private fun genRequestMap(): HashMap<String, Int> {
        val map = HashMap<String, Int>()
        if (localDataSource.isFirstTimeRequest()) {
            return map
        }
        configMap.forEach {
            it.value.version?.let { version ->
                map[it.key] = version.toInt()
            }
        }
        willRequestModule.forEach {
            if (map[it] == null) {
                map[it] = 0
            }
        }
        willRequestModule.clear()
        val keySet = map.keys
        logI("request modules: ${keySet.joinToString()}")
        return map
    }

    /**
     * 请求远程配置，configMap为空时会先加载本地配置
     */
    fun requestConfiguration(appId: String,
                             subAppId: String,
                             deviceId: String,
                             channel: String,
                             appVer: String,
                             debug: Boolean,
                             callback: (map: Map<String, Configuration>,
                                         fromCache: Boolean) -> Unit,) {
        // The remote callbacks later move this to STATUS_SUCCESS or STATUS_FAILED.
        hasRefreshed.set(STATUS_REQUESTED)
        // 请求本地配置
        if (configMap.isEmpty()) {
            localDataSource.requestConfiguration(appId, subAppId, deviceId, channel, appVer,
                10302.toString(), debug, null,
                object : ConfigurationDataSource.Callback {
                    // Each non-null entry is marked STATUS_SUCCESS. Nothing is called back when
                    // the local data is null or on error.
                    override fun onSuccess(conf: ConfigResult?) {
                        val data = conf?.data
                        if (data != null) {
                            data.filter { it.key != null && it.value != null }
                                .forEach {
                                    val k = it.key
                                    val v = it.value
                                    if (k != null && v != null) {
                                        v.code = STATUS_SUCCESS
                                        configMap[k] = v
                                    }
                                }
                            callback.invoke(configMap, true)
                        }
                        logI("load configuration from local data source success")
                    }

                    override fun onError(e: Exception?) {
                        logI("load configuration from local error = ${e?.message}")
                    }
                })
        }
        // 请求远程配置
        remoteDataSource.requestConfiguration(appId, subAppId, deviceId, channel, appVer, 10302.toString(),
            debug, genRequestMap(), object : ConfigurationDataSource.Callback {
                override fun onSuccess(conf: ConfigResult?) {
                    logI("load configuration from remote success, rcode = ${conf?.rcode}")
                    // Any reply counts as success, but only rcode 0 is merged and cached. The
                    // callback gets the map with fromCache false either way.
                    this@Repository.hasRefreshed.set(STATUS_SUCCESS)
                    if (conf != null && conf.rcode != null && conf.rcode == 0) {
                        // 合并并替换configMap中的数据
                        mergeConfiguration(conf)
                        // The cache stores a copy of every known module, not only those the server
                        // returned.
                        conf.data = HashMap(configMap)
                        // 缓存到本地数据源
                        localDataSource.cacheConfiguration(conf)
                    }
                    callback.invoke(configMap, false)
                }

                override fun onError(e: Exception?) {
                    this@Repository.hasRefreshed.set(STATUS_FAILED)
                    logI("load configuration from remote error = ${e?.message}")
                }
            })
    }

    fun getConfiguration(moduleName: String): String? {
        if (moduleName.isEmpty()) {
            return null
        }
        // An unknown name gets a placeholder with version 0 and empty configs, which is persisted,
        // so the next request asks for it at version 0.
        if (configMap.isNotEmpty()) {
            if (!configMap.containsKey(moduleName)) {
                configMap[moduleName] = Configuration().apply {
                    version = 0
                    configs = HashMap()
                    code = 0
                }
                ConfigResult().let {
                    it.data = HashMap(configMap)
                    localDataSource.cacheConfiguration(it)
                }
            }
            return configMap[moduleName]?.configs.toJson()
        } else {
            // 向请求列表添加数据，将会在下次请求远程配置的时候发出
            willRequestModule.add(moduleName)
            return localDataSource.getConfiguration(moduleName)
        }
    }

    /**
     * 本地更新数据比对当前ConfigurationMap中的数据，只用远程获取到的数据进行比对更新
     */
    private fun mergeConfiguration(conf: ConfigResult) {
        // Existing entries whose remote copy has code 0 take its configs and version, and every
        // other existing entry is set to STATUS_SUCCESS. New remote modules are inserted as
        // received. Null or empty data changes nothing.
        val data = conf.data
        if (data?.isNotEmpty() == true) {
            logD("merging configuration")
            configMap.forEach {
                if (data[it.key]?.code == 0) {
                    it.value.configs = data[it.key]?.configs
                    it.value.version = data[it.key]?.version
                    it.value.code = 0
                } else {
                    // 不够严谨，本地已经存在，远程只要没有返回或者返回的code是异常的，都给一下成功的状态
                    it.value.code = STATUS_SUCCESS
                }
            }

            data.forEach {
                val k = it.key
                val v = it.value
                // ConfigurationMap中不存在的moduleName，在这一步进行本地更新
                if (k != null && v != null && !configMap.containsKey(k)) {
                    configMap[k] = v
                }
            }
        }
    }

    fun clearCache(moduleName: String?) {
        if (moduleName.isNullOrEmpty()) {
            return
        }
        configMap.remove(moduleName)
        localDataSource.clearCache(moduleName)
    }

    fun clearCaches() {
        configMap.clear()
        localDataSource.clearCaches()
    }
}
