/*
 * Exposes one lazily created shared instance whose isCalling flag reports whether either module
 * service currently has a call running.
 */
package com.zentezo.hy.basic.managers.call

import com.zentezo.hy.basic.router.ModuleServiceUtil.AIService
import com.zentezo.hy.basic.router.ModuleServiceUtil.NorviRioService

class BasicTempMultiCallBizManager {

    companion object {
        val instanceLazy = lazy {
            BasicTempMultiCallBizManager()
        }

        @JvmStatic
        fun get(): BasicTempMultiCallBizManager = instance

        private val instance: BasicTempMultiCallBizManager
            get() = instanceLazy.value
    }

    /**
     * Short-circuits: NorviRioService is queried only when AIService reports no page voice call.
     */
    val isCalling: Boolean
        get() = AIService.service.isPageVoiceCalling() || NorviRioService.service.hasAccompanyCalling()
}
