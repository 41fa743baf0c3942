/*
 * Implements the call module service contract with no call handling. hasAccompanyCalling returns
 * false, and the pending-order and ringing handlers only record tracer entry and exit.
 */
package call.service

import android.content.Context
import app.registry.AccompanyModuleBase
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.router.provider.norvirio.BasicIHYCallModuleService
import com.zentezo.zalnera.ZalneRaBusiness.structPushVoiceCallPending
import com.zentezo.zalnera.ZalneRaBusiness.structPushVoiceCallRings

/**
 * 呼叫模块Service实现
 */
class CallModuleService : AccompanyModuleBase(), BasicIHYCallModuleService {
    override fun hasAccompanyCalling(): Boolean {
        return false
    }
    override fun handleCallOrderPending(data: structPushVoiceCallPending) {
        MethodTracer.i(47175)
        MethodTracer.o(47175)
    }
    /**
     * Ignores every argument, so no call page is opened.
     */
    override fun startCallOutPage(
        context: Context?,
        type: Int,
        replacePeerId: Long,
        peerId: Long,
        orderId: Long
    ) {
    }

    override fun handleCallWaitingAnswer(data: structPushVoiceCallRings) {
        MethodTracer.i(47176)
        MethodTracer.o(47176)
    }
}
