// Stand-in for the Tiny image compressor's settings (obfuscated name f_2, as its callers write it):
// a_10 is the default decode config, b the bound (pixels) of the longer side of a compressed image
// (0: no bound).
package com.zxy.tiny.core;

import android.graphics.Bitmap;

public final class f_2 {
    public static Bitmap.Config a_10 = Bitmap.Config.ARGB_8888;
    public static int b = 0;

    private f_2() {
    }
}
