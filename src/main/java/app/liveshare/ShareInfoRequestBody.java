/*
 * Serializes the share-info request as a protobuf RequestLiveShareInfo built from the common head
 * and the live id.
 */
package app.liveshare;

import request.RequestBody2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

public class ShareInfoRequestBody extends RequestBody2 {

    public long liveId;

    @Override
    public byte[] encode() {
        MethodTracer.i(17066);
        LZLiveBusinessPtlbuf.RequestLiveShareInfo.Builder builder = LZLiveBusinessPtlbuf.RequestLiveShareInfo.newBuilder();
        builder.setHead(getHead());
        // liveId is a primitive long, so a body whose id was never assigned encodes 0.
        builder.setLiveId(liveId);

        byte[] bytes = builder.build().toByteArray();
        MethodTracer.o(17066);
        return bytes;

    }
}
