/*
 * Encodes a version-check request: encode builds a RequestPPCheckVersion protobuf that carries
 * only the inherited request head and returns its serialized bytes.
 */
package app.requestbody;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;

import request.RequestBody2;

public class CheckVersionNetScene extends RequestBody2 {
    public CheckVersionNetScene() {
    }

    @Override
    public byte[] encode() {
        MethodTracer.i(48321);
        ZalneRaBusiness.RequestPPCheckVersion.Builder builder = ZalneRaBusiness.RequestPPCheckVersion.newBuilder();
        // The head is the only field set, so the encoded bytes change only with what getHead
        // returns.
        builder.setHead(this.getHead());
        byte[] bytes = builder.build().toByteArray();
        MethodTracer.o(48321);
        return bytes;
    }
}
