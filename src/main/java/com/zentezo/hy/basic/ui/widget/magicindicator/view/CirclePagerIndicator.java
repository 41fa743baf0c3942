/*
 * Draws an outlined rounded rectangle that follows a pager's scroll position across a row of
 * titles. Title bounds arrive through onPositionDataProvide, and onPageScrolled blends the current
 * and next title's bounds (and optionally two colors) by the scroll offset into the shared rect
 * and paint. It then invalidates, and onDraw strokes that rect. Until position data has been
 * supplied and a scroll event arrives, rect stays all zero.
 */
package com.zentezo.hy.basic.ui.widget.magicindicator.view;

import od.ArgbEvaluator2;
import od.DensityUtils2;
import od.IndicatorDispatcher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerIndicator;

import java.util.Arrays;
import java.util.List;

import com.zentezo.hy.basic.ui.widget.magicindicator.bean.PositionData;

public class CirclePagerIndicator extends View implements IPagerIndicator {
    public final static int MODE_EXACTLY = 2;// 精确模式, 精确到具体的lineWidth
    public final static int MODE_MATCH_EDGE = 0;// 跟title的左右内容边缘对齐
    public final static int MODE_WRAP_CONTENT = 1;// 跟title内容区域的左右边缘对齐

    /**
     * Supplied by onPositionDataProvide; while null or empty, onPageScrolled leaves rect and paint
     * untouched.
     */
    public List<PositionData> positionDataList;
    public Paint paint;

    /**
     * One instance reused for every scroll event: onPageScrolled writes all four edges and onDraw
     * only reads them.
     */
    public RectF rect;


    public float lineHeight;
    /**
     * 左右偏移量，mode=exactly时无效
     */
    public float xOffset;
    /**
     * 上下偏移量
     */
    public float yOffset;
    /**
     * 宽度 mode=exactly时精确宽度
     */
    public float lineWidth;
    /**
     * 圆角半径
     */
    public float roundRadius;

    /**
     * 上下边距
     */
    public float topAndBottomPadding;


    /**
     * Shapes how the left edge moves between titles, while endInterpolator shapes the right edge.
     * Different curves let the edges travel at different rates. The setters fall back to linear
     * when given null.
     */
    public Interpolator startInterpolator;

    public Interpolator endInterpolator;

    /**
     * Never initialised, so it starts at 0, which is MODE_MATCH_EDGE; setMode only accepts the
     * three MODE_ constants.
     */
    public int mode;

    /**
     * Cycled by page index during scrolling; null or empty leaves the paint color unchanged.
     */
    public List<Integer> colors;


    public CirclePagerIndicator(Context context) {
        super(context);
        this.startInterpolator = new LinearInterpolator();
        this.endInterpolator = new LinearInterpolator();
        this.rect = new RectF();
        init(context);
    }

    /**
     * Stroke style means only the outline of rect is drawn, with a 1 dp stroke; lineHeight and
     * lineWidth default to 3 dp and 10 dp.
     */
    public final void init(Context context) {
        MethodTracer.enter(108731);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        lineHeight = DensityUtils2.dpToPx(context, 3.0F);
        lineWidth = DensityUtils2.dpToPx(context, 10.0F);

        paint.setStrokeWidth(DensityUtils2.dpToPx(context, 1.0F));
        MethodTracer.exit(108731);
    }

    public List<Integer> getColors() {
        return colors;
    }

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public int getMode() {
        return mode;
    }

