// Stand-in for the emoji store SDK's Drawables: the stand-in ships no images, so every drawable is transparent.
package com.melink.bqmmsdk.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public final class Drawables {
    private Drawables() {
    }

    public static Drawable gridSelector(Context context) {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    public static Drawable fromAsset(String assetName, Context context) {
        return new ColorDrawable(Color.TRANSPARENT);
    }
}
