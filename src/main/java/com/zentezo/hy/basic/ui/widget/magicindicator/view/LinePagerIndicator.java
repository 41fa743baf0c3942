/*
 * Draws the line from a rectangle that onPageScrolled computes for each pager scroll step; onDraw
 * only paints that rectangle. The title bounds come from the list that onPositionDataProvide hands
 * over. The left and right edges each move from the current page to the next through their own
 * interpolator, and the paint colour is set from the page colours at the same offset.
 */
package com.zentezo.hy.basic.ui.widget.magicindicator.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.zentezo.hy.basic.ui.widget.magicindicator.bean.PositionData;
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerIndicator;

import java.util.Arrays;
import java.util.List;

import od.ArgbEvaluator2;
import od.DensityUtils2;
import od.IndicatorDispatcher;

/**
 * A filled, rounded line under the current title that slides to the next one while the pager
 * scrolls; as wide as the title (MODE_MATCH_EDGE), as its content (MODE_WRAP_CONTENT) or exactly
 * lineWidth (MODE_EXACTLY). With several colors it blends from one page's color to the next.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    /**
     * setMode accepts only these three values. The default mode of 0 is MODE_MATCH_EDGE.
     */
    public static final int MODE_EXACTLY = 2;

    public int mode;
    public Interpolator startInterpolator = new LinearInterpolator();
    public Interpolator endInterpolator = new LinearInterpolator();
    public float yOffset;
    public float lineHeight;
    public float xOffset;
    public float lineWidth;
    public float roundRadius;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public List<PositionData> positionDataList;
    public List<Integer> colors;
    /**
     * Stays empty until the first onPageScrolled with position data, so nothing visible is drawn
     * before then.
     */
    public final RectF lineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        // The defaults are 3 dp for the height and 10 dp for the width. The width is used only in
        // MODE_EXACTLY.
        lineHeight = DensityUtils2.dpToPx(context, 3.0f);
        lineWidth = DensityUtils2.dpToPx(context, 10.0f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Without bounds there is nothing to place, so the last rectangle is kept.
        if (positionDataList == null || positionDataList.isEmpty()) {
            return;
        }
        if (colors != null && colors.size() > 0) {
            // Math.abs and the modulo wrap the page index into the colour list. For example, with
            // 3 colours, position 4 uses colour 1 and blends toward colour 2 as positionOffset
            // goes from 0 to 1.
            int currentColor = colors.get(Math.abs(position) % colors.size());
            int nextColor = colors.get(Math.abs(position + 1) % colors.size());
            paint.setColor(ArgbEvaluator2.evaluate(positionOffset, currentColor, nextColor));
        }
        PositionData current = IndicatorDispatcher.getPositionData(positionDataList, position);
        PositionData next = IndicatorDispatcher.getPositionData(positionDataList, position + 1);
        float leftX;
        float nextLeftX;
        float rightX;
        float nextRightX;
        if (mode == MODE_MATCH_EDGE) {
            // xOffset moves both ends inward. For example, a title spanning 100 to 200 with
            // xOffset 10 gives a line from 110 to 190.
            leftX = current.mLeft + xOffset;
            nextLeftX = next.mLeft + xOffset;
            rightX = current.mRight - xOffset;
            nextRightX = next.mRight - xOffset;
        } else if (mode == MODE_WRAP_CONTENT) {
            leftX = current.mContentLeft + xOffset;
            nextLeftX = next.mContentLeft + xOffset;
            rightX = current.mContentRight - xOffset;
            nextRightX = next.mContentRight - xOffset;
        } else {
            // The line is centered on the title at a fixed width. For example, with mLeft 100,
            // width() 100 and lineWidth 30, it spans 135 to 165.
            leftX = current.mLeft + (current.width() - lineWidth) / 2;
            nextLeftX = next.mLeft + (next.width() - lineWidth) / 2;
            rightX = current.mLeft + (current.width() + lineWidth) / 2;
            nextRightX = next.mLeft + (next.width() + lineWidth) / 2;
        }
        // The left edge uses the start interpolator and the right edge uses the end interpolator.
        // With two linear ones the line keeps its width while it moves. For example, a left edge
        // going from 110 to 310 at an offset of 0.5 is at 210. Different curves make the line
        // stretch and then shrink.
        lineRect.left = leftX + (nextLeftX - leftX) * startInterpolator.getInterpolation(positionOffset);
        lineRect.right = rightX + (nextRightX - rightX) * endInterpolator.getInterpolation(positionOffset);
        // The line sits yOffset above the bottom of the view. For example, with a height of 48,
        // lineHeight 9 and yOffset 3, it spans 36 to 45.
        lineRect.top = getHeight() - lineHeight - yOffset;
        lineRect.bottom = getHeight() - yOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // The list is kept by reference, so the navigator's refills after each layout are seen
        // without another call.
        positionDataList = dataList;
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public float getXOffset() {
        return xOffset;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        if (mode == MODE_EXACTLY || mode == MODE_MATCH_EDGE || mode == MODE_WRAP_CONTENT) {
            this.mode = mode;
        } else {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
    }

    public Paint getPaint() {
        return paint;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(Integer... colors) {
        // Calling this with no colours gives an empty list, and the paint colour is then left as
        // set through getPaint.
        this.colors = Arrays.asList(colors);
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        // A null interpolator falls back to linear, so onPageScrolled always has an interpolator
        // to call.
        this.startInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }
}
