/*
 * Shows an image inside a square crop frame that can be pinch-zoomed, double-tap zoomed and
 * panned, all by editing the single scaleMatrix and applying it with setImageMatrix. The first
 * global layout that has a drawable calls initImageMatrix, which centres the image, sets the
 * square's vertical padding and derives initScale, doubleTapScale and maxScale. onTouch feeds the
 * tap and scale detectors, then pans by how far the pointers' centroid moved. Every change runs
 * checkBorder, so once the image spans the crop square it never leaves a gap inside it. onDrag
 * answers DragViewContainer's listener with the negation of shouldInterceptDrag.
 */
package com.zentezo.hy.basic.ui.widget.imageView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.DragViewContainer;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.util.Arrays;

import app.common.Logger2;

public class ClipZoomImageView extends AppCompatImageView implements
        ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener,
        ViewTreeObserver.OnGlobalLayoutListener, DragViewContainer.OnViewDraggableListener {
    /**
     * 初始化时的缩放比例
     */
    public float initScale = 1.0f;
    /**
     * 最大缩放至当前的比例
     */
    public static float maxScale = 4.0f;
    /**
     * 双击放大到间接缩放的比例
     */
    public static float doubleTapScale = 2.0f;
    /**
     * Cleared after the first successful initImageMatrix, so later layout passes don't add the
     * centring translation and scale again.
     */
    public boolean needInit = true;

    /**
     * Scratch buffer that getScale fills from scaleMatrix on each call.
     */
    public final float[] matrixValues = new float[9];

    /**
     * 手势的缩放
     */
    public ScaleGestureDetector scaleDetector = null;
    /**
     * 执行当前动画
     */
    public boolean isAnimating;
    /**
     * Every gesture edits this matrix in place. It only ever receives translations and uniform
     * scales, so its MSCALE_X entry is the current zoom.
     */
    public final Matrix scaleMatrix = new Matrix();
    /**
     * 监听双击放大与缩小
     */
    public GestureDetector gestureDetector;
    /**
     * Minimum centroid travel, in pixels, before a move counts as a drag.
     */
    public int touchSlop;
    /**
     * Latches true once the slop is exceeded and resets only when the pointer count changes.
     */
    public boolean isDragging;
    /**
     * Centroid of the pointers at the last handled event; onTouch pans by the difference, and
     * shouldInterceptDrag compares against it too.
     */
    public float lastCenterX;
    public float lastCenterY;
    /**
     * Lets onTouch spot a finger being added or lifted, so the jump in the centroid isn't taken as
     * movement.
     */
    public int lastPointerCount;
    /**
     * Set through intercept; while true, onTouch still tracks the centroid but doesn't pan.
     */
    public boolean intercepted = false;
    /**
     * Gap between the side edges of the view and the crop square; it shapes the square's size only
     * if set before initImageMatrix runs.
     */
    public int horizontalPadding;
    /**
     * Computed in initImageMatrix so the crop square sits vertically centred.
     */
    public int verticalPadding;

    public ClipZoomImageView(Context context) {
        this(context, null);
    }

    public ClipZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Matrix scale type is required for setImageMatrix to position the drawable.
        super.setScaleType(ImageView.ScaleType.MATRIX);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                MethodTracer.onMethodEnter(49968);
                // A double tap during an animation is swallowed, so two runnables never scale at
                // once.
                if (isAnimating) {
                    MethodTracer.onMethodExit(49968);
                    return true;
                }
                final float x = e.getX();
                final float y = e.getY();
                // Below doubleTapScale the view zooms in to it around the tap point; at or above
                // it, the view zooms back out to initScale.
                if (getScale() < doubleTapScale) {
                    postDelayed(new AutoScaleRunnable(doubleTapScale, x, y), 8);
                    isAnimating = true;

                } else {
                    postDelayed(new AutoScaleRunnable(initScale, x, y), 8);
                    isAnimating = true;
                }
                MethodTracer.onMethodExit(49968);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                MethodTracer.onMethodEnter(49969);
                // Single taps become clicks on the view; the default result is false, so onTouch
                // goes on to the scale detector.
                performClick();
                boolean result = super.onSingleTapUp(e);
                MethodTracer.onMethodExit(49969);
                return result;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, this);
        // The view handles its own touches here rather than in onTouchEvent.
        this.setOnTouchListener(this);
    }

    /**
     * The border and pan checks read this on every event, but the crop square's size follows it
     * only if it is set before initImageMatrix runs.
     */
    public void setHorizontalPadding(int paddingPx) {
        horizontalPadding = paddingPx;
    }

    /**
     * 根据当前图片的Matrix获得图片的范围
     */
    private RectF getMatrixRectF() {
        MethodTracer.onMethodEnter(49973);
        Matrix matrix = scaleMatrix;
        RectF rectF = new RectF();
        Drawable drawable = getDrawable();
        if (null != drawable) {
            // Maps the drawable's intrinsic bounds through scaleMatrix to find where it sits on
            // screen; with no drawable the rect stays empty at the origin.
            rectF.set(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            matrix.mapRect(rectF);
        }
        MethodTracer.onMethodExit(49973);
        return rectF;
    }

    /**
     * 在缩放的时候进行边界控制
     */
    public void checkBorder() {
        MethodTracer.onMethodEnter(49982);
        RectF rectF = getMatrixRectF();
        int width = getWidth();
        int height = getHeight();
        Logger2.debug("ClipZoomImageView.checkBorder rect = %s, width = %s, height = %s",
                rectF, width, height);
        float deltaX = 0;
        float deltaY = 0;
        // Corrects an axis only when the image spans the crop size on it, with 0.01 slack for
        // float error; a smaller image may sit anywhere on that axis. Example: width 1080, padding
        // 40, a rect from 60 to 1160 is 1100 wide, so deltaX = 40 - 60 = -20 pulls its left edge
        // onto the crop edge.
        if (rectF.width() + 0.01 >= width - horizontalPadding * 2) {
            if (rectF.left > horizontalPadding) {
                deltaX = -rectF.left + horizontalPadding;
            }
            // Tested second, so it wins if both edges show a gap.
            if (rectF.right < width - horizontalPadding) {
                deltaX = width - horizontalPadding - rectF.right;
            }
        }
        if (rectF.height() + 0.01 >= height - verticalPadding * 2) {
            if (rectF.top > verticalPadding) {
                deltaY = -rectF.top + verticalPadding;
            }
            if (rectF.bottom < height - verticalPadding) {
                deltaY = height - verticalPadding - rectF.bottom;
            }
        }
        scaleMatrix.postTranslate(deltaX, deltaY);
        MethodTracer.onMethodExit(49982);
    }

    public final boolean shouldInterceptDrag(MotionEvent event) {
        MethodTracer.onMethodEnter(49974);
        // Uses the same centroid rule as onTouch and compares it against the centroid onTouch last
        // stored.
        final int pointerCount = event.getPointerCount();
        float x = 0;
        float y = 0;
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= pointerCount;
        y /= pointerCount;

        final float dx = x - lastCenterX;
        final float dy = y - lastCenterY;
        if (event.getAction() == MotionEvent.ACTION_MOVE && exceedsTouchSlop(dx, dy)) {
            if (getDrawable() != null) {
                RectF rectF = getMatrixRectF();
                // Claims the move only when the image is taller than the crop square and its top
                // lies above the view's top edge.
                if (rectF.height() > getHeight() - verticalPadding * 2 &&
                        rectF.top < 0) {
                    MethodTracer.onMethodExit(49974);
                    return true;
                }
            }
        }
        MethodTracer.onMethodExit(49974);
        return false;
    }


    /**
     * 获得当前的缩放比例
     */
    public final float getScale() {
        MethodTracer.onMethodEnter(49976);
        // MSCALE_X is the zoom because the matrix only gets uniform scales and translations; right
        // after initImageMatrix it equals initScale.
        scaleMatrix.getValues(matrixValues);
        Logger2.info("luoying clipZoom scaleMatrix values = %s",
                Arrays.toString(matrixValues));
        float scale = matrixValues[Matrix.MSCALE_X];
        MethodTracer.onMethodExit(49976);
        return scale;
    }


    public void initImageMatrix(int imageWidth, int imageHeight) {
        MethodTracer.onMethodEnter(49980);

        // 裁剪区域为边长 width - 2 * horizontalPadding 的正方形，垂直居中
        verticalPadding = (getHeight() - (getWidth() - 2 * horizontalPadding)) / 2;

        int dw = imageWidth;
        int dh = imageHeight;
        int width = getWidth();
        int height = getHeight();

        // Scale the image to the appropriate size.
        float scale;
        // An image smaller than the square on both axes gets scale 1. Otherwise scale is twice the
        // ratio of square side to image width, so initScale fits the width to the square. Example:
        // dw 2000 with side 1000 gives scale 1.0 and initScale 0.5, a 1000 px wide image.
        if (dw < getWidth() - 2 * horizontalPadding &&
                dh < getHeight() - 2 * verticalPadding) {
            scale = 1.0f;
        } else {
            scale = (getWidth() - 2 * horizontalPadding) * 2f / dw;
        }
        // All three bounds derive from scale, so doubleTapScale is 4x and maxScale 8x initScale.
        initScale = scale / 2;
        // doubleTapScale and maxScale are static, so this overwrites them for every instance.
        doubleTapScale = scale * 2;
        maxScale = scale * 4;
        // Configure the matrix
        scaleMatrix.postTranslate((width - dw) / 2, (height - dh) / 2);
        // The translation centres the unscaled image in integer pixels, then scaling about the
        // view centre keeps it centred. Both add to whatever scaleMatrix already holds.
        scaleMatrix.postScale(initScale, initScale, getWidth() / 2, getHeight() / 2);

        setImageMatrix(scaleMatrix);
        MethodTracer.onMethodExit(49980);
    }

    public final boolean exceedsTouchSlop(float dx, float dy) {
        MethodTracer.onMethodEnter(49983);
        // Euclidean distance, so a move of 6 by 8 counts as 10 px against touchSlop.
        boolean result = Math.sqrt(dx * dx + dy * dy) >= touchSlop;
        MethodTracer.onMethodExit(49983);
        return result;
    }

    @Override
    public void intercept(boolean intercept) {
        intercepted = intercept;
    }

    @Override
    public void onAttachedToWindow() {
        MethodTracer.onMethodEnter(49977);
        super.onAttachedToWindow();
        // The layout listener is registered only while attached and is removed on detach; it is
        // what triggers initialisation.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        MethodTracer.onMethodExit(49977);
    }

    @Override
    public void onDetachedFromWindow() {
        MethodTracer.onMethodEnter(49978);
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
        MethodTracer.onMethodExit(49978);
    }

    @Override
    public boolean onDrag(MotionEvent ev) {
        MethodTracer.onMethodEnter(49971);
        // True when shouldInterceptDrag declines the move.
        boolean result = !shouldInterceptDrag(ev);
        Logz.d("onDrag = " + result);
        MethodTracer.onMethodExit(49971);
        return result;
    }

    @Override
    public void onGlobalLayout() {
        MethodTracer.onMethodEnter(49979);
        // Layout can run before a drawable is set; needInit then stays true, so a later pass with
        // a drawable still initialises.
        if (needInit) {
            Drawable d = getDrawable();
            if (d == null) {
                MethodTracer.onMethodExit(49979);
                return;
            }
            initImageMatrix(d.getIntrinsicWidth(), d.getIntrinsicHeight());
            needInit = false;
        }
        MethodTracer.onMethodExit(49979);
    }


    /**
     * 缩放的范围控制
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        MethodTracer.onMethodEnter(49972);
        float scale = getScale();
        float scaleFactor = detector.getScaleFactor();

        if (getDrawable() == null) {
            MethodTracer.onMethodExit(49972);
            return true;
        }

        /**
         * 缩放的范围控制
         */
        Logger2.info("luoying clipZoom onScale scale = %s, scaleFactor = %s, scale_max = %s, initScale = %s",
                scale, scaleFactor, maxScale, initScale);
        // Acts only when zooming in below maxScale or out above initScale, then clamps the factor
        // so the result stays within those bounds. Example: scale 1.8, maxScale 2.0 and factor 1.2
        // would give 2.16, so the factor becomes 2.0 / 1.8, about 1.11.
        if ((scale < maxScale && scaleFactor > 1.0f) ||
                (scale > initScale && scaleFactor < 1.0f)) {
            /**
             * 最小值最大值判断
             */
            if (scaleFactor * scale < initScale) {
                scaleFactor = initScale / scale;
            }
            if (scaleFactor * scale > maxScale) {
                scaleFactor = maxScale / scale;
            }
            /**
             * 设置缩放比例
             */
            scaleMatrix.postScale(scaleFactor, scaleFactor,
                    detector.getFocusX(), detector.getFocusY());
            // Scaling about the fingers' focus can open a gap at the crop edge; checkBorder shifts
            // it back before the matrix is applied.
            checkBorder();

            setImageMatrix(scaleMatrix);
        }
        MethodTracer.onMethodExit(49972);
        // Returning true makes the detector measure the next factor from this event, so the
        // factors compose step by step on the matrix.
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Must return true, or the detector sends no onScale calls for this gesture.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        MethodTracer.onMethodEnter(49975);
        // A handled double tap ends the event here, so the scale and pan code don't see it.
        if (gestureDetector.onTouchEvent(event)) {
            MethodTracer.onMethodExit(49975);
            return true;
        }
        // Scaling runs before panning on every event, so a two-finger move can both zoom and pan.
        scaleDetector.onTouchEvent(event);
        float x = 0, y = 0;
        final int pointerCount = event.getPointerCount();
        // Averages all pointer positions; with two fingers the pan follows their midpoint.
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= pointerCount;
        y /= pointerCount;

        if (pointerCount != lastPointerCount) {
            isDragging = false;
            lastCenterX = x;
            lastCenterY = y;
        }
        lastPointerCount = pointerCount;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastCenterX;
                float dy = y - lastCenterY;
                // lastCenterX/Y update on every move, so the slop test sees only the travel since
                // the previous move event, not since the finger went down.
                if (!isDragging) {
                    isDragging = exceedsTouchSlop(dx, dy);
                }
                if (isDragging) {
                    if (!intercepted && getDrawable() != null) {
                        RectF rectF = getMatrixRectF();

                        // 如果宽度不大于裁剪区域宽度，则禁止左右移动
                        if (rectF.width() <= getWidth() - horizontalPadding * 2) {
                            dx = 0;
                        }
                        // 如果高度不大于裁剪区域高度，则禁止上下移动
                        if (rectF.height() <= getHeight() - verticalPadding * 2) {
                            dy = 0;
                        }
                        // Panning then running checkBorder pulls a drag past the edge back within
                        // the same frame.
                        scaleMatrix.postTranslate(dx, dy);
                        checkBorder();
                        setImageMatrix(scaleMatrix);
                    }
                }
                lastCenterX = x;
                lastCenterY = y;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Zeroing the count makes the next ACTION_DOWN count as a pointer change, which
                // resets the centroid and the dragging state.
                lastPointerCount = 0;
                break;
        }

        MethodTracer.onMethodExit(49975);
        // Always consumes the event, so this view keeps receiving the rest of each gesture.
        return true;
    }


    /**
     * 自动缩放的任务
     */
    public class AutoScaleRunnable implements Runnable {
        /**
         * 缩放的目标值
         */
        public float targetScale;
        /**
         * 缩放的中心点x、y
         */
        public float pivotX;
        public float pivotY;

        /**
         * Per-frame multiplier: 1.07 when zooming in and 0.93 when zooming out, chosen from the
         * scale at the time the runnable is built.
         */
        public float stepScale;

        public AutoScaleRunnable(float targetScale, float x, float y) {
            super();
            this.targetScale = targetScale;
            pivotX = x;
            pivotY = y;
            if (getScale() < this.targetScale) {
                stepScale = 1.07f;
            } else {
                stepScale = 0.93f;
            }

        }

        @Override
        public void run() {
            MethodTracer.onMethodEnter(49970);
            float tmpScale;
            tmpScale = stepScale;

            // 缩放
            scaleMatrix.postScale(tmpScale, tmpScale, pivotX, pivotY);
            checkBorder();
            setImageMatrix(scaleMatrix);

            final float currentScale = getScale();
            Logger2.info("luoying clipZoom autoScale tmpScale = %s, currentScale = %s, mTargetScale = %s",
                    tmpScale, currentScale, targetScale);
            // Steps every 8 ms until the scale passes the target, then one correcting scale of
            // target/current lands it exactly. Example: going from 0.5 to 2.0 takes 21 steps
            // (1.07^21 is about 4.14) and reaches about 2.07, then scales by about 0.966.
            if ((tmpScale > 1f && currentScale < targetScale)
                    || (tmpScale < 1f && targetScale < currentScale)) {
                postDelayed(this, 8);
            } else {
                // 设置为目标的缩放比例
                final float deltaScale = targetScale / currentScale;
                scaleMatrix.postScale(deltaScale, deltaScale, pivotX, pivotY);
                checkBorder();
                setImageMatrix(scaleMatrix);
                // Cleared only here, so double taps are ignored until the animation finishes.
                isAnimating = false;
            }
            MethodTracer.onMethodExit(49970);
        }
    }
}
