/*
 * Decodes a protobuf payload into the public response field and returns its rcode.
 */
package app.response;

import com.google.protobuf.InvalidProtocolBufferException;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;

import response.ResponseBody2;

public class LiveVipUserListParser extends ResponseBody2 {

    public ZalneRaBusiness.ResponseLZPPGetLiveVipUserList response;

    @Override
    public int parseLength(byte[] data) {
        MethodTracer.i(29637);
        int rcode = 0;
        try {
            response = ZalneRaBusiness.ResponseLZPPGetLiveVipUserList.parseFrom(data);
            rcode = response.getRcode();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            // A malformed payload returns -1 and leaves response at its previous value, null
            // before the first success, so callers cannot rely on it being reset after a failure.
            rcode = -1;
        }
        MethodTracer.o(29637);
        return rcode;
    }

}
