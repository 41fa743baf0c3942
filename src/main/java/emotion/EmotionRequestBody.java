/*
 * Encodes the emotion-list request as a RequestLiveEmotions protobuf that carries the common head
 * and, when one is set, the performanceId cursor.
 */
package emotion;

import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import request.RequestBody2;

public class EmotionRequestBody extends RequestBody2 {
    public String performanceId = null;

    @Override // request.RequestBody2
    public byte[] encode() {
        LZLiveBusinessPtlbuf.RequestLiveEmotions.Builder newBuilder = LZLiveBusinessPtlbuf.RequestLiveEmotions.newBuilder();
        newBuilder.setHead(getHead());
        // Protobuf builders throw on a null string, so the field is set only when an id is
        // present.
        if (this.performanceId != null) {
            newBuilder.setPerformanceId(this.performanceId);
        }
        return newBuilder.build().toByteArray();
    }
}
