// Stand-in for the Tiny image compressor's bitmap-size helper (obfuscated name b_2, as its callers
// write it).
package com.zxy.tiny.core;

import android.graphics.BitmapFactory;
import android.util.Pair;

public final class b_2 {
    private b_2() {
    }

    /** Width and height of the image at path, or null when it can't be read. */
    public static Pair<Integer, Integer> b(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        return new Pair<>(options.outWidth, options.outHeight);
    }
}
