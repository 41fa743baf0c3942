/*
 * Serializes the scene's parameters into the protocol buffer request, along with the common head
 * from the base class.
 */
package dalmeto;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import request.RequestBody2;

public class DalmeToDataRequest extends RequestBody2 {
    public long liveId;
    public int rFlag;
    public String performanceId = null;

    @Override // request.RequestBody2
    public byte[] encode() {
        MethodTracer.i(14000);
        LZLiveBusinessPtlbuf.RequestDalmeToData.Builder builder = LZLiveBusinessPtlbuf.RequestDalmeToData.newBuilder();
        builder.setHead(getHead());
        builder.setRFlag(this.rFlag);
        String str = this.performanceId;
        // A null performanceId leaves the field unset in the message instead of failing. liveId
        // and rFlag are always written, and stay 0 if never assigned.
        if (str != null) {
            builder.setPerformanceId(str);
        }
        builder.setLiveId(this.liveId);
        byte[] byteArray = builder.build().toByteArray();
        MethodTracer.o(14000);
        return byteArray;
    }
}
