/*
 * Decodes the raw body as a protobuf ResponseLiveLatestComments into the public response field and
 * returns its rcode. If parsing throws, the exception goes to Logz.e, response keeps its earlier
 * value, and -1 is returned.
 */
package live.comments;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import response.ResponseBody2;

public class LiveCommentsResponse extends ResponseBody2 {

    public LZLiveBusinessPtlbuf.ResponseLiveLatestComments response;

    @Override
    public int parseLength(byte[] body) {
        MethodTracer.i(17015);
        try {
            this.response = LZLiveBusinessPtlbuf.ResponseLiveLatestComments.parseFrom(body);
            int rCode = this.response.getRcode();
            MethodTracer.o(17015);
            return rCode;

        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.o(17015);
        return -1;
    }
}
