/*
 * Tab title for a pager indicator, built from an inflated layout that holds a text label, two side
 * images and a container. The selection callbacks change the text color and the container
 * background. When needBgStyle is set, they also show or hide the side images. The four
 * getContent* methods report the box the label text occupies, centered horizontally on this view's
 * center and vertically on its height, so an indicator can be drawn around or under the text. The
 * selection callbacks only read the stored colors, so setNormalColor and setSelectedColor have to
 * run before them.
 */
package com.zentezo.hy.basic.ui.widget.magicindicator.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IMeasurablePagerTitleView;
import com.dorvinia.cylavik.common.R;

public class LiveHomeSecondPagerTitleView extends RelativeLayout implements IMeasurablePagerTitleView {
    public TextView titleView;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public LinearLayout contentLayout;
    public int normalColor;
    public int selectedColor;
    public float normalTextSize;
    public float selectedTextSize;
    /**
     * Last color handed to titleView by setTextColor, kept so repeat calls can be skipped; it
     * starts at 0, so a first call with color 0 is skipped.
     */
    public int textColor;
    /**
     * Last size handed to titleView by setTextSize, compared the same way so a repeated relayout
     * is avoided.
     */
    public float textSize;
    public boolean alwaysBold = false;
    /**
     * When false, the selection callbacks leave the side images at whatever visibility the layout
     * gave them.
     */
    public boolean needBgStyle = false;

    public LiveHomeSecondPagerTitleView(Context context) {
        this(context, null);
    }

    public LiveHomeSecondPagerTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LiveHomeSecondPagerTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        MethodTracer.i(50150);
        // Inflating with this as root adds the layout's children to this view, which the
        // findViewById calls below rely on; every other method reads the fields set here.
        View.inflate(context, R.layout.base_view_tab_second_pager_title, this);
        titleView = findViewById(R.id.tvTitle);
        rightIcon = findViewById(R.id.ivRight);
        leftIcon = findViewById(R.id.ivLeft);
        contentLayout = findViewById(R.id.llContent);

        MethodTracer.o(50150);
    }

    private void setBgVisible(boolean isVisible) {

        MethodTracer.i(50157);
        // INVISIBLE rather than GONE keeps the images' space, so toggling them does not move the
        // label.
        leftIcon.setVisibility(isVisible ? VISIBLE : INVISIBLE);
        rightIcon.setVisibility(isVisible ? VISIBLE : INVISIBLE);
        MethodTracer.o(50157);
    }

    @Override
    public int getContentBottom() {

        MethodTracer.i(50154);
        Paint.FontMetrics fm = titleView.getPaint().getFontMetrics();
        // Line height comes from the paint's font metrics, so it depends on the font and size, not
        // on which characters are shown.
        float mTextHeight = fm.bottom - fm.top;
        // For a 100px-tall view and a 30px line: 100/2 + 30/2 = 65.
        int result = (int) (getHeight() / 2 + mTextHeight / 2);
        MethodTracer.o(50154);
        return result;
    }

    @Override
    public int getContentLeft() {

        MethodTracer.i(50151);
        Rect bounds = new Rect();
        // Measures the ink bounds of the current label text; an empty label gives width 0, which
        // makes left and right both equal the view's center.
        titleView.getPaint().getTextBounds(titleView.getText().toString(), 0, titleView.getText().length(), bounds);
        int mTextWidth = bounds.width();
        // Uses getLeft(), so the value is in the parent's coordinates; with left 200, width 120
        // and text width 61: 200 + 60 - 30 = 230, because integer division drops the half.
        int leftOffset = getLeft() + getWidth() / 2 - mTextWidth / 2;

        MethodTracer.o(50151);
        return leftOffset;
    }

    @Override
    public int getContentRight() {

        MethodTracer.i(50153);
        Rect bounds = new Rect();
        titleView.getPaint().getTextBounds(titleView.getText().toString(), 0, titleView.getText().length(), bounds);
        int mTextWidth = bounds.width();
        // Same sums with the half width added: 200 + 60 + 30 = 290, so right minus left can be one
        // less than the measured width.
        int leftOffset = getLeft() + getWidth() / 2 + mTextWidth / 2;

        MethodTracer.o(50153);
        return leftOffset;
    }

    @Override
    public int getContentTop() {

        MethodTracer.i(50152);
        Paint.FontMetrics fm = titleView.getPaint().getFontMetrics();
        float mTextHeight = fm.bottom - fm.top;
        // Mirror of getContentBottom: 100/2 - 30/2 = 35; unlike the horizontal bounds, it is
        // relative to this view, not to the parent.
        int top = (int) (getHeight() / 2 - mTextHeight / 2);
        MethodTracer.o(50152);
        return top;
    }

    public TextView getTabTextView() {
        return titleView;
    }

    @Override
    public void onDeselected(int index, int totalCount) {

        MethodTracer.i(50156);
        if (needBgStyle) {
            setBgVisible(false);
        }

        // Goes through setTextColor, so nothing is redrawn when the label already has normalColor.
        setTextColor(normalColor);

        contentLayout.setBackgroundResource(R.drawable.base_shape_rect_18dp_solid_80ffffff);
        MethodTracer.o(50156);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public void onSelected(int index, int totalCount) {

        MethodTracer.i(50155);
        if (needBgStyle) {
            setBgVisible(true);
        }

        setTextColor(selectedColor);

        contentLayout.setBackgroundResource(R.drawable.base_shape_rect_18dp_solid_ccffffff);
        MethodTracer.o(50155);
    }

    public void setAlwaysBold(boolean alwaysBold) {
        this.alwaysBold = alwaysBold;
    }

    public void setBlod(boolean blod) {

        MethodTracer.i(50162);
        if (titleView == null) {
            MethodTracer.o(50162);
            return;
        }
        // alwaysBold overrides the argument, so setBlod(false) still leaves the label bold while
        // alwaysBold is set.
        int style = alwaysBold ? Typeface.BOLD : blod ? Typeface.BOLD : Typeface.NORMAL;
        Typeface typeface = Typeface.defaultFromStyle(style);
        titleView.setTypeface(typeface);
        MethodTracer.o(50162);
    }

    public void setNeedBgStyle(boolean needBgStyle) {
        this.needBgStyle = needBgStyle;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setNormalTextSize(float normalTextSize) {
        this.normalTextSize = normalTextSize;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setSelectedTextSize(float selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
    }

    public void setText(String text) {

        MethodTracer.i(50161);
        if (titleView != null) {
            titleView.setText(text);
        }
        MethodTracer.o(50161);
    }

    public void setTextColor(@ColorInt int textColor) {

        MethodTracer.i(50158);
        if (titleView != null && this.textColor != textColor) {
            titleView.setTextColor(textColor);
            this.textColor = textColor;
        }
        MethodTracer.o(50158);
    }

    public void setTextGravity(int textGravity) {

        MethodTracer.i(50160);
        titleView.setGravity(textGravity);
        MethodTracer.o(50160);
    }

    public void setTextSize(float textSize) {

        MethodTracer.i(50159);
        if (titleView != null && this.textSize != textSize) { // 下面的requestLayout比较耗时，尽量避免不必要的调用，提升性能
            titleView.setTextSize(textSize);
            titleView.requestLayout();
            this.textSize = textSize;
        }
        MethodTracer.o(50159);
    }
}
