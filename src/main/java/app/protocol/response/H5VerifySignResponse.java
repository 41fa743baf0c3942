/*
 * Decodes the raw body as a protobuf ResponseH5VerifySign into the public response field and
 * returns its rcode. If parsing throws, the exception goes to Logger.logException, response keeps
 * its earlier value, and -1 is returned.
 */
package app.protocol.response;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf;

import logging.Logger;
import response.ResponseBody2;

public class H5VerifySignResponse extends ResponseBody2 {
    public LZCommonPartPtlbuf.ResponseH5VerifySign response;

    @Override
    public int parseLength(byte[] body) {
        MethodTracer.i(44925);
        try {
            this.response = LZCommonPartPtlbuf.ResponseH5VerifySign.parseFrom(body);
            int rCode = this.response.getRcode();
            MethodTracer.o(44925);
            return rCode;
        } catch (Exception e) {
            Logger.logException(e);
        }
        MethodTracer.o(44925);
        return -1;
    }
}
