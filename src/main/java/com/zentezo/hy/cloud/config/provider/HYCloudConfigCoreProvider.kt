/*
 * Receives cloud config strings registered under one module name, stores them in prefs, keeps the
 * latest in memory and notifies listeners on an IO coroutine. Updates arrive only after init
 * registers the callback. Each accepted update is stored, dispatched with the previous in-memory
 * value as the old config, then kept in memory. Reads try memory first, then the stored prefs
 * value.
 */
package com.zentezo.hy.cloud.config.provider

import com.zentezo.component.cloudconfig.CloudConfig
import com.zentezo.hy.cloud.config.contract.HYCloudConfigConfigChangeContract
import com.zentezo.hy.cloud.config.contract.HYCloudConfigCoreContract
import com.zentezo.hy.cloud.config.util.HYCloudConfigLogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import common.prefs.CommonPrefs
import java.util.concurrent.CopyOnWriteArrayList

class HYCloudConfigCoreProvider : HYCloudConfigCoreContract {

    companion object {
        private const val MODULE_NAME = "heiye_cloud_config"

        private const val TAG = "HYCloudConfigCoreProvider"
    }

    /**
     * Null until the first accepted update, so reads fall back to the stored prefs value.
     */
    private var mConfigJSONString: String? = null

    /**
     * SupervisorJob stops one failed dispatch coroutine from cancelling later ones.
     */
    private val mIOCoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private val mConfigChangeListener by lazy {
        CopyOnWriteArrayList<HYCloudConfigConfigChangeContract>()
    }

    override fun addConfigChangeListener(callback: HYCloudConfigConfigChangeContract?) {
        callback?.let {
            // Null and duplicate callbacks are ignored, so each listener is notified once per
            // update.
            if (mConfigChangeListener.contains(it)) {
                return
            }
            mConfigChangeListener.add(it)
        }
    }

    override fun removeConfigChangeListener(callback: HYCloudConfigConfigChangeContract?) {
        callback?.let {
            if (!mConfigChangeListener.contains(it)) {
                return
            }
            mConfigChangeListener.remove(it)
        }
    }

    override fun getCloudConfigJSONString(): String {
        // Example: with no update yet, memory is null and the stored string is returned; with
        // nothing stored, the result is empty.
        return mConfigJSONString ?: CommonPrefs.getString(MODULE_NAME) ?: ""
    }

    override fun init() {
        CloudConfig.register(MODULE_NAME) { configString: String? ->
            updateCloudConfig(configString = configString)
        }
    }

    private fun updateCloudConfig(configString: String?) {
        HYCloudConfigLogUtil.main.logInfoWithArgs(
            TAG,
            "updateCloudConfig",
            "config =  $configString",
        )
        kotlin.runCatching {
            // Blank or "{}" payloads are dropped: nothing is stored, no listener runs and the
            // in-memory value stays.
            if (configString.isNullOrBlank() || configString == "{}") return@runCatching
            CommonPrefs.putString(MODULE_NAME, configString)
            // Dispatch runs before the assignment below so it captures the previous value; if
            // putString throws, neither step happens.
            dispatcherConfigListener(configString = configString)
            this.mConfigJSONString = configString
        }.onFailure {
            HYCloudConfigLogUtil.main.logErrorWithArgs(
                TAG,
                "updateCloudConfig",
                "异常发生 reason =  ${it.message}",
            )
        }
    }

    // Listeners are notified on every update; old config is empty when none is known this session
    private fun dispatcherConfigListener(configString: String?) {
        // Read before launching, so the assignment that follows in updateCloudConfig cannot leak
        // into oldConfig.
        val oldConfig = mConfigJSONString ?: ""
        mIOCoroutineScope.launch {
            configString?.let { newConfig ->
                mConfigChangeListener.forEach { listener ->
                    runCatching {
                        // Swallowing each exception lets the remaining listeners still run.
                        listener.onChange(oldConfig, newConfig)
                    }
                }
            }
        }
    }

    override fun destroy() {

    }
}
