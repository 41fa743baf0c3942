/*
 * Parses the reply bytes into a ResponseSyncLiveComments, keeps it in the public response field
 * for the task to read, and returns its rcode.
 */
package livecomment;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import response.ResponseBody2;

public class SyncLiveCommentsResponse extends ResponseBody2 {

    public LZLiveBusinessPtlbuf.ResponseSyncLiveComments response;
    @Override
    public int parseLength(byte[] buffer) {
        MethodTracer.i(17001);
        try {
            response = LZLiveBusinessPtlbuf.ResponseSyncLiveComments.parseFrom(buffer);
            int responseCode = response.getRcode();
            MethodTracer.o(17001);
            return responseCode;
        } catch (Exception e) {
            MethodTracer.o(17001);
            return -1;
        }
    }
}
