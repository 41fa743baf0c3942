/*
 * Decodes the raw body as a protobuf ResponseUserLatestLive into the public response field and
 * returns its rcode. If parsing throws, nothing is logged, response keeps its earlier value, and
 * -1 is returned.
 */
package live.latest;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import response.ResponseBody2;

public class LatestLiveResponse extends ResponseBody2 {

    public LZLiveBusinessPtlbuf.ResponseUserLatestLive response;

    @Override
    public int parseLength(byte[] body) {
        MethodTracer.i(14014);
        try {
            this.response = LZLiveBusinessPtlbuf.ResponseUserLatestLive.parseFrom(body);
            int rCode = this.response.getRcode();
            MethodTracer.o(14014);
            return rCode;

        } catch (Exception e) {
            MethodTracer.o(14014);
            return -1;
        }
    }
}
