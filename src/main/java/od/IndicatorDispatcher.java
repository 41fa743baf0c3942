/*
 * Fans indicator events out to a list of MagicIndicator views, so one scroll source can drive
 * several indicators in list order. The update listener turns a float position from a
 * ValueAnimator into an index and a fraction for dispatchScrolled. The end listener sends scroll
 * state 0 and clears the animator field. getPositionData returns the layout of a tab position,
 * extrapolating one item width per step beyond either end of the list.
 */
package od;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.magicindicator.bean.PositionData;
import com.zentezo.hy.basic.ui.widget.magicindicator.view.MagicIndicator;

import java.util.ArrayList;
import java.util.List;

public class IndicatorDispatcher {
    /**
     * Set back to null by animatorListener when the animation it is attached to ends.
     */
    public ValueAnimator animator;
    /**
     * Every dispatch walks this list in order, so adding the same indicator twice makes it receive
     * each event twice.
     */
    public List<MagicIndicator> indicators = new ArrayList<>();
    public int duration = 150;
    public Interpolator interpolator = new AccelerateDecelerateInterpolator();

    public Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            MethodTracer.i(50068);
            // State 0 matches ViewPager's idle scroll state, so the indicators treat the animated
            // scroll as finished.
            dispatchScrollState(0);
            animator = null;
            MethodTracer.o(50068);

        }
    };

    public ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            MethodTracer.i(50069);

            // The animated value must be a Float, as ValueAnimator.ofFloat produces; any other
            // type fails this cast.
            float currentPosition = (Float) animation.getAnimatedValue();
            int index = (int) currentPosition;
            float positionOffset = currentPosition - index;
            // The int cast truncates toward zero, so negative positions are shifted down one
            // index. For -0.3 the cast first gives index 0 and offset -0.3, which becomes index -1
            // with offset 0.7. An exact -1.0 becomes index -2 with offset 1.0.
            if (currentPosition < 0) {
                index--;
                positionOffset += 1.0f;
            }
            // The animator supplies no pixel offset, so 0 is passed for it.
            dispatchScrolled(index, positionOffset, 0);

            MethodTracer.o(50069);


        }
    };

    public IndicatorDispatcher() {

    }

    public IndicatorDispatcher(MagicIndicator indicator) {
        indicators.add(indicator);
    }

    /**
     * Needs a non-empty list. With an empty list, both out-of-range branches call data.get with an
     * invalid index and throw.
     */
    public static PositionData getPositionData(List<PositionData> data, int position) {
        MethodTracer.i(50070);
        PositionData result = null;
        if (position >= 0 && position <= data.size() - 1) {
            result = data.get(position);
        } else {
            // Out of range: extrapolate from the nearest edge item
            result = new PositionData();
            PositionData referenceData;
            int offset;
            // The offset counts steps past the nearest edge. With three items, position 4 gives 4
            // - 3 + 1 = 2 and uses the last item, while position -1 gives -1 and uses the first.
            if (position < 0) {
                offset = position;
                referenceData = data.get(0);
            } else {
                offset = position - data.size() + 1;
                referenceData = data.get(data.size() - 1);
            }
            // Only the horizontal edges move, by offset times the reference item's width. Top and
            // bottom are copied, so extrapolated items stay in the same row.
            result.mLeft = referenceData.mLeft + offset * referenceData.width();
            result.mTop = referenceData.mTop;
            result.mRight = referenceData.mRight + offset * referenceData.width();
            result.mBottom = referenceData.mBottom;
            result.mContentLeft = referenceData.mContentLeft + offset * referenceData.width();
            result.mContentTop = referenceData.mContentTop;
            result.mContentRight = referenceData.mContentRight + offset * referenceData.width();
            result.mContentBottom = referenceData.mContentBottom;
        }
        MethodTracer.o(50070);
        return result;
    }

    public final void dispatchScrolled(int index, float positionOffset, int positionOffsetPixels) {
        MethodTracer.i(50077);
        for (MagicIndicator indicator : indicators) {
            indicator.dispatchPageScrolled(index, positionOffset, positionOffsetPixels);
        }
        MethodTracer.o(50077);

    }

    public final void dispatchScrollState(int state) {
        MethodTracer.i(50076);
        for (MagicIndicator indicator : indicators) {
            indicator.dispatchPageScrollStateChanged(state);
        }
        MethodTracer.o(50076);

    }

}
