/*
 * Parses the server reply bytes into a ResponseSendFansNotify and keeps it in the response field,
 * where SendFansNotifyScene reads it.
 */
package live.fansnotify;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import app.common.Logger2;
import response.ResponseBody2;

public class SendFansNotifyResponse extends ResponseBody2 {

        public LZLiveBusinessPtlbuf.ResponseSendFansNotify response;

        @Override
        public int parseLength(byte[] bytes) {
                MethodTracer.i(17288);
                int length = 0;
                try {
                        // Returns the parsed rcode on success and -1 after logging any exception.
                        // On failure parseFrom throws before the assignment, so response keeps its
                        // earlier value, which is null on a fresh object.
                        response = LZLiveBusinessPtlbuf.ResponseSendFansNotify.parseFrom(bytes);
                        length = response.getRcode();
                } catch (Exception e) {
                        Logger2.logError(e);
                        length = -1;
                }
                MethodTracer.o(17288);
                return length;
        }
}
