/*
 * Serializes a list of live ids and an int type into a RequestSyncLives protobuf message, together
 * with the common request head. A null list adds no ids. Type and head are set on every encode
 * call.
 */
package live.sync2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZLivePtlbuf;

import java.util.List;

import request.RequestBody2;

/**
 * 同步liveId请求
 */
public class SyncLivesRequest extends RequestBody2 {

    public List<Long> lives;
    public int type;

    @Override
    public byte[] encode() {
        MethodTracer.i(14037);
        LZLivePtlbuf.RequestSyncLives.Builder builder = LZLivePtlbuf.RequestSyncLives.newBuilder();
        if (lives != null) {
            builder.addAllAllLives(lives);
        }
        builder.setType(type);
        builder.setHead(getHead());
        byte[] data = builder.build().toByteArray();
        MethodTracer.o(14037);
        return data;
    }
}
