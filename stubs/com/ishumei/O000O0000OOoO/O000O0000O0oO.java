// Stand-in for the Shumei device-fingerprint SDK's reflective-call helper (obfuscated names kept as
// the callers use them). It performs no reflective reads: no device id is available, so it answers null.
package com.ishumei.O000O0000OOoO;

import java.lang.reflect.Method;

public final class O000O0000O0oO {
    private O000O0000O0oO() {
    }

    public static Object O0000O000000oO(Object receiver, Method method, Object[] args) {
        return null;
    }
}
