// Stand-in for the AGConnect SDK's core instance registry (obfuscated class b_2 and its statics
// f, g, j, called by full name from the app's AGConnectInstance). No AGConnect service runs in this
// build: initialize does nothing and both look-ups answer null ("no instance"). The result type is
// the caller's own instance class (kept in the app), so it is inferred from the call site.
package com.huawei.agconnect.core.a;

import android.content.Context;
import com.huawei.agconnect.AGConnectOptions;

public final class b_2 {
    private b_2() {
    }

    /** The default instance: none. */
    public static <T> T f() {
        return null;
    }

    /** The instance for the given options: none. */
    public static <T> T g(AGConnectOptions options) {
        return null;
    }

    /** Initializes the SDK for the application: nothing to do. */
    public static void j(Context context) {
    }
}
