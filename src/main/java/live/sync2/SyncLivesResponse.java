/*
 * Parses a ResponseSyncLives protobuf from raw bytes, keeps it in syncLives for later readers, and
 * returns its rcode. On a parse failure it logs the exception, leaves syncLives unchanged, and
 * returns -1.
 */
package live.sync2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZLivePtlbuf;

import app.common.Logger2;
import response.ResponseBody2;

public class SyncLivesResponse extends ResponseBody2 {
    public LZLivePtlbuf.ResponseSyncLives syncLives;

    @Override
    public int parseLength(byte[] bytes) {
        MethodTracer.i(14041);
        try {
            syncLives = LZLivePtlbuf.ResponseSyncLives.parseFrom(bytes);
            int rCode = syncLives.getRcode();
            MethodTracer.o(14041);
            return rCode;
        } catch (Exception e) {
            Logger2.printException(e);
        }
        MethodTracer.o(14041);
        return -1;
    }
}
