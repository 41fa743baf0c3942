/*
 * Parses the reply bytes into a ResponseLiveGiftCountList, stores it in the response field and
 * returns its rcode.
 */
package live.giftcount;

import com.google.protobuf.InvalidProtocolBufferException;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import response.ResponseBody2;

public class GiftCountResponse extends ResponseBody2 {

    public LZLiveBusinessPtlbuf.ResponseLiveGiftCountList response;

    @Override
    public int parseLength(byte[] bytes) {
        MethodTracer.i(15323);
        int length = 0;
        try {
            response = LZLiveBusinessPtlbuf.ResponseLiveGiftCountList.parseFrom(bytes);
            length = response.getRcode();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            length = -1;
        }
        MethodTracer.o(15323);
        return length;
    }
}
