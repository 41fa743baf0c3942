// Stand-in for the ByteDance tracker SDK's obfuscated event interface bdtracker.f3: the members an app event implements.
package com.bytedance.bdtracker;

import org.json.JSONObject;

import java.util.List;

public interface f3_2 {
    /** Event name. */
    String b();

    /** Event category. */
    String e();

    int c();

    Object g();

    JSONObject d();

    void a(JSONObject obj);

    List f();

    List a();
}
