/*
 * Serializes liveId and count, together with the common head from getHead, into a
 * RequestSimilarLiveCard protobuf message and returns its bytes, with MethodTracer calls around
 * the work.
 */
package app.livecard;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import request.RequestBody2;

public class SimilarLiveCardRequestBody extends RequestBody2 {
    public long liveId;
    public int count;

    @Override
    public byte[] encode() {
        MethodTracer.i(14029);
        LZLiveBusinessPtlbuf.RequestSimilarLiveCard.Builder builder
                = LZLiveBusinessPtlbuf.RequestSimilarLiveCard.newBuilder();
        builder.setHead(getHead());
        builder.setLiveId(liveId);
        builder.setCount(count);
        byte[] bs = builder.build().toByteArray();
        MethodTracer.o(14029);
        return bs;
    }
}
