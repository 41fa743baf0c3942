/*
 * Base for events made through a self-typed builder. A subclass builder fills the shared fields,
 * and the event constructor checks them and copies them into final fields. The builder starts with
 * an empty attribute list, the current time and a generated id, so callers set only what they need
 * to change. writeTo adds the id and timestamp to a payload that a subclass has already filled.
 */
package app.event3;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.payload.MapPayload;
import common.IdGenerator;
import tracker.Preconditions;

public abstract class BaseEvent {
    public final long timestamp;
    public final String eventId;
    public final List attributes;

    /**
     * Throws when the builder's attribute list or id is null, or when the id is empty. The list is
     * kept by reference, not copied.
     */
    public BaseEvent(Builder builder) {
        Preconditions.checkNotNull(Builder.attributesOf(builder));
        Preconditions.checkNotNull(Builder.eventIdOf(builder));
        Preconditions.checkArgument(!Builder.eventIdOf(builder).isEmpty(), "eventId cannot be empty");
        this.attributes = Builder.attributesOf(builder);
        this.timestamp = Builder.timestampOf(builder);
        this.eventId = Builder.eventIdOf(builder);
    }

    public MapPayload writeTo(MapPayload payload) {
        MethodTracer.i(101275);
        payload.a("ei", getEventId());
        // The timestamp is stored as a decimal string of milliseconds: 1000 becomes "1000".
        payload.a("ts", Long.toString(getTimestamp()));
        MethodTracer.o(101275);
        return payload;
    }

    public List getAttributes() {
        MethodTracer.i(101274);
        // Returns a copy, so a caller that edits the result leaves the event's own list unchanged.
        ArrayList list = new ArrayList(attributes);
        MethodTracer.o(101274);
        return list;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getEventId() {
        return eventId;
    }

    public static abstract class Builder {
        public long timestamp;
        public String eventId;
        public List attributes;

        public Builder() {
            this.attributes = new LinkedList();
            this.timestamp = System.currentTimeMillis();
            this.eventId = IdGenerator.generateId();
        }

        public Builder setTimestamp(long timestamp) {
            MethodTracer.i(101273);
            this.timestamp = timestamp;
            Builder builder = self();
            MethodTracer.o(101273);
            return builder;
        }

        /**
         * Each concrete builder returns itself here, so setTimestamp and subclass setters can hand
         * back the same builder for chaining.
         */
        public abstract Builder self();

        public static List attributesOf(Builder builder) {
            return builder.attributes;
        }

        public static String eventIdOf(Builder builder) {
            return builder.eventId;
        }

        public static long timestampOf(Builder builder) {
            return builder.timestamp;
        }
    }
}
