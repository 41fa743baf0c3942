/*
 * Encodes the requested state and the shared header into a RequestMyLives protobuf and returns its
 * bytes. MyLivesScene copies state in before dispatch.
 */
package live.mylives;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZLivePtlbuf;

import request.RequestBody2;

public class MyLivesRequest extends RequestBody2 {

    public int state;

    @Override
    public byte[] encode() {
        MethodTracer.i(17071);
        LZLivePtlbuf.RequestMyLives.Builder builder = LZLivePtlbuf.RequestMyLives.newBuilder();
        builder.setState(state);
        builder.setHead(getHead());
        byte[] body = builder.build().toByteArray();
        MethodTracer.o(17071);
        return body;
    }
}
