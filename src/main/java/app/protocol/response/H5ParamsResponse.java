/*
 * Decodes the raw body as a protobuf ResponseH5Params into the public response field and returns
 * its rcode. If parsing throws, the exception goes to Logger.logException, response keeps its
 * earlier value, and -1 is returned.
 */
package app.protocol.response;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZUserCommonPtlbuf;

import logging.Logger;
import response.ResponseBody2;

public class H5ParamsResponse extends ResponseBody2 {
    public LZUserCommonPtlbuf.ResponseH5Params response;

    @Override
    public int parseLength(byte[] body) {
        MethodTracer.i(44924);
        try {
            this.response = LZUserCommonPtlbuf.ResponseH5Params.parseFrom(body);
            int rCode = this.response.getRcode();
            MethodTracer.o(44924);
            return rCode;
        } catch (Exception e) {
            Logger.logException(e);
        }
        MethodTracer.o(44924);
        return -1;
    }
}
