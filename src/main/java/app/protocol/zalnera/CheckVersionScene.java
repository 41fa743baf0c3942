/*
 * Decodes a version-check reply into the response field and returns the rcode it carries.
 */
package app.protocol.zalnera;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;

import app.common.Logger2;

public class CheckVersionScene extends response.ResponseBody2 {

    public ZalneRaBusiness.ResponsePPCheckVersion response;

    @Override
    public int parseLength(byte[] buffer) {
        MethodTracer.i(48394);
        int rcode;
        try {
            response = ZalneRaBusiness.ResponsePPCheckVersion.parseFrom(buffer);
            rcode = response.getRcode();
        } catch (Exception e) {
            Logger2.logError(e);
            MethodTracer.o(48394);
            return -1;
        }
        MethodTracer.o(48394);
        return rcode;
    }
}
