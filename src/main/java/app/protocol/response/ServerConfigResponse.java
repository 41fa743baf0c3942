/*
 * Decodes the raw body as a protobuf ResponseServerConfig into the public response field and
 * returns its rcode. If parsing throws, the exception goes to Logger.logException, response keeps
 * its earlier value, and -1 is returned.
 */
package app.protocol.response;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZUserCommonPtlbuf;

import logging.Logger;
import response.ResponseBody2;

public class ServerConfigResponse extends ResponseBody2 {
    public LZUserCommonPtlbuf.ResponseServerConfig response;

    @Override
    public int parseLength(byte[] body) {
        MethodTracer.i(44928);
        try {
            response = LZUserCommonPtlbuf.ResponseServerConfig.parseFrom(body);
            int rCode = response.getRcode();
            MethodTracer.o(44928);
            return rCode;
        } catch (Exception e) {
            Logger.logException(e);
        }
        MethodTracer.o(44928);
        return -1;
    }
}
