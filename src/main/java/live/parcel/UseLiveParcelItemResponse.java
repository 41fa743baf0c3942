/*
 * Decodes the server reply into a ResponseUseLiveParcelItem and returns its rcode.
 */
package live.parcel;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import app.common.Logger2;
import response.ResponseBody2;

public class UseLiveParcelItemResponse extends ResponseBody2 {
    public LZLiveBusinessPtlbuf.ResponseUseLiveParcelItem response;


    @Override
    public int parseLength(byte[] buffer) {
        MethodTracer.i(15352);
        try {
            // If parsing throws, response keeps its previous value, which is null on the first
            // call.
            response = LZLiveBusinessPtlbuf.ResponseUseLiveParcelItem.parseFrom(buffer);

            int rcode = response.getRcode();
            MethodTracer.o(15352);
            return rcode;
        } catch (Exception e) {
            Logger2.error(e);
        }
        MethodTracer.o(15352);
        // -1 signals that the buffer could not be parsed or read. Any exception is logged instead
        // of being thrown.
        return -1;
    }
}
