/*
 * Draws three dots in a row that shrink and grow in a staggered loop as a loading indicator.
 * createAnimation starts one repeating animator per dot; each update writes that dot's factor into
 * scales and requests a redraw. draw reads scales to size the circles. releaseAnimations detaches
 * those listeners so the shared scales array stops changing.
 */
package widget.loading;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.LongSparseArray;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.lodingview.BaseIndicatorController;

import java.util.ArrayList;
import java.util.List;

public class BallScaleIndicator extends BaseIndicatorController {
    public LongSparseArray<ValueAnimator> animators = new LongSparseArray<>();
    public float[] scales = new float[]{1f, 1f, 1f};

    @Override
    public List<Animator> createAnimation() {
        MethodTracer.i(50037);
        // This local list shadows the field of the same name, so the field map keyed by dot index
        // is reached as this.animators below.
        List<Animator> animators = new ArrayList<>();

        int[] delays = new int[]{120, 240, 360};
        for (int i = 0; i < 3; i++) {
            final int index = i;

            // Each dot goes 1 → 0.3 → 1 over 750 ms and repeats indefinitely; start delays of 120,
            // 240 and 360 ms make the dots pulse one after another.
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.3f, 1);
            scaleAnim.setDuration(750);
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(delays[i]);
            scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    MethodTracer.i(50035);
                    scales[index] = (float) animation.getAnimatedValue();
                    postInvalidate();
                    MethodTracer.o(50035);
                }
            });
            scaleAnim.start();
            this.animators.put(index, scaleAnim);
            animators.add(scaleAnim);
        }
        MethodTracer.o(50037);
        return animators;
    }

    public static float[] getScales(BallScaleIndicator x0) {
        return x0.scales;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        MethodTracer.i(50036);
        // Three diameters plus two 4 px gaps fill the shorter side: at 100×100 the radius is 92/6
        // ≈ 15.33, x ≈ 15.33 and the centres fall at 15.33, 50 and 84.67, so the middle dot sits
        // at the centre.
        float radius = (Math.min(getWidth(), getHeight()) - 8.0f) / 6.0f;
        float x = getWidth() / 2 - (2 * radius + 8 / 2);
        float y = getHeight() / 2;
        for (int i = 0; i < 3; i++) {
            canvas.save();
            float translateX = x + radius * 2 * i + 4 * i;
            canvas.translate(translateX, y);
            // Scaling after translating shrinks each dot around its own centre instead of toward
            // the canvas origin.
            canvas.scale(scales[i], scales[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
        MethodTracer.o(50036);
    }

    @Override
    public void releaseAnimations() {
        MethodTracer.i(50038);
        for (int i = 0; i < 3; i++) {
            ValueAnimator valueAnimator = animators.get(i);
            if (valueAnimator != null) {
                valueAnimator.removeAllUpdateListeners();
                animators.remove(i);
            }
        }
        MethodTracer.o(50038);
    }
}
