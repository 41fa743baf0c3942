/*
 * Turns a raw cloud-config JSON string into a WalrusCloudConfigModel and hands the model and the
 * raw text to the manager's updateConfig. Null, empty or exactly "{}" input is ignored. Parse or
 * update errors are caught and logged.
 */
package com.zentezo.walrus.cache

import android.text.TextUtils
import app.walrus.cache.WalrusCloudConfigModel
import com.google.gson.Gson
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.walrus.common.utils.WalrusLogger

internal class CloudConfigCallback(
    private val manager: WalrusAnimationMemoryCacheManager
) : Function1<String?, Unit> {
    override fun invoke(rawConfig: String?) {
        MethodTracer.i(54315)
        if (!TextUtils.isEmpty(rawConfig) && !TextUtils.equals(rawConfig, "{}")) {
            kotlin.runCatching {
                // If fromJson returns null, the update is skipped without a log line.
                Gson().fromJson(rawConfig, WalrusCloudConfigModel::class.java)
                    ?.let { manager.updateConfig(it, rawConfig) }
            }.onFailure {
                WalrusLogger.logError("WalrusMemoryCacheMgr", "Failed to parse cloud config: ${it.message}")
            }
        }
        MethodTracer.o(54315)
    }
}
