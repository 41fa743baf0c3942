/*
 * Decodes a give-gift response from bytes and returns the server's result code. Any parse failure
 * returns -1.
 */
package live.gift2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import app.common.Logger2;
import response.ResponseBody2;

public class GiveGiftResponseData extends ResponseBody2 {

    public LZLiveBusinessPtlbuf.ResponseLiveGiveGift proto;

    @Override
    public int parseLength(byte[] bArray) {
        MethodTracer.i(15347);
        int code;
        try {
            proto = LZLiveBusinessPtlbuf.ResponseLiveGiveGift.parseFrom(bArray);
            // The rcode from the server becomes the return value.
            code = proto.getRcode();
        } catch (Exception e) {
            // If parsing fails, proto keeps its earlier value, which is null on a fresh object.
            Logger2.error(e);
            MethodTracer.o(15347);
            return -1;
        }
        MethodTracer.o(15347);
        return code;
    }
}
