/*
 * Encodes the live id together with the common request head into a RequestPPCloseLive protobuf
 * message and returns its serialized bytes.
 */
package syvano;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;

import request.RequestBody2;

public class CloseLiveRequestBody extends RequestBody2 {

    /**
     * CloseLiveScene sets this before dispatch; if it is never set, encode sends 0.
     */
    public long liveId;

    @Override
    public byte[] encode() {
        MethodTracer.i(14008);
        ZalneRaBusiness.RequestPPCloseLive.Builder builder = ZalneRaBusiness.RequestPPCloseLive.newBuilder();
        builder.setHead(getHead());
        builder.setLiveId(liveId);
        ZalneRaBusiness.RequestPPCloseLive requestPPCloseLive = builder.build();
        byte[] buf = requestPPCloseLive.toByteArray();
        MethodTracer.o(14008);
        return buf;
    }
}
