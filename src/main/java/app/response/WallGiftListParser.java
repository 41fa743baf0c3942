/*
 * Decodes a protobuf payload into the public response field and returns its rcode.
 */
package app.response;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;

import app.common.Logger2;
import response.ResponseBody2;

public class WallGiftListParser extends ResponseBody2 {
    public ZalneRaBusiness.ResponseLZPPGetWallGiftList response;

    @Override
    public int parseLength(byte[] data) {
        MethodTracer.i(29638);
        int rcode = 0;
        try {
            response = ZalneRaBusiness.ResponseLZPPGetWallGiftList.parseFrom(data);
            rcode = response.getRcode();
        } catch (Exception e) {
            Logger2.logException(e);
            // Any exception during decoding is logged and turned into -1, and response keeps its
            // previous value.
            rcode = -1;
        }
        MethodTracer.o(29638);
        return rcode;
    }
}
