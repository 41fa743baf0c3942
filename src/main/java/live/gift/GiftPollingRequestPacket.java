/*
 * Encodes a gift polling request as protobuf bytes, from the fields GiftPollingScene fills in
 * before dispatch.
 */
package live.gift;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import request.RequestBody2;

public class GiftPollingRequestPacket extends RequestBody2 {

    /**
     * 直播间id
     */
    public long liveId;

    public String performanceId;

    public long timestamp;

    @Override
    public byte[] encode() {
        MethodTracer.onMethodEnter(15330);
        LZLiveBusinessPtlbuf.RequestLiveGiftPolling.Builder builder = LZLiveBusinessPtlbuf.RequestLiveGiftPolling.newBuilder();
        // Head, timestamp and liveId are always set, even when the numbers are 0.
        builder.setHead(getHead())
                .setTimestamp(timestamp)
                .setLiveId(liveId);
        // performanceId is optional. Protobuf setters reject null strings, so a null id leaves the
        // field unset instead.
        if (null != performanceId) {
            builder.setPerformanceId(performanceId);
        }
        LZLiveBusinessPtlbuf.RequestLiveGiftPolling request = builder.build();
        byte[] byteArray = request.toByteArray();
        MethodTracer.onMethodExit(15330);
        return byteArray;
    }
}
