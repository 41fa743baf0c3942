/*
 * Parses the live-config reply bytes into a ResponseLZPPLiveConfig, stores it for
 * LiveConfigRequest to read, and returns its rcode; any parse exception is logged and turned into
 * -1, with response left as before.
 */
package app.zalnera.config;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness.ResponseLZPPLiveConfig;

import app.common.Logger2;
import response.ResponseBody2;

public class LiveConfigResponseBody extends ResponseBody2 {
    public ResponseLZPPLiveConfig response;

    @Override
    public int parseLength(byte[] data) {
        MethodTracer.i(14028);
        try {
            response = ResponseLZPPLiveConfig.parseFrom(data);
            int rCode =  response.getRcode();
            MethodTracer.o(14028);
            return rCode;
        } catch (Exception e) {
            Logger2.error(e);
            MethodTracer.o(14028);
            return -1;
        }
    }
}
