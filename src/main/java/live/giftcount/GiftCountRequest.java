/*
 * Builds a RequestLiveGiftCountList protobuf from the shared header and an optional performance
 * id, and returns its serialised bytes.
 */
package live.giftcount;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import request.RequestBody2;

public class GiftCountRequest extends RequestBody2 {

        public String performanceId;

    @Override
    public byte[] encode() {
        MethodTracer.i(15322);
        LZLiveBusinessPtlbuf.RequestLiveGiftCountList.Builder builder = LZLiveBusinessPtlbuf.RequestLiveGiftCountList.newBuilder();
        builder.setHead(getHead());

        // Protobuf string setters throw NullPointerException on null, so a null performanceId is
        // left unset instead.
        if(performanceId != null){
            builder.setPerformanceId(this.performanceId);
        }


        byte[] body = builder.build().toByteArray();
        MethodTracer.o(15322);
        return body;
    }
}
