/*
 * Singleton that reports whether any call is active by asking two module services.
 */
package com.dorvinia.cylavik.common.managers.call

import com.zentezo.hy.basic.router.ModuleServiceUtil
import kotlin.jvm.JvmStatic

class BasicTempMultiCallBizManager private constructor() {
    fun hasCalling(): Boolean {
        // Short-circuits, so the second service is not queried when a page voice call is already
        // active.
        return ModuleServiceUtil.AIService.service.isPageVoiceCalling() ||
                ModuleServiceUtil.NorviRioService.service.hasAccompanyCalling()
    }

    companion object {
        private val lazyInstance: Lazy<BasicTempMultiCallBizManager> =
            lazy { BasicTempMultiCallBizManager() }

        /**
         * Lets Java code call getInstance() statically.
         */
        @JvmStatic
        val instance: BasicTempMultiCallBizManager by lazyInstance
    }
}
