/*
 * Carries a live room ID and a user ID for a member card close event, with equality and hashing
 * over both fields.
 */
package app.live.giftevent;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveMemberCardCloseEvent {
    /**
     * Both fields are public and mutable, so changing one after the event is stored in a
     * hash-based collection changes its hash.
     */
    public long liveId;
    public long userId;

    public LiveMemberCardCloseEvent(long liveId, long userId) {
        this.liveId = liveId;
        this.userId = userId;
    }

    public final long getLiveId() {
        return this.liveId;
    }

    public final long getUserId() {
        return this.userId;
    }

    /**
     * Two events are equal only when liveId and userId both match.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LiveMemberCardCloseEvent)) {
            return false;
        } else {
            LiveMemberCardCloseEvent event = (LiveMemberCardCloseEvent) other;
            if (this.liveId != event.liveId) {
                return false;
            } else if (this.userId != event.userId) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        MethodTracer.i(4262);
        // The result is the liveId hash times 31 plus the userId hash. For example, liveId 1 and
        // userId 2 give 1*31+2 = 33. Equal events therefore always hash alike.
        int result = Long.hashCode(this.liveId);
        result = result * 31 + Long.hashCode(this.userId);
        MethodTracer.o(4262);
        return result;
    }

    public String toString() {
        MethodTracer.i(4261);
        String text = "LiveRoomMemberUserInfoCardClosePageEvent(liveId=" + this.liveId + ", userId=" + this.userId + ")";
        MethodTracer.o(4261);
        return text;
    }
}
