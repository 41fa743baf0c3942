/*
 * Decodes a related-user list reply into the response field and returns its rcode.
 */
package app.protocol.zalnera;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;

import app.common.Logger2;

public class RelatedUserListScene extends response.ResponseBody2 {

    public ZalneRaBusiness.ResponsePPRelatedUserList response;

    @Override
    public int parseLength(byte[] buffer) {
        MethodTracer.i(48396);
        int rcode;
        try {
            response = ZalneRaBusiness.ResponsePPRelatedUserList.parseFrom(buffer);
            rcode = response.getRcode();
        } catch (Exception e) {
            Logger2.logError(e);
            MethodTracer.o(48396);
            return -1;
        }
        MethodTracer.o(48396);
        return rcode;
    }
}
