/*
 * Immutable event that carries the live id for which a password check succeeded. Equality and
 * hashing depend on that id alone, so two events for the same live id are equal.
 */
package app.event;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class PasswordVerifySuccessEvent {
    public final long liveId;

    public PasswordVerifySuccessEvent(long liveId) {
        this.liveId = liveId;
    }

    public final long getLiveId() {
        return this.liveId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PasswordVerifySuccessEvent)) {
            return false;
        }
        // Compares only liveId; any non-matching type, including null, gives false.
        return this.liveId == ((PasswordVerifySuccessEvent) other).liveId;
    }

    @Override
    public int hashCode() {
        MethodTracer.i(42701);
        // Long.hashCode matches equals, since equal ids give equal hashes.
        int hashCode = Long.hashCode(this.liveId);
        MethodTracer.o(42701);
        return hashCode;
    }

    @Override
    public String toString() {
        MethodTracer.i(42700);
        // The printed label is a fixed string followed by the id.
        String text = "CommonLockRoomPasswordVerifySuccessEvent(liveId=" + this.liveId + ")";
        MethodTracer.o(42700);
        return text;
    }
}
