/*
 * Handles push content of type 1: a non-empty JSON string is parsed into a polling data version
 * record and passed to the live module service. Null or empty input does nothing, and exceptions
 * from parsing or from the service call are caught and discarded.
 */
package com.dorvinia.hypush.functions

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.router.ModuleServiceUtil
import app.callback.StringCallback
import app.text.JsonUtils2
import fm.lizhi.commons.amusement.protocol.radar.bean.PushPollingDataVersionInfo

class HYPushPollingDataVersionInfoPushFunction : StringCallback() {
    override fun invoke(s: String?) {
        MethodTracer.i(145468)
        s?.takeIf { it.isNotEmpty() }?.let {
            try {
                // A null parse result skips the service call.
                JsonUtils2.fromJson(it, PushPollingDataVersionInfo::class.java)?.let { pushPollingDataVersionInfo ->
                    ModuleServiceUtil.LiveService.liveModuleService.receivePushPollingDataVersion(pushPollingDataVersionInfo)
                }
            } catch (e: Throwable) {
                e
            }
        }
        MethodTracer.o(145468)
    }

    companion object
}
