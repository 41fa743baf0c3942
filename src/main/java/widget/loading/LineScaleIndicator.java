/*
 * Draws five rounded vertical bars whose heights ripple in a wave as a loading indicator. A single
 * linear, endlessly repeating animator feeds progress from 0 to 1 into updateScales. updateScales
 * stores a height factor per bar in scaleYs and requests a redraw, and draw then stretches each
 * bar by its factor. releaseAnimations stops and discards the animator, so createAnimation has to
 * run again to restart it.
 */
package widget.loading;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.lodingview.BaseIndicatorController;

import java.util.ArrayList;
import java.util.List;

public class LineScaleIndicator extends BaseIndicatorController {
    /**
     * Phase offsets per bar, symmetric around the middle bar so the wave spreads outward from the
     * centre.
     */
    public static final float[] SCALE_OFFSETS = new float[] {0.4f, 0.2f, 0f, 0.2f, 0.4f};

    public final float[] scaleYs = new float[] {1f, 1f, 1f, 1f, 1f};
    public final RectF rect = new RectF();
    public ValueAnimator animator;

    @Override
    public List<Animator> createAnimation() {
        MethodTracer.i(50053);
        List<Animator> animators = new ArrayList<>();
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(1000);
        animator.setRepeatCount(-1);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> updateScales(animation));
        animator.start();
        animators.add(animator);
        MethodTracer.o(50053);
        return animators;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        MethodTracer.i(50052);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            MethodTracer.o(50052);
            return;
        }
        float lineCount = 5f;
        // Five bars and six gaps of equal width share the width: at 110 px each is 10 px wide and
        // the centres land at 15, 35, 55, 75 and 95, leaving 10 px on both sides.
        float lineWidth = width / (lineCount * 2f + 1f);
        float lineHeight = height / 2f;
        // At full scale a bar spans 0.8 of the height, centred vertically because the canvas is
        // moved to the middle before scaling.
        float halfLineHeight = height / 2.5f;
        float radius = lineWidth / 2f;

        for (int i = 0; i < lineCount; i++) {
            canvas.save();
            canvas.translate((i * 2 + 2) * lineWidth - radius, lineHeight);
            canvas.scale(1f, scaleYs[i]);
            rect.set(-radius, -halfLineHeight, radius, halfLineHeight);
            canvas.drawRoundRect(rect, 5, 5, paint);
            canvas.restore();
        }
        MethodTracer.o(50052);
    }

    @Override
    public void releaseAnimations() {
        MethodTracer.i(50054);
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
        MethodTracer.o(50054);
    }

    public final void updateScales(ValueAnimator animation) {
        MethodTracer.i(50055);
        Object value = animation.getAnimatedValue();
        // Values that are not a Float are ignored so the cast below cannot fail.
        if (!(value instanceof Float)) {
            MethodTracer.o(50055);
            return;
        }
        float progress = (float) value;
        for (int i = 0; i < 5; i++) {
            // phase-shifted cosine wave mapped to a scale between 0.4 and 1.0
            float offsetProgress = (progress + SCALE_OFFSETS[i]) % 1f;
            // At progress 0 the middle bar (offset 0) gets 1.0, bars 1 and 3 (offset 0.2) about
            // 0.79, and the outer bars (offset 0.4) about 0.46.
            float scale = 0.4f + (0.6f * ((float) Math.cos(2f * Math.PI * offsetProgress) + 1f) / 2f);
            scaleYs[i] = scale;
        }
        postInvalidate();
        MethodTracer.o(50055);
    }
}
