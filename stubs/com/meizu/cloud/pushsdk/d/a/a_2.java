// Stand-in for the Meizu push SDK's tracker payload interface (obfuscated names kept as the callers
// use them): a() gives the map, a(key, value) adds a pair, b() gives the byte size.
package com.meizu.cloud.pushsdk.d.a;

import java.util.Map;

public interface a_2 {
    Map a();

    void a(String key, String value);

    long b();
}
