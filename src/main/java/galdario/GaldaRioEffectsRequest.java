/*
 * Encodes the request as a protocol buffer carrying the common head and an optional performanceId.
 */
package galdario;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import request.RequestBody2;

public class GaldaRioEffectsRequest extends RequestBody2 {
    public String performanceId = null;

    @Override // request.RequestBody2
    public byte[] encode() {
        MethodTracer.i(16998);
        LZLiveBusinessPtlbuf.RequestLiveGaldaRioEffects.Builder newBuilder = LZLiveBusinessPtlbuf.RequestLiveGaldaRioEffects.newBuilder();
        newBuilder.setHead(getHead());
        String id = this.performanceId;
        // When performanceId is null the field is simply omitted. The message still carries the
        // head, and encoding succeeds.
        if (id != null) {
            newBuilder.setPerformanceId(id);
        }
        byte[] byteArray = newBuilder.build().toByteArray();
        MethodTracer.o(16998);
        return byteArray;
    }
}
