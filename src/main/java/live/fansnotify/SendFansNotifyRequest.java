/*
 * Serialises the live id, together with the shared header from getHead, into a
 * RequestSendFansNotify protobuf message and returns its bytes as the request body.
 */
package live.fansnotify;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import request.RequestBody2;

public class SendFansNotifyRequest extends RequestBody2 {

        /**
         * Set by the scene before encode runs; if it is left unset it encodes as 0.
         */
        public long liveId;

    @Override
    public byte[] encode() {
        MethodTracer.i(17284);
        LZLiveBusinessPtlbuf.RequestSendFansNotify.Builder builder = LZLiveBusinessPtlbuf.RequestSendFansNotify.newBuilder();
        builder.setHead(getHead());
        builder.setLiveId(liveId);
        byte[] body = builder.build().toByteArray();
        MethodTracer.o(17284);
        return body;
    }
}
