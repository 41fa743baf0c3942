/*
 * Decodes the raw body as a protobuf ResponsePPLogout into the public response field and returns
 * its rcode. If parsing throws, the exception is dropped without logging, response keeps its
 * earlier value, and -1 is returned.
 */
package app.protocol.response;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;

import response.ResponseBody2;

public class PPLogoutResponse extends ResponseBody2 {
    public ZalneRaBusiness.ResponsePPLogout response;


    @Override
    public int parseLength(byte[] body) {
        MethodTracer.i(44927);
        try {
            this.response = ZalneRaBusiness.ResponsePPLogout.parseFrom(body);
            int rCode = this.response.getRcode();
            MethodTracer.o(44927);
            return rCode;
        } catch (Exception e) {
            // silent
        }
        MethodTracer.o(44927);
        return -1;
    }
}
