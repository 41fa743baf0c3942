// Stand-in for the emoji store SDK's obfuscated click handler e.a: opens the emoji behind a clicked message; the stand-in has no emoji pages, so it does nothing.
package com.melink.bqmmsdk.e;

import android.content.Context;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }

    /** Opens the detail of the given emoji code; does nothing here. */
    public void a(Context context, String emojiCode) {
    }
}
