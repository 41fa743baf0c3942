/*
 * Immutable event that carries the live id for which a password check was cancelled. Equality and
 * hashing depend on that id alone, so two events for the same live id are equal.
 */
package app.event;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class PasswordVerifyCancelEvent {
    public final long liveId;

    public PasswordVerifyCancelEvent(long liveId) {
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
        if (!(other instanceof PasswordVerifyCancelEvent)) {
            return false;
        }
        // Compares only liveId; any non-matching type, including null, gives false.
        return this.liveId == ((PasswordVerifyCancelEvent) other).liveId;
    }

    @Override
    public int hashCode() {
        MethodTracer.i(42697);
        // Long.hashCode matches equals, since equal ids give equal hashes.
        int hashCode = Long.hashCode(this.liveId);
        MethodTracer.o(42697);
        return hashCode;
    }

    @Override
    public String toString() {
        MethodTracer.i(42696);
        // The printed label is a fixed string followed by the id.
        String text = "CommonLockRoomPasswordVerifyCancelEvent(liveId=" + this.liveId + ")";
        MethodTracer.o(42696);
        return text;
    }
}
