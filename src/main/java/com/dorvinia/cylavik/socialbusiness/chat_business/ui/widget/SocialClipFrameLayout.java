/*
 * A FrameLayout that clips both its own drawing and its children to a rounded rectangle. Each
 * corner has its own radius, read from XML attributes or set later through setRadii. It can also
 * paint a mask drawable under the children, covering width times progress from the left edge. draw
 * and dispatchDraw each rebuild the shared clipPath from the current size and the radii array on
 * every frame. Because of this, a size change or a setRadii call takes effect on the next redraw.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.commonbusiness.R;

/**
 * 用于剪裁的 FrameLayout
 *
 */
public class SocialClipFrameLayout extends FrameLayout {

    public Path clipPath = new Path();
    public RectF clipRect = new RectF();
    /**
     * Pairs of x and y radii in the corner order Path.addRoundRect uses: top-left, top-right,
     * bottom-right, bottom-left. Each corner stores the same value twice, so every corner is a
     * circular arc.
     */
    public float[] radii = new float[8];

    public float topLeftRadius;
    public float topRightRadius;
    public float bottomLeftRadius;
    public float bottomRightRadius;

    public Drawable maskDrawable;
    public float progress;

    public SocialClipFrameLayout(@NonNull Context context) {
        // Calls super directly and skips attribute reading, so all radii stay 0 and no mask exists
        // until setRadii or setDrawable is called.
        super(context, null);
    }

    public SocialClipFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SocialClipFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.CommonClipFrameLayout);
        topLeftRadius = arr.getDimension(R.styleable.CommonClipFrameLayout_rcf_topLeftRadius, 0);
        topRightRadius = arr.getDimension(R.styleable.CommonClipFrameLayout_rcf_topRightRadius, 0);
        bottomLeftRadius = arr.getDimension(R.styleable.CommonClipFrameLayout_rcf_bottomLeftRadius, 0);
        bottomRightRadius = arr.getDimension(R.styleable.CommonClipFrameLayout_rcf_bottomRightRadius, 0);
        int maskRes = arr.getResourceId(R.styleable.CommonClipFrameLayout_rcf_mask, 0);
        // A resource id of 0 means the attribute was not set, so no mask is loaded.
        if (maskRes > 0) {
            maskDrawable = getResources().getDrawable(maskRes);
        }

        // bottomRightRadius fills indices 4 and 5, before bottomLeftRadius, to match
        // addRoundRect's corner order.
        radii[0] = radii[1] = topLeftRadius;
        radii[2] = radii[3] = topRightRadius;
        radii[4] = radii[5] = bottomRightRadius;
        radii[6] = radii[7] = bottomLeftRadius;
        arr.recycle();
    }

    /**
     * The parameter order (bottomLeft before bottomRight) differs from the array order, so
     * bottomLeft goes to indices 6 and 7.
     */
    public void setRadii(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        MethodTracer.i(23099);
        radii[0] = topLeft;
        radii[1] = topLeft;
        radii[2] = topRight;
        radii[3] = topRight;
        radii[4] = bottomRight;
        radii[5] = bottomRight;
        radii[6] = bottomLeft;
        radii[7] = bottomLeft;
        invalidate();
        MethodTracer.o(23099);
    }

    /**
     * Paints the mask first and the children on top of it, both inside the rounded clip.
     * restoreToCount then drops the clip so it does not leak into drawing that happens after this
     * view.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        MethodTracer.i(23103);
        int width = getWidth();
        int height = getHeight();

        clipPath.reset();
        clipRect.set(0, 0, width, height);
        clipPath.addRoundRect(clipRect, radii, Path.Direction.CCW);
        clipPath.close();
        int count = canvas.save();
        canvas.clipPath(clipPath);
        if (maskDrawable != null) {
            // The cast truncates the width: for a width of 199 and progress 0.5 the mask spans
            // pixels 0 to 99.
            maskDrawable.setBounds(0, 0, (int)(width * progress), height);
            maskDrawable.draw(canvas);
        }
        super.dispatchDraw(canvas);
        canvas.restoreToCount(count);
        MethodTracer.o(23103);
    }

    /**
     * Clips around super.draw so the background is rounded too. super.draw calls dispatchDraw, so
     * the children are clipped again with the same path there.
     */
    @Override
    public void draw(Canvas canvas) {
        MethodTracer.i(23102);
        int width = getWidth();
        int height = getHeight();

        clipPath.reset();
        clipRect.set(0, 0, width, height);
        clipPath.addRoundRect(clipRect, radii, Path.Direction.CCW);
        clipPath.close();
        int count = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(count);
        MethodTracer.o(23102);
    }

    public void setDrawable(GradientDrawable drawable) {
        MethodTracer.i(23101);
        maskDrawable = drawable;
        if (maskDrawable != null) {
            int width = getWidth();
            int height = getHeight();
            // These bounds use the current size, which may be 0 before layout; dispatchDraw sets
            // the bounds again on each frame anyway.
            maskDrawable.setBounds(0, 0, (int) (width * progress), height);
            invalidate();
        }
        MethodTracer.o(23101);
    }

    public void setProgress(float progress) {
        MethodTracer.i(23100);
        // progress is stored only while a mask exists. Call setDrawable before setProgress, or the
        // progress value is lost.
        if (maskDrawable != null) {
            this.progress = progress;
            maskDrawable.setBounds(0, 0, (int) (getWidth() * this.progress), getHeight());
            invalidate();
        }
        MethodTracer.o(23100);
    }
}
