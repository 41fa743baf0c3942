// Stand-in for the emoji store SDK's obfuscated dip helper b.a: converts dip to pixels with the system display density.
package com.melink.baseframe.b;

import android.content.res.Resources;

public final class a_2 {
    private a_2() {
    }

    public static int a(float dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
