/*
 * Decodes the reply to a follow request into the response field and returns the rcode from it.
 */
package app.protocol.zalnera;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;

import app.common.Logger2;

public class FollowUserScene extends response.ResponseBody2 {

    public ZalneRaBusiness.ResponsePPFollowUser response;

    @Override
    public int parseLength(byte[] buffer) {
        MethodTracer.i(48395);
        int rcode;
        try {
            response = ZalneRaBusiness.ResponsePPFollowUser.parseFrom(buffer);
            rcode = response.getRcode();
        } catch (Exception e) {
            Logger2.logError(e);
            MethodTracer.o(48395);
            return -1;
        }
        MethodTracer.o(48395);
        return rcode;
    }
}
