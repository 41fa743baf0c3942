/*
 * Decodes the share-info reply as a protobuf ResponseLiveShareInfo, keeps the parsed message in
 * response, and returns its result code.
 */
package app.liveshare;

import app.common.Logger2;

import response.ResponseBody2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

public class ShareInfoResponseBody extends ResponseBody2 {

    public LZLiveBusinessPtlbuf.ResponseLiveShareInfo response;

    @Override
    public int parseLength(byte[] bytes) {
        MethodTracer.i(17067);
        int rcode;
        try {
            // If parsing throws, the assignment never happens, so response keeps its earlier value
            // (null on first use) and the method logs the error and returns -1.
            response = LZLiveBusinessPtlbuf.ResponseLiveShareInfo.parseFrom(bytes);
            rcode = response.getRcode();
        } catch (Exception e) {
            Logger2.error(e);
            MethodTracer.o(17067);
            return -1;
        }
        MethodTracer.o(17067);
        return rcode;
    }
}
