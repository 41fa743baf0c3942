/*
 * Shows the group system tip string as a short toast. Being a no-argument function object, it can
 * be handed to callers in this file as a callback.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.ui.fragment

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.socialbusiness.R

private object SystemTipAction : kotlin.Function0<Unit> {
    override fun invoke() {
        MethodTracer.i(22121)
        showSystemTip()
        MethodTracer.o(22121)
    }

    fun showSystemTip() {
        MethodTracer.i(22120)
        toastShort(R.string.social_group_sys_tip)
        MethodTracer.o(22120)
    }
}
