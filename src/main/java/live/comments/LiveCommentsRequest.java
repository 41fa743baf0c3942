/*
 * Serializes a latest-comments request into protobuf bytes. It copies the common head, the live
 * id, the request flag and, when present, the performance id.
 */
package live.comments;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import request.RequestBody2;

public class LiveCommentsRequest extends RequestBody2 {

    public long liveId;
    public String performanceId;
    public int requestFlag;

    @Override
    public byte[] encode() {
        MethodTracer.i(17014);
        LZLiveBusinessPtlbuf.RequestLiveLatestComments.Builder b =
                LZLiveBusinessPtlbuf.RequestLiveLatestComments.newBuilder();
        b.setHead(getHead());
        b.setLiveId(liveId);
        b.setRFlag(requestFlag);
        // Generated protobuf setters reject null, so a missing performance id leaves the field
        // unset instead of being passed in.
        if (performanceId != null) {
            b.setPerformanceId(performanceId);
        }
        byte[] res = b.build().toByteArray();
        MethodTracer.o(17014);
        return res;
    }
}
