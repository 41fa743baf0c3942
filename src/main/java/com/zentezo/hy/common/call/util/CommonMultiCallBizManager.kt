/*
 * Gates user actions on whether a call is in progress, as reported by two services reached through
 * ModuleServiceUtil. A single instance is created lazily and reached through get(). isInCall
 * combines the page voice call flag with the accompany call flag. Each can… method shows a short
 * toast and returns false during a call, and returns true otherwise. No call state is stored, so
 * every check asks the services again.
 */
package com.zentezo.hy.common.call.util

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.commonbusiness.R

class CommonMultiCallBizManager private constructor() {

    companion object {
        /**
         * The default lazy mode is synchronized, so only one instance is built even if get() runs
         * on several threads at once.
         */
        private val instanceLazy: Lazy<CommonMultiCallBizManager> = lazy {
            MethodTracer.i(41641)
            CommonMultiCallBizManager().apply {
                MethodTracer.o(41641)
            }
        }

        private val instance: CommonMultiCallBizManager
            get() {
                MethodTracer.i(41643)
                val value = instanceLazy.value
                MethodTracer.o(41643)
                return value
            }

        @JvmStatic
        fun get(): CommonMultiCallBizManager {
            MethodTracer.i(41644)
            val manager = instance
            MethodTracer.o(41644)
            return manager
        }

    }

    val isPageVoiceCalling: Boolean
        get() {
            MethodTracer.i(41648)
            val calling = ModuleServiceUtil.AIService.service.isPageVoiceCalling()
            MethodTracer.o(41648)
            return calling
        }

    val isAccompanyCalling: Boolean
        get() {
            MethodTracer.i(41649)
            val calling = ModuleServiceUtil.NorviRioService.service.hasAccompanyCalling()
            MethodTracer.o(41649)
            return calling
        }

    val isInCall: Boolean
        get() {
            MethodTracer.i(41645)
            // Because || short-circuits, the accompany service is not queried when a page voice
            // call is already active.
            val inCall = this.isPageVoiceCalling || this.isAccompanyCalling
            MethodTracer.o(41645)
            return inCall
        }

    fun canSendOrReceiveMsg(): Boolean {
        MethodTracer.i(41646)
        // The toast is part of the check, so every refused call shows one and callers need not
        // show their own.
        if (this.isInCall) {
            toastShort(R.string.common_in_call_only_send_or_receiver_text_msg)
            MethodTracer.o(41646)
            return false
        }
        MethodTracer.o(41646)
        return true
    }

    fun canStartOther(): Boolean {
        MethodTracer.i(41647)
        if (this.isInCall) {
            toastShort(R.string.common_in_call_not_start_other)
            MethodTracer.o(41647)
            return false
        }
        MethodTracer.o(41647)
        return true
    }

    /**
     * Whether a call may start or a room be joined: not during any call, when the toast says so.
     */
    fun canCallingOrJoinRoom(): Boolean {
        // This shows the same message as canStartOther.
        if (this.isInCall) {
            toastShort(R.string.common_in_call_not_start_other)
            return false
        }
        return true
    }
}
