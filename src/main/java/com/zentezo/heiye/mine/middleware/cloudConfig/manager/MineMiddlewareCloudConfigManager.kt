/*
 * Exposes this module's config bean through one lazily created manager. Callers go through get(),
 * which resolves the Lazy instance via getInstance(). They then ask
 * isOpen4QRCodeFeatureBugfixSwitch for the state of the single switch in
 * MineMiddlewareCloudConfigBean. getParseKey returns the fixed key "mine" to the base provider,
 * and getObj supplies the bean.
 */
package com.zentezo.heiye.mine.middleware.cloudConfig.manager

import androidx.compose.runtime.internal.StabilityInferred
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.middleware.cloudConfig.bean.MineMiddlewareCloudConfigBean
import com.zentezo.hy.cloud.config.provider.HYCloudConfigBaseProvider

@StabilityInferred(parameters = 1)
class MineMiddlewareCloudConfigManager private constructor() :
    HYCloudConfigBaseProvider<MineMiddlewareCloudConfigBean>() {

    override fun getParseKey(): String = "mine"

    fun isOpen4QRCodeFeatureBugfixSwitch(): Boolean {
        MethodTracer.i(26365)
        // getObj must return a MineMiddlewareCloudConfigBean here, because the unchecked cast
        // throws for any other type or for null.
        val isOpen = (getObj() as MineMiddlewareCloudConfigBean).qrCodeFeatureBugfix.isOpen()
        MethodTracer.o(26365)
        return isOpen
    }

    override fun onConfigChange(
        oldConfig: MineMiddlewareCloudConfigBean?,
        newConfig: MineMiddlewareCloudConfigBean?
    ) {
    }

    companion object {

        /**
         * Kotlin's lazy defaults to synchronized mode, so the private constructor runs at most
         * once, even when the first calls to get() arrive concurrently.
         */
        private val instance: Lazy<MineMiddlewareCloudConfigManager> = lazy {
            MethodTracer.i(26361)
            MineMiddlewareCloudConfigManager().apply {
                MethodTracer.o(26361)
            }
        }

        @JvmStatic
        fun get(): MineMiddlewareCloudConfigManager {
            MethodTracer.i(26364)
            return getInstance().apply {
                MethodTracer.o(26364)
            }
        }

        private fun getInstance(): MineMiddlewareCloudConfigManager {
            MethodTracer.i(26363)
            return instance.value.apply {
                MethodTracer.o(26363)
            }
        }

        private const val TAG = "MineMiddlewareCloudConfigManager"
    }
}
