/*
 * Parses a gift polling response from raw bytes and keeps the parsed message in response.
 */
package live.gift;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import app.common.Logger2;
import response.ResponseBody2;

public class GiftPollingResponsePacket extends ResponseBody2 {
    public LZLiveBusinessPtlbuf.ResponseLiveGiftPolling response;

    @Override
    public int parseLength(byte[] respString) {
        MethodTracer.onMethodEnter(15331);
        try {
            // On success it returns the response's rcode. On any parse failure it logs and returns
            // -1, and response keeps its value from before the call.
            response = LZLiveBusinessPtlbuf.ResponseLiveGiftPolling.parseFrom(respString);
            int ret = response.getRcode();
            MethodTracer.onMethodExit(15331);
            return ret;
        } catch (Exception e) {
            Logger2.logException(e);
            MethodTracer.onMethodExit(15331);
            return -1;
        }
    }
}
