/*
 * Maps the BasicIHYFenvaNiaModuleService interface onto the HYFenvaNiaManager singleton and keeps
 * no state of its own.
 */
package com.zentezo.hy.small.game.router.impl

import android.content.Context
import com.google.protobuf.ByteString
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.router.provider.hyFenvaNia.BasicIHYFenvaNiaModuleService
import com.zentezo.hy.small.game.manager.HYFenvaNiaManager
import com.zentezo.hy.small.game.network.model.HYFenvaNiaAuditStatusBizModel
import com.zentezo.zalnera.ZalneRaBusiness

class HYFenvaNiaRouterServiceImpl : BasicIHYFenvaNiaModuleService {
    companion object {}

    override fun receiveFenvaNiaAuditResult(byteString: ByteString?) {
        MethodTracer.i(39944)
        // Decodes the bytes as a HYGameUserAuditStatusData protobuf, then converts it to the
        // business model and hands that to the manager. If the payload is malformed, parseFrom
        // throws before the manager is reached.
        HYFenvaNiaManager.get().handleAuditStatus(
            HYFenvaNiaAuditStatusBizModel.from(
                ZalneRaBusiness.HYGameUserAuditStatusData.parseFrom(
                    byteString
                )
            )
        )
        MethodTracer.o(39944)
    }

    /**
     * 初始化sdk
     */
    override fun initSDK(context: Context) {
        MethodTracer.i(39945)
        // All work happens in the HYFenvaNiaManager singleton. This class only forwards.
        HYFenvaNiaManager.get().init(context)
        MethodTracer.o(39945)
    }

}
