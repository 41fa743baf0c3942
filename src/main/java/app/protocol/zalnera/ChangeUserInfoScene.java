/*
 * Decodes the reply to a profile-change request into the response field and returns its rcode.
 */
package app.protocol.zalnera;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;

import app.common.Logger2;

public class ChangeUserInfoScene extends response.ResponseBody2 {

    public ZalneRaBusiness.ResponsePPChangeUserInfo response;

    @Override
    public int parseLength(byte[] buffer) {
        MethodTracer.i(48393);
        int rcode;
        try {
            response = ZalneRaBusiness.ResponsePPChangeUserInfo.parseFrom(buffer);
            rcode = response.getRcode();
        } catch (Exception e) {
            Logger2.logError(e);
            MethodTracer.o(48393);
            return -1;
        }
        MethodTracer.o(48393);
        return rcode;
    }
}
