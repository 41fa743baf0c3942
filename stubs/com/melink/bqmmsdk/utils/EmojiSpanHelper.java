// Stand-in for the emoji store SDK's EmojiSpanHelper: would put unicode emoji image spans on the text; the stand-in draws no emoji, so the text is left as it is.
package com.melink.bqmmsdk.utils;

import android.graphics.Paint;
import android.text.Spannable;

public final class EmojiSpanHelper {
    private EmojiSpanHelper() {
    }

    public static void addUnicodeEmojiSpans(Spannable text, int start, int count, float sizeRatio, Paint paint,
            Class[] conflictSpanClasses) {
    }
}
