/*
 * Parses the server reply into a protocol buffer and returns its result code, logging and
 * answering -1 on parse failure.
 */
package galdario;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import response.ResponseBody2;

public class GaldaRioEffectsResponse extends ResponseBody2 {
    public LZLiveBusinessPtlbuf.ResponseLiveGaldaRioEffects response;

    @Override // response.ResponseBody2
    public int parseLength(byte[] data) {
        MethodTracer.i(16999);
        // On success the parsed message stays in the field, and its rcode becomes the return
        // value.
        try {
            this.response = LZLiveBusinessPtlbuf.ResponseLiveGaldaRioEffects.parseFrom(data);
            int rcode = this.response.getRcode();
            MethodTracer.o(16999);
            return rcode;
        } catch (Exception e) {
            Logz.e(e);
            MethodTracer.o(16999);
            return -1;
        }
    }
}
