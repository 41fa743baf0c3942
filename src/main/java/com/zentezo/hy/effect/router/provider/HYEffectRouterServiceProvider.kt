/*
 * Implements the effect module service. It builds 32-character trace ids with a fixed 16-character
 * marker in the middle, recognises normal-effect ids by those markers, strips text with a regex
 * from cloud config, and clears the Walrus and SVGA memory caches.
 */
package com.zentezo.hy.effect.router.provider

import com.zentezo.hy.basic.router.provider.hyEffect.BasicIHYEffectModuleService
import com.zentezo.hy.effect.middleware.cloudConfig.manager.HYEffectMiddlewareCloudConfigManager
import com.dorvinia.cylavik.svga.SvgaMemoryCache
import walrus.config.CacheDirProvider
import java.util.UUID

class HYEffectRouterServiceProvider : BasicIHYEffectModuleService {

    override fun createGiftEffectTraceId(): String {
        // With hyphens removed the UUID has 32 hex characters; the first 8 and last 8 surround the
        // 16-character marker, so the result is still 32 characters.
        return UUID.randomUUID().toString().replace("-", "").let {
            it.substring(0, 8) + "61C445CF6395B01F" + it.substring(it.length - 8)
        }
    }

    override fun createNormalEffectTraceId(): String {
        return UUID.randomUUID().toString().replace("-", "").let {
            it.substring(0, 8) + "02D2E6D9FDAADEE7" + it.substring(it.length - 8)
        }
    }

    override fun createSvgaMonitorTraceId(): String {
        return "88888888888888888888888888888888"
    }

    override fun isFilterWalrusLogAndRDS(traceId: String?): Boolean {
        return if (traceId == null) {
            false
        } else {
            // True only when the normal-effect marker is present and the gift marker is absent; a
            // null id gives false.
            !traceId.contains("61C445CF6395B01F") && traceId.contains("02D2E6D9FDAADEE7")
        }
    }

    override fun processPagEffectText(text: String?): String {
        // Null or blank input returns an empty string without reading the config.
        return if (text.isNullOrBlank()) {
            ""
        } else {
            val regex = HYEffectMiddlewareCloudConfigManager.get().getPagEffectTextFilterRegular()
            // An invalid pattern or failed replace makes runCatching yield null, and the original
            // text is returned.
            val processed = runCatching { text.replace(Regex(regex), "") }.getOrNull()
            processed ?: text
        }
    }

    override fun clearAllMemoryCache() {
        CacheDirProvider.getCacheManager().clearMemoryCache()
        SvgaMemoryCache.clearAllCaches()
    }

    companion object
}
