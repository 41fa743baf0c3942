/*
 * Parses reply bytes into a ResponseSendLiveComment and returns its rcode; on any parse error it
 * logs and returns -1, leaving response at its previous value.
 */
package app.live.comment;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import response.ResponseBody2;

public class SendLiveCommentResponseBody extends ResponseBody2 {
    public LZLiveBusinessPtlbuf.ResponseSendLiveComment response;

    @Override
    public int parseLength(byte[] data) {
        MethodTracer.i(17018);
        try {
            // Stored before rcode is read, so getResponseComment can reach the full reply later.
            response = LZLiveBusinessPtlbuf.ResponseSendLiveComment.parseFrom(data);
            int rCode =  response.getRcode();
            MethodTracer.o(17018);
            return rCode;
        } catch (Exception e) {
            Logz.e(e);
            MethodTracer.o(17018);
            return -1;
        }
    }
}
