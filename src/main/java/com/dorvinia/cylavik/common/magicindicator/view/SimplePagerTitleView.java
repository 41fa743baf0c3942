/*
 * A text tab title that is itself the text view: centered, single-line, ellipsized at the end,
 * with 10 dp of side padding. Selection applies selectedColor and, when positive,
 * selectedTextSize; deselection applies normalColor and normalTextSize. For the indicator, the
 * content box is the text's measured width centered in this view and the font's full height
 * centered vertically.
 */
package com.dorvinia.cylavik.common.magicindicator.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IMeasurablePagerTitleView;

import od.DensityUtils2;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 基本的导航标题
 */
public class SimplePagerTitleView extends AppCompatTextView implements IMeasurablePagerTitleView {

    public int normalColor;
    public int selectedColor;
    public float normalTextSize;
    public float selectedTextSize;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        initView(context);
    }

    private void initView(Context context) {
        MethodTracer.enter(92171);
        setGravity(Gravity.CENTER);
        // Side padding is 10 dp in pixels; vertical padding is zero, so the text sits on the
        // view's vertical center.
        int padding = DensityUtils2.dpToPx(context, 10.0F);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        MethodTracer.exit(92171);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onSelected(int index, int totalCount) {
        MethodTracer.enter(92172);
        // Selection changes the color, and the size when selectedTextSize has been set.
        setTextColor(selectedColor);
        // A size of 0 or less leaves the size unchanged, so without selectedTextSize the view
        // keeps whatever size deselection last set.
        if (selectedTextSize > 0) {
            setTextSize(selectedTextSize);
        }
        MethodTracer.exit(92172);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        MethodTracer.enter(92173);
        setTextColor(normalColor);
        // Applied without a check, so normalTextSize must be set through setmNormalTextSize before
        // the first deselection; at its default of 0 the text gets size 0.
        setTextSize(normalTextSize);
        MethodTracer.exit(92173);
    }

    @Override
    public int getContentLeft() {
        MethodTracer.enter(92174);
        Rect bounds = new Rect();
        // Measures the current text's tight bounds: a view at left 40, 100 wide, with text 30 wide
        // gives 40 + 50 - 15 = 75, and getContentRight gives 105.
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), bounds);
        int contentWidth = bounds.width();
        int left = getLeft() + getWidth() / 2 - contentWidth / 2;
        MethodTracer.exit(92174);
        return left;
    }

    @Override
    public int getContentTop() {
        MethodTracer.enter(92175);
        // Measured from this view's own top: height 40 and a 20-pixel font span give 20 - 10 = 10,
        // and getContentBottom gives 30.
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        int contentTop = (int) (getHeight() / 2 - contentHeight / 2);
        MethodTracer.exit(92175);
        return contentTop;
    }

    @Override
    public int getContentRight() {
        MethodTracer.enter(92176);
        Rect bounds = new Rect();
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), bounds);
        int contentWidth = bounds.width();
        int left = getLeft() + getWidth() / 2 + contentWidth / 2;
        MethodTracer.exit(92176);
        return left;
    }

    @Override
    public int getContentBottom() {
        MethodTracer.enter(92177);
        Paint.FontMetrics fm = getPaint().getFontMetrics();
        float textHeight = fm.bottom - fm.top;
        int bottom = (int) (getHeight() / 2 + textHeight / 2);
        MethodTracer.exit(92177);
        return bottom;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setBlod(boolean blod){
        MethodTracer.enter(92178);
        // Sets fake bold on the paint instead of swapping the typeface as the other title views
        // do.
        getPaint().setFakeBoldText(blod);
        MethodTracer.exit(92178);
    }

    public void setmNormalTextSize(float normalTextSize) {
        this.normalTextSize = normalTextSize;
    }

    public void setmSelectedTextSize(float selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
    }
}
