/*
 * Shows the group-chat report tip as a long toast. The object is a no-argument function, so it can
 * be handed over directly as a callback.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.ui.fragment

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.toast.manager.toastLong
import com.dorvinia.cylavik.socialbusiness.R

internal object ReportTipsAction : kotlin.Function0<Unit> {
    override fun invoke() {
        MethodTracer.i(22115)
        showReportTip()
        MethodTracer.o(22115)
    }

    fun showReportTip() {
        MethodTracer.i(22114)
        toastLong(R.string.social_group_chat_report_tips)
        MethodTracer.o(22114)
    }
}
