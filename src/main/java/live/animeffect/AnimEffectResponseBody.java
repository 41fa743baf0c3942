/*
 * Parses reply bytes into a ResponseAnimEffectPaks message and keeps it in the response field,
 * where AnimEffectRequest.onResponse reads it.
 */
package live.animeffect;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf;

import app.common.Logger2;
import response.ResponseBody2;

// 动画特效响应体
public class AnimEffectResponseBody extends ResponseBody2 {
    public LZCommonPartPtlbuf.ResponseAnimEffectPaks response;

    @Override
    public int parseLength(byte[] data) {
        MethodTracer.i(15068);

        try {
            this.response = LZCommonPartPtlbuf.ResponseAnimEffectPaks.parseFrom(data);
            // Returns the message's rcode, which protobuf reports as 0 when the field is absent.
            int rcode = this.response.getRcode();
            MethodTracer.o(15068);
            return rcode;
        } catch (Exception e) {
            // On a parse failure the exception is logged and -1 is returned, and response keeps
            // its previous value, which may be null.
            Logger2.logError(e);
            MethodTracer.o(15068);
            return -1;
        }
    }
}
