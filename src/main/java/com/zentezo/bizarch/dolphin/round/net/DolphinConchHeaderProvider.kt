/*
 * Adapts a DolphinHeaderProvider to ConchHeaderProvider by forwarding each getter to the wrapped
 * provider. Null strings become "", a non-numeric platform id becomes 0, and the environment enum
 * is mapped one to one. The token is copied at construction and again on every refresh, while the
 * region and extra map are fixed.
 */
package com.zentezo.bizarch.dolphin.round.net

import com.zentezo.bizarch.conch.network.ConchEnvironmentType
import com.zentezo.bizarch.conch.network.ConchHeaderProvider
import com.zentezo.bizarch.dolphin.api.enums.DolphinEnvironmentType
import com.zentezo.bizarch.dolphin.api.net.DolphinHeaderProvider
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * Conch 公共头由 Dolphin 适配提供。
 */
class DolphinConchHeaderProvider(
    private val provider: DolphinHeaderProvider
) : ConchHeaderProvider() {

    companion object {
        /**
         * Sent as the value of the "business-env" entry in getExtraMap.
         */
        private const val BUSINESS_ENV = "ocean"
    }

    init {
        // Seeds the token once, and later tokens arrive only through onRefreshConchToken.
        setConchToken(provider.token)
    }

    override fun getAppPlatformID(): Long {
        MethodTracer.i(60858)
        // A platform id that does not parse as a Long, for example an empty string, yields 0.
        return (provider.getAppPlatformId().toLongOrNull() ?: 0L).apply {
            MethodTracer.o(60858)
        }
    }

    override fun getUid(): Long {
        MethodTracer.i(60859)
        return provider.uid.apply {
            MethodTracer.o(60859)
        }
    }

    override fun onRefreshConchToken(handle: (String) -> Unit) {
        MethodTracer.i(60860)
        provider.onRefreshToken { token ->
            MethodTracer.i(60856)
            // The new token is stored before handle runs, so handle already sees the updated
            // token.
            setConchToken(token)
            handle(token)
            MethodTracer.o(60856)
        }
        MethodTracer.o(60860)
    }

    override fun getStage(): Int {
        MethodTracer.i(60861)
        return provider.stage.apply {
            MethodTracer.o(60861)
        }
    }

    override fun getChannel(): String {
        MethodTracer.i(60862)
        // A null channel, like a null lang or sessionKey below, is returned as "".
        return provider.channel.orEmpty().apply {
            MethodTracer.o(60862)
        }
    }

    override fun getLang(): String {
        MethodTracer.i(60863)
        return provider.lang.orEmpty().apply {
            MethodTracer.o(60863)
        }
    }

    override fun getDeviceId(): String {
        MethodTracer.i(60864)
        return provider.deviceId.apply {
            MethodTracer.o(60864)
        }
    }

    override fun getSessionKey(): String {
        MethodTracer.i(60865)
        return provider.sessionKey.orEmpty().apply {
            MethodTracer.o(60865)
        }
    }

    override fun getExtraMap(): Map<String, String> {
        MethodTracer.i(60866)
        // Builds a new single-entry map on each call.
        return mapOf("business-env" to BUSINESS_ENV).apply {
            MethodTracer.o(60866)
        }
    }

    override fun getEnvType(): ConchEnvironmentType {
        MethodTracer.i(60867)
        // The when has no else branch, so any new DolphinEnvironmentType constant fails to compile
        // until it is mapped here.
        val envType = when (provider.getEnvironmentType()) {
            DolphinEnvironmentType.PRODUCT -> ConchEnvironmentType.PRODUCT
            DolphinEnvironmentType.PRETEST -> ConchEnvironmentType.PRETEST
            DolphinEnvironmentType.TOWER -> ConchEnvironmentType.TOWER
        }
        MethodTracer.o(60867)
        return envType
    }

    /**
     * The region is always 0, whatever the wrapped provider holds.
     */
    override fun getRegion(): Int = 0
}
