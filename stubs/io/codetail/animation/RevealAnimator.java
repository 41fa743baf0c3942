// Stand-in for the CircularReveal library's RevealAnimator: the parent layout that is told the
// centre and radii of a reveal (d_2) and clips its child to it while the reveal runs.
package io.codetail.animation;

import android.view.View;

import java.lang.ref.WeakReference;

public interface RevealAnimator {
    void attachRevealInfo(d_2 info);

    /** Centre, radii and target of one reveal. */
    class d_2 {
        public final int a;
        public final int b;
        public final float c;
        public final float d;
        public final WeakReference<View> e;

        public d_2(int centerX, int centerY, float startRadius, float endRadius, WeakReference<View> target) {
            a = centerX;
            b = centerY;
            c = startRadius;
            d = endRadius;
            e = target;
        }
    }
}
