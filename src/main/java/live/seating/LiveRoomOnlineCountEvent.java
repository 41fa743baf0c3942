/*
 * Immutable event that carries one people count and compares by value. Two events are equal
 * exactly when their peopleNumber matches, and hashCode uses Long.hashCode of that same field, so
 * equal events always hash alike.
 */
package live.seating;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveRoomOnlineCountEvent {
    public final long peopleNumber;

    public LiveRoomOnlineCountEvent(long peopleNumber) {
        this.peopleNumber = peopleNumber;
    }

    public final long getPeopleNumber() {
        return this.peopleNumber;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof check also rejects null, so equals(null) returns false.
        if (!(other instanceof LiveRoomOnlineCountEvent)) {
            return false;
        }
        LiveRoomOnlineCountEvent event = (LiveRoomOnlineCountEvent) other;
        return this.peopleNumber == event.peopleNumber;
    }

    @Override
    public int hashCode() {
        MethodTracer.i(8756);
        int result = Long.hashCode(this.peopleNumber);
        MethodTracer.o(8756);
        return result;
    }

    @Override
    public String toString() {
        MethodTracer.i(8755);
        String text = "LiveRoomOnlineCountEvent(peopleNumber=" + this.peopleNumber + ")";
        MethodTracer.o(8755);
        return text;
    }
}
