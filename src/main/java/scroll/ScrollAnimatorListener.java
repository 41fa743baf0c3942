/*
 * Scrolls a wrapped view horizontally while a ValueAnimator runs, applying on each frame only the
 * change since the previous frame. scrollContentWhenFinished checks whether there is room in the
 * offset's direction. If there is, it seeds lastOffset and returns this object as the update
 * listener; otherwise it returns null.
 */
package scroll;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.AbsListView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import content.ContentScrollWrapper;
import viewutil.ScrollViewUtils;

public class ScrollAnimatorListener extends ContentScrollWrapper {
    public ScrollAnimatorListener(View view) {
        super(view);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        MethodTracer.i(121067);
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        try {
            // Scroll the content horizontally by the delta since the previous frame
            View view = this.view;
            if (view instanceof AbsListView) {
                ScrollViewUtils.scrollListBy((AbsListView) view, intValue - this.lastOffset);
            } else {
                view.scrollBy(intValue - this.lastOffset, 0);
            }
        } catch (Throwable ignored) {
        }
        // lastOffset advances even when the scroll threw, so a failed frame is skipped rather than
        // replayed.
        this.lastOffset = intValue;
        MethodTracer.o(121067);
    }

    @Override
    public ValueAnimator.AnimatorUpdateListener scrollContentWhenFinished(int offset) {
        MethodTracer.i(121066);
        // A negative offset needs canScrollRight and a positive one needs canScrollLeft; a zero
        // offset or a null view gives null.
        if (this.view != null && offset != 0 && (offset >= 0 || ScrollChildChecker.canScrollRight(this.view))) {
            if (offset <= 0 || ScrollChildChecker.canScrollLeft(this.view)) {
                this.lastOffset = offset;
                MethodTracer.o(121066);
                return this;
            }
            MethodTracer.o(121066);
            return null;
        }
        MethodTracer.o(121066);
        return null;
    }
}
