/*
 * Registers with CloudConfig under the itnet module when the object is first accessed and receives
 * its config as a JSON string. Each non-empty result goes parseConfigResult2, then
 * saveCloudConfig2 (parse, store in kv, cache, set flag), then notifyListeners with the raw
 * string. getStoredConfig returns that raw string, and getCloudConfigBean returns the parsed bean,
 * parsing kv again on a cache miss. initCloudConfig passes the app id, device id and channel to
 * CloudConfig.init.
 */
package com.zentezo.itnet.configure.cloudConfig

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.zentezo.component.cloudconfig.CloudConfig
import com.zentezo.itnet.configure.CloudConfigOptions
import com.zentezo.itnet.configure.utils.ConfigAppInfo
import com.tencent.mmkv.MMKV
import com.dorvinia.socket.network.util.ApplicationUtils
import com.zentezo.component.itnet.base.utils.LogUtils
import com.zentezo.component.mmkv.MmkvSharedPreferences
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * itnet 模块的云控配置中心
 * 收到的配置保存在 kv 中，并通知已注册的监听
 */
object CloudCenter {

    private const val MODULE_NAME = "itnet"

    /**
     * The only kv key used, whatever key a caller passes to the getters.
     */
    const val CONFIG_KEY = "itnet_config"

    /**
     * Set once a non-empty config is saved. clearConfig resets it and empties kv and configCache.
     */
    private var hasNewConfig: Boolean = false

    private val TAG = ConfigAppInfo.tag + ".CloudCenter"

    /**
     * Built from the application context when the object is first accessed, so that context must
     * already exist by then.
     */
    private val kv = MmkvSharedPreferences.getSharedPreferences(ApplicationUtils.getContext())

    //注意 这个cache是跟着kv走的  只有一个key
    private val configCache = HashMap<String, CloudConfigBean>()

    /**
     * A concurrent queue lets listeners be added while notifyListeners is iterating. Nothing here
     * removes them.
     */
    private val listenerList: ConcurrentLinkedQueue<((String?) -> Unit)> by lazy {
        ConcurrentLinkedQueue<((String?) -> Unit)>()
    }

    init {
        LogUtils.info(TAG, "init CloudConfig register $MODULE_NAME")
        CloudConfig.register(MODULE_NAME) { result ->
            LogUtils.info(TAG, "init 收到数据了，数据为:${result}")
            parseConfigResult2(result)
        }
    }

    /**
     * A listener added after a config has arrived gets the stored config at once. If none has
     * arrived since startup or the last clearConfig, it waits for the next update.
     */
    fun addListener(listener: (res: String?) -> Unit) {
        listenerList.add(listener)
        if (hasNewConfig) {
            listener.invoke(getStoredConfig(CONFIG_KEY))
        }
    }

    fun clearConfig() {
        kv.putString(CONFIG_KEY, null)
        configCache.clear()
        hasNewConfig = false
    }

    /**
     * The key argument is not used; this always reads CONFIG_KEY and gives null when nothing is
     * stored.
     */
    fun getStoredConfig(key: String): String? { //返回jsonString 类型
        return kv.getString(CONFIG_KEY, null)
    }

    //获取配置类
    fun getCloudConfigBean(key: String): CloudConfigBean? {
        //取出之前缓存的
        if (configCache[key] != null) {
            return configCache[key]
        }
        // On a cache miss, the stored JSON is parsed and cached under the caller's key. For
        // example, getCloudConfigBean("x") stores the bean under "x" even though it came from
        // CONFIG_KEY.
        val kvValue = kv.getString(CONFIG_KEY, null)
        //当kv中有值的时候 取出来并放至全局 configCache中后再返回
        if (!TextUtils.isEmpty(kvValue)) {
            val result = Gson().fromJson(kvValue, CloudConfigBean::class.java)
            configCache[key] = result
            return result
        } else {
            //kv 中没有值时返回 null
            return null
        }
    }

    /**
     * Listeners run on the calling thread in the order they were added, and a throwing listener
     * stops the loop.
     */
    private fun notifyListeners(res: String?) {
        for (action in listenerList) {
            action.invoke(res)
        }
    }

    private fun parseConfigResult2(result: String?) {
        LogUtils.info(TAG, "parseConfigResult() config: $result")
        // Null or empty results are dropped: nothing is saved and no listener is called. If Gson
        // fails in saveCloudConfig2, the raw string is not stored in kv, the error is only logged
        // and listeners are skipped.
        try {
            if (result != null && result.length != 0) {
                saveCloudConfig2(result)
                notifyListeners(result)
            }
        } catch (e: Exception) {
            LogUtils.error(TAG, "parseConfigResult() Exception:$e")
        }
    }

    /**
     * Parsing comes before the kv write, so malformed JSON throws before kv, the cache or the flag
     * change.
     */
    private fun saveCloudConfig2(configString: String?) {
        if (!TextUtils.isEmpty(configString)) {
            val resultFromJson = Gson().fromJson(configString, CloudConfigBean::class.java)
            kv.putString(CONFIG_KEY, configString)
            LogUtils.info(TAG, "saveCloudConfig() 有最新的配置,更新缓存了， ${resultFromJson.toString()}")
            configCache.put(CONFIG_KEY, resultFromJson)
            hasNewConfig = true
        }
    }

    /**
     * Writes made through this store skip configCache and hasNewConfig.
     */
    fun getKv(): MMKV {
        return kv
    }

    /**
     * Returns the live map, so callers' changes affect what getCloudConfigBean returns.
     */
    fun getConfigCache(): HashMap<String, CloudConfigBean> {
        return configCache
    }

    /**
     * The numeric appId is converted to a string for CloudConfig.init.
     */
    internal fun initCloudConfig(context: Context, cloudConfigOptions: CloudConfigOptions) {
        CloudConfig.init(
            context,
            cloudConfigOptions.appId.toString(),
            cloudConfigOptions.deviceId,
            cloudConfigOptions.channel
        )
    }
}
