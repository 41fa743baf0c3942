// Stand-in for the emoji store SDK's obfuscated view-id source resourceutil.g: a fresh view id on each call.
package com.melink.bqmmsdk.resourceutil;

import android.view.View;

public final class g_2 {
    private g_2() {
    }

    public static int a() {
        return View.generateViewId();
    }
}