    public Paint getPaint() {
        return paint;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public float getXOffset() {
        return xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    @Override
    public void onDraw(Canvas canvas) {
        MethodTracer.enter(108732);
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
        MethodTracer.exit(108732);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        MethodTracer.enter(108733);
        if ((positionDataList != null) && (!positionDataList.isEmpty())) {
            if ((colors != null) && (colors.size() > 0)) {
                // Indices wrap around the list: with two colors and position 3, current uses index
                // 1 and next uses index 0.
                int currentColor = colors.get(Math.abs(position) % colors.size()).intValue();
                int nextColor = colors.get(Math.abs(position + 1) % colors.size()).intValue();
                // At positionOffset 0 this is the current page's color; it moves toward the next
                // page's color as the offset grows.
                int color = ArgbEvaluator2.evaluate(positionOffset, currentColor, nextColor);
                paint.setColor(color);
            }
            PositionData current = IndicatorDispatcher.getPositionData(positionDataList, position);
            PositionData next = IndicatorDispatcher.getPositionData(positionDataList, position + 1);
            float leftX;
            float nextLeftX;
            float rightX;
            float nextRightX;
            switch (mode) {
                case MODE_MATCH_EDGE:
                    // A positive xOffset pulls both edges inward by the same amount, narrowing the
                    // rectangle from each side.
                    leftX = current.mLeft + xOffset;
                    nextLeftX = next.mLeft + xOffset;
                    rightX = current.mRight - xOffset;
                    nextRightX = next.mRight - xOffset;
                    break;
                case MODE_WRAP_CONTENT:
                    leftX = current.mContentLeft + xOffset;
                    nextLeftX = next.mContentLeft + xOffset;
                    rightX = current.mContentRight - xOffset;
                    nextRightX = next.mContentRight - xOffset;
                    break;
                case MODE_EXACTLY:
                default:
                    // Centers a box of lineWidth on the title: mLeft 100, width 60, lineWidth 10
                    // gives left 125 and right 135.
                    leftX = current.mLeft + (current.width() - lineWidth) / 2.0F;
                    nextLeftX = next.mLeft + (next.width() - lineWidth) / 2.0F;
                    rightX = current.mLeft + (current.width() + lineWidth) / 2.0F;
                    nextRightX = next.mLeft + (next.width() + lineWidth) / 2.0F;
            }
            // Linear example: leftX 125, nextLeftX 185, offset 0.5 gives rect.left 155.
            rect.left = (leftX + (nextLeftX - leftX) * this.startInterpolator.getInterpolation(positionOffset));
            rect.right = (rightX + (nextRightX - rightX) * this.endInterpolator.getInterpolation(positionOffset));


            // Vertical bounds come only from the current title, so they don't blend between pages.
            // yOffset shifts both edges up, while the padding grows the box outward. For example,
            // content top 20, bottom 40, yOffset 2 and padding 4 give top 14 and bottom 42.
            rect.top = (current.mContentTop - yOffset - topAndBottomPadding);
            rect.bottom = (current.mContentBottom - yOffset + topAndBottomPadding);
            // Schedules onDraw so the rectangle is redrawn with the new rect and color.
            invalidate();
        }
        MethodTracer.exit(108733);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        this.positionDataList = dataList;
    }

    public void setColors(Integer... colors) {
        MethodTracer.enter(108735);
        // The varargs array becomes a fixed-size list; calling with no arguments gives an empty
        // list, so color blending is skipped.
        this.colors = Arrays.asList(colors);
        MethodTracer.exit(108735);
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        MethodTracer.enter(108737);
        this.endInterpolator = endInterpolator;
        if (this.endInterpolator == null)
            this.endInterpolator = new LinearInterpolator();
        MethodTracer.exit(108737);
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setMode(int mode) {
        MethodTracer.enter(108734);
        // Any other value throws and leaves the current mode unchanged.
        if ((mode == MODE_EXACTLY) || (mode == MODE_MATCH_EDGE) || (mode == MODE_WRAP_CONTENT)) {
            this.mode = mode;
            MethodTracer.exit(108734);
        } else {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("mode " + mode + " not supported.");
            MethodTracer.exit(108734);
            throw illegalArgumentException;
        }
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        MethodTracer.enter(108736);
        this.startInterpolator = startInterpolator;
        if (this.startInterpolator == null)
            this.startInterpolator = new LinearInterpolator();
        MethodTracer.exit(108736);
    }

    /**
     * The value is applied above and below the title content when onPageScrolled computes rect.top
     * and rect.bottom.
     */
    public void setTopAndBottomPadingset(float topAndBottomPadding) {
        this.topAndBottomPadding = topAndBottomPadding;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }
}
