// Stand-in for the emoji store SDK's SPImageSpan: the image span type of a sticker (the stand-in never creates one).
package com.melink.bqmmsdk.span.image;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class SPImageSpan extends ImageSpan {
    public SPImageSpan(Drawable drawable) {
        super(drawable);
    }
}
