/*
 * Encodes a user info request: encode serializes a RequestPPUserPlusInfo protobuf holding the
 * inherited head and the userId field.
 */
package app.requestbody;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;

import request.RequestBody2;

public class UserPlusInfoNetScene extends RequestBody2 {
    /**
     * Read by encode; if it is never assigned, it goes out as 0.
     */
    public long userId;


    public UserPlusInfoNetScene() {
    }


    @Override
    public byte[] encode() {
        MethodTracer.i(48322);
        ZalneRaBusiness.RequestPPUserPlusInfo.Builder builder = ZalneRaBusiness.RequestPPUserPlusInfo.newBuilder();
        builder.setHead(this.getHead());
        builder.setUserId(this.userId);
        byte[] bytes = builder.build().toByteArray();
        MethodTracer.o(48322);
        return bytes;
    }
}
