// Stand-in for the UMS analytics agent's UmsAgent (obfuscated method names a/b kept as the callers use
// them): every event is kept in memory in UmsAgent.events, in call order; nothing is sent.
package com.wbtech.ums;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UmsAgent {
    /** One recorded event. */
    public static final class Event {
        public final String eventId;
        public final String label;
        public final int count;

        public Event(String eventId, String label, int count) {
            this.eventId = eventId;
            this.label = label;
            this.count = count;
        }

        @Override
        public String toString() {
            return "Event{" + eventId + ", label=" + label + ", count=" + count + "}";
        }
    }

    /** The events given so far (kept in memory only). */
    public static final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());

    static void record(String eventId, String label, int count) {
        events.add(new Event(eventId, label, count));
    }

    public static void onEvent(Context context, String eventId) {
        record(eventId, null, 1);
    }

    public static void onEvent(Context context, String eventId, int flag) {
        record(eventId, null, 1);
    }

    public static void onEvent(Context context, String eventId, String label) {
        record(eventId, label, 1);
    }

    public static void onEvent(Context context, String eventId, String label, int count) {
        record(eventId, label, count);
    }

    public static void onEvent(Context context, String eventId, String label, int count, int flag) {
        record(eventId, label, count);
    }

    public static void a(Context context, String eventId, int flag) {
        onEvent(context, eventId, flag);
    }

    public static void a(Context context, String eventId, String label) {
        onEvent(context, eventId, label);
    }

    public static void a(Context context, String eventId, String label, int count) {
        onEvent(context, eventId, label, count);
    }

    public static void a(Context context, String eventId, String label, int count, int flag) {
        onEvent(context, eventId, label, count, flag);
    }

    public static void b(Context context, String eventId) {
        onEvent(context, eventId);
    }

    public static void postEvent(Context context, String eventId, int flag) {
        onEvent(context, eventId, flag);
    }

    public static void postEvent(Context context, String eventId, String label) {
        onEvent(context, eventId, label);
    }

    public static void postEvent(Context context, String eventId, String label, int count, int flag) {
        onEvent(context, eventId, label, count, flag);
    }

    public static void onEventWithCount(Context context, String eventId, int count) {
        record(eventId, null, count);
    }

    public static void onEventWithParams(Context context, String eventId, String params) {
        record(eventId, params, 1);
    }

    public static void onEventWithParams(Context context, String eventId, String params, int count) {
        record(eventId, params, count);
    }
}
