/*
 * Decodes a user-relations reply into the response field and returns the rcode from it.
 */
package app.protocol.zalnera;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;

import app.common.Logger2;

public class UserRelationsScene extends response.ResponseBody2 {

    public ZalneRaBusiness.ResponsePPUserRelations response;


    @Override
    public int parseLength(byte[] buffer) {
        MethodTracer.i(48399);
        int rcode;
        try {
            response = ZalneRaBusiness.ResponsePPUserRelations.parseFrom(buffer);
            rcode = response.getRcode();
        } catch (Exception e) {
            Logger2.logError(e);
            MethodTracer.o(48399);
            return -1;
        }
        MethodTracer.o(48399);
        return rcode;
    }
}
