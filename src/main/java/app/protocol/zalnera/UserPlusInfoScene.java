/*
 * Decodes a user-plus-info reply into the response field and returns its rcode.
 */
package app.protocol.zalnera;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;

import app.common.Logger2;

public class UserPlusInfoScene extends response.ResponseBody2 {

    public ZalneRaBusiness.ResponsePPUserPlusInfo response;

    @Override
    public int parseLength(byte[] buffer) {
        MethodTracer.i(48398);
        int rcode;
        try {
            response = ZalneRaBusiness.ResponsePPUserPlusInfo.parseFrom(buffer);
            rcode = response.getRcode();
        } catch (Exception e) {
            Logger2.logError(e);
            MethodTracer.o(48398);
            return -1;
        }
        MethodTracer.o(48398);
        return rcode;
    }
}
