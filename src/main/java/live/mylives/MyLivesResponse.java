/*
 * Parses the reply into a ResponseMyLives kept in the response field and returns its rcode. If
 * parsing throws, it logs the error and returns -1, and response keeps its previous value.
 */
package live.mylives;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZLivePtlbuf;

import app.common.Logger2;
import response.ResponseBody2;

public class MyLivesResponse extends ResponseBody2 {

    public LZLivePtlbuf.ResponseMyLives response;

    @Override
    public int parseLength(byte[] body) {
        MethodTracer.i(17072);
        int length = 0;
        try {
            response = LZLivePtlbuf.ResponseMyLives.parseFrom(body);
            length = response.getRcode();
        } catch (Exception e) {
            Logger2.logError(e);
            length = -1;
        }
        MethodTracer.o(17072);
        return length;
    }
}
