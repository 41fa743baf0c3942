// Stand-in for the emoji store SDK's obfuscated caption view h.m: two text views side by side showing the left and right captions.
package com.melink.bqmmsdk.h;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class m_2 extends LinearLayout {
    private final TextView left;
    private final TextView right;

    public m_2(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        left = new TextView(context);
        right = new TextView(context);
        addView(left);
        addView(right);
    }

    /** Left caption text; the style argument is not used. */
    public void a(String text, Object style) {
        left.setText(text);
    }

    /** Right caption text; the style argument is not used. */
    public void b(String text, Object style) {
        right.setText(text);
    }
}
