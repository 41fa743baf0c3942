/*
 * Turns liveId, the request head and any comment ids into a RequestSyncLiveComments protobuf and
 * returns its bytes; SyncLiveCommentsTask sets both fields before dispatch.
 */
package livecomment;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import java.util.List;

import request.RequestBody2;

public class SyncLiveCommentsRequest extends RequestBody2 {

    public List ids;
    public long liveId;
    @Override
    public byte[] encode() {
        MethodTracer.i(17000);
        LZLiveBusinessPtlbuf.RequestSyncLiveComments.Builder builder = LZLiveBusinessPtlbuf.RequestSyncLiveComments.newBuilder();
        // A null or empty list adds no ids, leaving only the live id and the head in the message.
        if (ids != null && ids.size()> 0) {

            builder.addAllIds(ids);
        }
        builder.setLiveId(liveId);
        builder.setHead(getHead());
        byte byteArray[] = builder.build().toByteArray();
        MethodTracer.o(17000);
        return byteArray;
    }

}
