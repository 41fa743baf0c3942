// Stand-in for the emoji store SDK's SPImageSpanUnicode: the image span type of a unicode emoji (the stand-in never creates one).
package com.melink.bqmmsdk.span;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class SPImageSpanUnicode extends ImageSpan {
    public SPImageSpanUnicode(Drawable drawable) {
        super(drawable);
    }
}
