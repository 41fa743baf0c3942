/*
 * Decodes the raw body as a protobuf ResponsePPACData into the public response field and returns
 * its rcode. If parsing throws, the exception goes to Logger.logException, response keeps its
 * earlier value, and -1 is returned.
 */
package app.protocol.response;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;

import logging.Logger;
import response.ResponseBody2;

public class PPACDataResponse extends ResponseBody2 {
    public ZalneRaBusiness.ResponsePPACData response;


    @Override
    public int parseLength(byte[] body) {
        MethodTracer.i(44926);
        try {
            this.response = ZalneRaBusiness.ResponsePPACData.parseFrom(body);
            int rCode = this.response.getRcode();
            MethodTracer.o(44926);
            return rCode;
        } catch (Exception e) {
            Logger.logException(e);
        }
        MethodTracer.o(44926);
        return -1;
    }
}
