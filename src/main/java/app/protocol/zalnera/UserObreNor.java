/*
 * Decodes a ResponseNetSceneSync message into the response field and returns its rcode.
 */
package app.protocol.zalnera;

import com.google.protobuf.InvalidProtocolBufferException;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZUserSyncPtlbuf;

import app.common.Logger2;

public class UserObreNor extends response.ResponseBody2 {

    public LZUserSyncPtlbuf.ResponseNetSceneSync response;

    @Override
    public int parseLength(byte[] buffer) {
        MethodTracer.i(48392);
        int rcode;
        try {
            response = LZUserSyncPtlbuf.ResponseNetSceneSync.parseFrom(buffer);
            rcode = response.getRcode();
        } catch (InvalidProtocolBufferException e) {
            Logger2.logException(e);
            MethodTracer.o(48392);
            return -1;
        }
        MethodTracer.o(48392);
        return rcode;
    }
}
