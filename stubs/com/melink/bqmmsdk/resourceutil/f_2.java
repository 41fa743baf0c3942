// Stand-in for the emoji store SDK's obfuscated resource lookup resourceutil.f: the stand-in ships no resources, so every lookup answers 0 (none).
package com.melink.bqmmsdk.resourceutil;

import android.content.Context;

public final class f_2 {
    private f_2() {
    }

    /** Resource id of the given type and name; always 0 here. */
    public static int a(Context context, String type, String name) throws ClassNotFoundException {
        return 0;
    }
}
