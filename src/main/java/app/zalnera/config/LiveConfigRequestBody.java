/*
 * Encodes the live-config request as protobuf bytes with the common head, user id and source.
 */
package app.zalnera.config;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;

import request.RequestBody2;

public class LiveConfigRequestBody extends RequestBody2 {

    public long userId;
    public String source;

    @Override
    public byte[] encode() {
        MethodTracer.i(14027);
        ZalneRaBusiness.RequestLZPPLiveConfig.Builder request = ZalneRaBusiness.RequestLZPPLiveConfig.newBuilder();
        request.setHead(getHead());
        request.setUserId(userId);
        // source is set unconditionally; protobuf builders reject null strings, so a null
        // configKey throws here.
        request.setSource(source);
        byte[] bytes=request.build().toByteArray();
        MethodTracer.o(14027);
        return bytes;
    }
}
