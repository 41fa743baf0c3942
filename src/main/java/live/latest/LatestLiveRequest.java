/*
 * Serializes a user-latest-live request into protobuf bytes. It copies the common head, the user
 * id, the request flag and, when present, the performance id.
 */
package live.latest;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import request.RequestBody2;

public class LatestLiveRequest extends RequestBody2 {

    public long userId;
    public String performanceId;
    public int requestFlag;

    @Override
    public byte[] encode() {
        MethodTracer.i(14013);
        LZLiveBusinessPtlbuf.RequestUserLatestLive.Builder b =
                LZLiveBusinessPtlbuf.RequestUserLatestLive.newBuilder();
        b.setHead(getHead());
        b.setUserId(userId);
        b.setRFlag(requestFlag);
        // Generated protobuf setters reject null, so a missing performance id leaves the field
        // unset.
        if (performanceId != null) {
            b.setPerformanceId(performanceId);
        }
        byte[] res = b.build().toByteArray();
        MethodTracer.o(14013);
        return res;
    }
}
