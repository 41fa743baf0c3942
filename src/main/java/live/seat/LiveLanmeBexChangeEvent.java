/*
 * Event value naming a live room by id, compared and hashed by liveId alone, so two events for the
 * same room are equal and collapse to one entry in a set.
 */
package live.seat;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveLanmeBexChangeEvent {
    public final long liveId;

    public LiveLanmeBexChangeEvent(long liveId) {
        this.liveId = liveId;
    }

    public final long getLiveId() {
        return this.liveId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof LiveLanmeBexChangeEvent)) {
            return false;
        } else {
            LiveLanmeBexChangeEvent other = (LiveLanmeBexChangeEvent)obj;
            // Only liveId is compared, so equality matches hashCode below.
            return this.liveId == other.liveId;
        }
    }

    @Override
    public int hashCode() {
        MethodTracer.i(8803);
        // Long.hashCode folds the high 32 bits into the low ones with XOR, so liveId 5 hashes to 5
        // and equal ids always give equal hashes.
        int result = Long.hashCode(this.liveId);
        MethodTracer.o(8803);
        return result;
    }

    @Override
    public String toString() {
        MethodTracer.i(8802);
        String result = "LiveLanmeBexMainRecycleViewLayoutManagerChangeEvent(liveId=" + this.liveId + ")";
        MethodTracer.o(8802);
        return result;
    }
}
