/*
 * Value object holding a single live id. Two events are equal exactly when their liveId values
 * match, and hashCode uses Long.hashCode of the same field, so equal events hash alike.
 */
package live.pkrefresh;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class PkPollingRefreshEvent {
    public long liveId;

    public PkPollingRefreshEvent(long liveId) {
        this.liveId = liveId;
    }

    public final long getLiveId() {
        return this.liveId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PkPollingRefreshEvent)) {
            return false;
        } else {
            PkPollingRefreshEvent event = (PkPollingRefreshEvent) other;
            return this.liveId == event.liveId;
        }
    }

    @Override
    public int hashCode() {
        MethodTracer.i(4805);
        // For example, two events built with liveId 42 compare equal and return the same hash, so
        // a hash set keeps only one of them.
        int hashCode = Long.hashCode(this.liveId);
        MethodTracer.o(4805);
        return hashCode;
    }

    @Override
    public String toString() {
        MethodTracer.i(4804);
        String text = "LiveRoomOperationCrossRoomPKPollingDataRefreshEvent(liveId=" + this.liveId + ')';
        MethodTracer.o(4804);
        return text;
    }
}
