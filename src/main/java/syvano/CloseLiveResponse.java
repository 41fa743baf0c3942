/*
 * Parses close-live reply bytes into the response field and returns the server rcode as the
 * result.
 */
package syvano;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;

import app.common.Logger2;
import response.ResponseBody2;

public class CloseLiveResponse extends ResponseBody2 {

    public ZalneRaBusiness.ResponsePPCloseLive response;

    @Override
    public int parseLength(byte[] data) {
        MethodTracer.i(14009);
        try {
            response = ZalneRaBusiness.ResponsePPCloseLive.parseFrom(data);
            int r = response.getRcode();
            MethodTracer.o(14009);
            return r;
        } catch (Exception e) {
            Logger2.error(e);
            int r = -1;
            MethodTracer.o(14009);
            return r;
        }
    }
}
