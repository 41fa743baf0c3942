/*
 * A FrameLayout that clips its background and children to a rectangle with a separate radius for
 * each corner. It can also paint a mask drawable across a fraction of its width, as for a progress
 * fill. Radii and the mask come from the CommonClipFrameLayout attributes or from setCornerRadii
 * and setDrawable, and setProgress sets the filled fraction. draw clips everything the view
 * paints; dispatchDraw rebuilds the same path, clips again and paints the mask under the children.
 */
package com.zalnera.common.views;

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

import com.dorvinia.cylavik.commonbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class ClipFrameLayout extends FrameLayout {
    private Path clipPath = new Path();
    private RectF clipRect = new RectF();

    /**
     * Path.addRoundRect reads this array as four x/y radius pairs in the order top-left,
     * top-right, bottom-right, bottom-left. Each corner here gets equal x and y values, so every
     * corner is circular.
     */
    private float[] cornerRadii = new float[8];
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;

    private Drawable maskDrawable;
    /**
     * Fraction of the width covered by the mask. It defaults to 0, so the mask has zero width
     * until setProgress runs.
     */
    private float progress;

    public ClipFrameLayout(@NonNull Context context) {
        // This constructor reads no attributes, so the radii stay zero and there is no mask until
        // setCornerRadii or setDrawable is called.
        super(context, null);
    }

    public ClipFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonClipFrameLayout);
        topLeftRadius = ta.getDimension(R.styleable.CommonClipFrameLayout_rcf_topLeftRadius, 0);
        topRightRadius = ta.getDimension(R.styleable.CommonClipFrameLayout_rcf_topRightRadius, 0);
        bottomLeftRadius = ta.getDimension(R.styleable.CommonClipFrameLayout_rcf_bottomLeftRadius, 0);
        bottomRightRadius = ta.getDimension(R.styleable.CommonClipFrameLayout_rcf_bottomRightRadius, 0);
        int resEntry = ta.getResourceId(R.styleable.CommonClipFrameLayout_rcf_mask, 0);
        // A resource id of 0 means the attribute was absent, which leaves maskDrawable null.
        if (resEntry > 0)
            maskDrawable = getResources().getDrawable(resEntry);

        cornerRadii[0] = topLeftRadius;
        cornerRadii[1] = topLeftRadius;
        cornerRadii[2] = topRightRadius;
        cornerRadii[3] = topRightRadius;
        cornerRadii[4] = bottomRightRadius;
        cornerRadii[5] = bottomRightRadius;
        cornerRadii[6] = bottomLeftRadius;
        cornerRadii[7] = bottomLeftRadius;
        ta.recycle();
    }

    /**
     * 设置圆角半径
     */
    public void setCornerRadii(float topCorner, float topRightCorner,
                               float bottomRightCorner, float bottomLeftCorner) {
        MethodTracer.begin(55174);
        cornerRadii[0] = topCorner;
        cornerRadii[1] = topCorner;
        cornerRadii[2] = topRightCorner;
        cornerRadii[3] = topRightCorner;
        cornerRadii[4] = bottomRightCorner;
        cornerRadii[5] = bottomRightCorner;
        cornerRadii[6] = bottomLeftCorner;
        cornerRadii[7] = bottomLeftCorner;
        invalidate();
        MethodTracer.end(55174);
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        MethodTracer.begin(55181);
        int width = getWidth();
        int height = getHeight();
        // The path is rebuilt on every frame from the current size, so a resize or new radii take
        // effect on the next draw without extra state.
        clipPath.reset();
        clipRect.set(0, 0, width, height);
        clipPath.addRoundRect(clipRect, cornerRadii, Path.Direction.CCW);
        clipPath.close();
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        // The mask is drawn before super.dispatchDraw, so children paint over it. With a width of
        // 300 and progress of 0.4, its bounds run from x 0 to 120.
        if (maskDrawable != null) {
            maskDrawable.setBounds(0, 0, (int) (width * this.progress), height);
            maskDrawable.draw(canvas);
        }
        super.dispatchDraw(canvas);
        canvas.restoreToCount(saveCount);
        MethodTracer.end(55181);
    }

    @Override
    public void draw(Canvas canvas) {
        MethodTracer.begin(55179);
        int width = getWidth();
        int height = getHeight();
        clipPath.reset();
        clipRect.set(0, 0, width, height);
        clipPath.addRoundRect(clipRect, cornerRadii, Path.Direction.CCW);
        clipPath.close();

        int saveCount = canvas.save();
        // Clipping here also trims the background, which draw paints before it calls dispatchDraw.
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(saveCount);
        MethodTracer.end(55179);
    }

    public void setDrawable(GradientDrawable maskDrawable) {
        MethodTracer.begin(55178);
        this.maskDrawable = maskDrawable;
        if (this.maskDrawable != null) {
            // Bounds are set from the current size and progress so the new mask shows right away;
            // passing null skips the redraw.
            this.maskDrawable.setBounds(0, 0, (int) (getWidth() * this.progress), getHeight());
            invalidate();
        }
        MethodTracer.end(55178);
    }

    public void setProgress(float progress) {
        MethodTracer.begin(55176);
        // Without a mask the call is ignored and progress keeps its old value, so a fraction given
        // before setDrawable is not applied.
        if (maskDrawable != null) {
            this.progress = progress;
            maskDrawable.setBounds(0, 0, (int) (getWidth() * this.progress), getHeight());
            invalidate();
        }
        MethodTracer.end(55176);
    }
}
