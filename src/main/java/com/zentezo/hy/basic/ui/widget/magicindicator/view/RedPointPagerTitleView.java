/*
 * Tab title inflated from a layout that holds a visible title, a second placeholder text, a circle
 * background image and a red dot view. setText and setBlod write the same text and typeface to
 * both text views, while setTextColor and setTextSize change only the title. The getContent*
 * bounds are measured from the placeholder, so its text and size (set through setPlaceHolderSize)
 * decide where an indicator is placed. The selection callbacks are empty, so any selected styling
 * has to be applied by the caller through the setters. setRedPointVisible toggles the dot and
 * shifts both text views by the same margin.
 */
package com.zentezo.hy.basic.ui.widget.magicindicator.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IMeasurablePagerTitleView;
import com.dorvinia.cylavik.common.R;

import od.DensityUtils2;

public class RedPointPagerTitleView extends RelativeLayout implements IMeasurablePagerTitleView {
    public TextView titleView;
    public TextView placeHolderView;
    public ImageView circleBackground;
    public int normalColor;
    public int selectedColor;
    public float normalTextSize;
    public float selectedTextSize;
    public int textColor;
    /**
     * Cached size of titleView only; placeHolderView's size is set separately through
     * setPlaceHolderSize.
     */
    public float textSize;
    public boolean alwaysBold = false;
    public View redPointView;

    public RedPointPagerTitleView(Context context) {
        this(context, null);
    }

    public RedPointPagerTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RedPointPagerTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        MethodTracer.i(50168);
        View.inflate(context, R.layout.base_view_tab_redpoint_pager_title, this);
        circleBackground = findViewById(R.id.ivBgCircle);
        titleView = findViewById(R.id.tv_red_point_title);
        placeHolderView = findViewById(R.id.tvPlaceHolder);
        redPointView = findViewById(R.id.v_red_point);
        MethodTracer.o(50168);
    }

    public void setRedPointVisible(boolean isVisible) {
        MethodTracer.i(50180);
        if (redPointView != null) {
            // GONE takes the dot out of layout entirely rather than just hiding it.
            redPointView.setVisibility(isVisible ? VISIBLE : GONE);
        }
        // The casts require both text views to sit in a ConstraintLayout in the inflated layout;
        // any other parent throws ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) titleView.getLayoutParams();
        layoutParams.leftMargin = DensityUtils2.dpToPx(getContext(), isVisible ? 8.0F : 0.0F);
        ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) placeHolderView.getLayoutParams();
        // The placeholder gets the same margin as the title, so the bounds measured from it keep
        // matching the visible text.
        layoutParams1.leftMargin = DensityUtils2.dpToPx(getContext(), isVisible ? 8.0F : 0.0F);
        MethodTracer.o(50180);
    }

    @Override
    public int getContentBottom() {

        MethodTracer.i(50172);
        // Measured from the placeholder rather than the title, so the reported height follows the
        // placeholder's size.
        Paint.FontMetrics fm = placeHolderView.getPaint().getFontMetrics();
        float mTextHeight = fm.bottom - fm.top;
        int result = (int) (getHeight() / 2 + mTextHeight / 2);
        MethodTracer.o(50172);
        return result;
    }

    @Override
    public int getContentLeft() {

        MethodTracer.i(50169);
        Rect bounds = new Rect();
        // With left 0, width 150 and placeholder text 80px wide: 0 + 75 - 40 = 35; getContentRight
        // gives 0 + 75 + 40 = 115.
        placeHolderView.getPaint().getTextBounds(placeHolderView.getText().toString(), 0, placeHolderView.getText().length(), bounds);
        int mTextWidth = bounds.width();
        int leftOffset = getLeft() + getWidth() / 2 - mTextWidth / 2;

        MethodTracer.o(50169);
        return leftOffset;
    }

    @Override
    public int getContentRight() {

        MethodTracer.i(50171);
        Rect bounds = new Rect();
        placeHolderView.getPaint().getTextBounds(placeHolderView.getText().toString(), 0, placeHolderView.getText().length(), bounds);
        int mTextWidth = bounds.width();
        int leftOffset = getLeft() + getWidth() / 2 + mTextWidth / 2;

        MethodTracer.o(50171);
        return leftOffset;
    }

    @Override
    public int getContentTop() {

        MethodTracer.i(50170);
        Paint.FontMetrics fm = placeHolderView.getPaint().getFontMetrics();
        float mTextHeight = fm.bottom - fm.top;
        int top = (int) (getHeight() / 2 - mTextHeight / 2);
        MethodTracer.o(50170);
        return top;
    }

    public TextView getTabTextView() {
        return titleView;
    }

    @Override
    public void onDeselected(int index, int totalCount) {

    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public void onSelected(int index, int totalCount) {

    }

    public void setAlwaysBold(boolean alwaysBold) {
        this.alwaysBold = alwaysBold;
    }

    public void setBlod(boolean blod) {

        MethodTracer.i(50178);
        if (titleView == null) {
            MethodTracer.o(50178);
            return;
        }
        // alwaysBold wins over the argument; both text views get the same typeface, so their text
        // widths stay alike.
        int style = alwaysBold ? Typeface.BOLD : blod ? Typeface.BOLD : Typeface.NORMAL;
        Typeface typeface = Typeface.defaultFromStyle(style);
        titleView.setTypeface(typeface);
        if (placeHolderView != null) {
            placeHolderView.setTypeface(typeface);
        }
        MethodTracer.o(50178);
    }

    public void setCircleBackground(int res) {
        MethodTracer.i(50179);
        // A value of 0 is ignored, so this method cannot remove the background.
        if (res == 0) {
            MethodTracer.o(50179);
            return;
        }
        // Clearing to 0 first drops the current drawable before the new resource is set, even when
        // res is the same one.
        circleBackground.setBackgroundResource(0);
        circleBackground.setBackgroundResource(res);
        MethodTracer.o(50179);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setNormalTextSize(float normalTextSize) {
        this.normalTextSize = normalTextSize;
    }

    public void setPlaceHolderSize(float size) {
        MethodTracer.i(50175);
        if (placeHolderView != null) {
            // Not cached, so each call reapplies the size, unlike setTextSize.
            placeHolderView.setTextSize(size);
        }
        MethodTracer.o(50175);
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setSelectedTextSize(float selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
    }

    public void setText(String text) {

        MethodTracer.i(50177);
        if (titleView != null) {
            // Both views always get the same text, which keeps the measured bounds tied to the
            // label.
            titleView.setText(text);
        }
        if (placeHolderView != null) {
            placeHolderView.setText(text);
        }
        MethodTracer.o(50177);
    }

    public void setTextColor(@ColorInt int textColor) {

        MethodTracer.i(50173);
        // Only the title is recolored; the placeholder keeps its layout color.
        if (titleView != null && this.textColor != textColor) {
            titleView.setTextColor(textColor);
            this.textColor = textColor;
        }
        MethodTracer.o(50173);
    }

    public void setTextGravity(int textGravity) {

        MethodTracer.i(50176);
        titleView.setGravity(textGravity);
        MethodTracer.o(50176);
    }

    public void setTextSize(float textSize) {

        MethodTracer.i(50174);
        // Changes only the title; the content bounds follow placeHolderView's size instead.
        if (titleView != null && this.textSize != textSize) { // 下面的requestLayout比较耗时，尽量避免不必要的调用，提升性能
            titleView.setTextSize(textSize);
            titleView.requestLayout();
            this.textSize = textSize;
        }
        MethodTracer.o(50174);
    }
}
