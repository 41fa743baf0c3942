/*
 * Decodes the raw body as a protobuf ResponseVerifyShareCode into the public response field and
 * returns its rcode. If parsing throws, the exception is passed to Logger.traceException rather
 * than logException, response keeps its earlier value, and -1 is returned.
 */
package app.protocol.response;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf;

import logging.Logger;
import response.ResponseBody2;

public class VerifyShareCodeResponse extends ResponseBody2 {
    public LZCommonPartPtlbuf.ResponseVerifyShareCode response;

    @Override
    public int parseLength(byte[] body) {
        MethodTracer.i(44929);
        try {
            this.response = LZCommonPartPtlbuf.ResponseVerifyShareCode.parseFrom(body);
            int rCode = this.response.getRcode();
            MethodTracer.o(44929);
            return rCode;
        } catch (Exception e) {
            Logger.traceException(e);
        }
        MethodTracer.o(44929);
        return -1;
    }
}
