/*
 * Decodes the cover status reply bytes into a protobuf message kept in the public response field,
 * returning its rcode.
 */
package app.live.coverstatus;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import app.common.Logger2;
import response.ResponseBody2;

public class MyLiveCoverStatusResponsePacket extends ResponseBody2 {

    public LZLiveBusinessPtlbuf.ResponseMyLiveCoverStatus response;

    @Override
    public int parseLength(byte[] buffer) {
        MethodTracer.i(17059);
        try {
            // If parsing throws, the error is logged and -1 is returned, and response keeps its
            // earlier value (null before any successful parse).
            response = LZLiveBusinessPtlbuf.ResponseMyLiveCoverStatus.parseFrom(buffer);
            int rcode = response.getRcode();
            MethodTracer.o(17059);
            return rcode;
        } catch (Exception e) {
            Logger2.error(e);
            MethodTracer.o(17059);
            return -1;
        }
    }
}
