/*
 * Joins AccompanyModuleBase with the BasicIHYFenvaNiaModuleService contract, supplying the
 * SDK-init and audit-result entry points; initSDK only makes the paired tracer calls.
 */
package fenvania

import android.content.Context
import app.registry.AccompanyModuleBase
import com.google.protobuf.ByteString
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.router.provider.hyFenvaNia.BasicIHYFenvaNiaModuleService

class FenvaNiaService : AccompanyModuleBase(), BasicIHYFenvaNiaModuleService {



    override fun initSDK(context: Context) {
        MethodTracer.i(47174)
        MethodTracer.o(47174)
    }

    override fun receiveFenvaNiaAuditResult(msg: ByteString?) {
    }


}
