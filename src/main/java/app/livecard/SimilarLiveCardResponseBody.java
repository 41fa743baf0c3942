/*
 * Parses the similar-live-card reply into a protobuf message kept in a public field and returns
 * its rcode.
 */
package app.livecard;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import app.common.Logger2;
import response.ResponseBody2;

public class SimilarLiveCardResponseBody extends ResponseBody2 {

    public LZLiveBusinessPtlbuf.ResponseSimilarLiveCard response;
    @Override
    public int parseLength(byte[] bytes) {
        MethodTracer.i(14033);
        try {
            response = LZLiveBusinessPtlbuf.ResponseSimilarLiveCard.parseFrom(bytes);
            MethodTracer.o(14033);
            return response.getRcode();
        } catch (Exception ex) {
            Logger2.logException(ex);
            MethodTracer.o(14033);
            return -1;
        }
    }
}
