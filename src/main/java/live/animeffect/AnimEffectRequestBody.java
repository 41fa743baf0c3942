/*
 * Serializes the performance ID and the common head into a RequestAnimEffectPaks protobuf message
 * and returns its bytes.
 */
package live.animeffect;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf;

import request.RequestBody2;

// 动画特效请求体
public class AnimEffectRequestBody extends RequestBody2 {
    public String performanceId;

    @Override
    public byte[] encode() {
        MethodTracer.i(15067);
        LZCommonPartPtlbuf.RequestAnimEffectPaks.Builder builder =
                LZCommonPartPtlbuf.RequestAnimEffectPaks.newBuilder();

        // Generated protobuf setters throw NullPointerException on null, so performanceId must be
        // set before encode is called.
        builder.setPerformanceId(this.performanceId);
        // The head comes from the RequestBody2 base class.
        builder.setHead(this.getHead());

        byte[] data = builder.build().toByteArray();
        MethodTracer.o(15067);
        return data;
    }
}
