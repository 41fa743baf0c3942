// Stand-in for the UMS analytics agent's obfuscated event facade b_2 (name kept as the callers use it):
// forwards to UmsAgent, which keeps the events in memory.
package com.wbtech.ums;

import android.content.Context;

public final class b_2 {
    private b_2() {
    }

    public static void a(Context context, String eventId, int flag) {
        UmsAgent.a(context, eventId, flag);
    }

    public static void a(Context context, String eventId, String label) {
        UmsAgent.a(context, eventId, label);
    }

    public static void a(Context context, String eventId, String label, int count) {
        UmsAgent.a(context, eventId, label, count);
    }

    public static void a(Context context, String eventId, String label, int count, int flag) {
        UmsAgent.a(context, eventId, label, count, flag);
    }

    public static void b(Context context, String eventId) {
        UmsAgent.b(context, eventId);
    }
}
