// Stand-in for the CircularReveal library's RevealFrameLayout: a FrameLayout that takes reveal
// info; the platform animator does the clipping, so the info is only kept.
package io.codetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import io.codetail.animation.RevealAnimator;

public class RevealFrameLayout extends FrameLayout implements RevealAnimator {
    private RevealAnimator.d_2 revealInfo;

    public RevealFrameLayout(Context context) {
        super(context);
    }

    public RevealFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RevealFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void attachRevealInfo(RevealAnimator.d_2 info) {
        revealInfo = info;
    }
}
