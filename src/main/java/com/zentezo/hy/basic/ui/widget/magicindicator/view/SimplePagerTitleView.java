/*
 * Text-only tab title: the view itself is the label, centered, single-line, ellipsized at the end
 * and padded 10dp on each side. onSelected applies selectedColor, and applies selectedTextSize
 * only if it is positive. onDeselected always applies both normalColor and normalTextSize. The
 * getContent* methods report the text box centered in this view, using the same arithmetic as the
 * other title views.
 */
package com.zentezo.hy.basic.ui.widget.magicindicator.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IMeasurablePagerTitleView;

import od.DensityUtils2;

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
        MethodTracer.i(50183);
        setGravity(Gravity.CENTER);
        // 10dp converted to pixels for this device and applied left and right only; the content
        // bounds center on the whole width, and the padding is symmetric, so it does not shift
        // them.
        int padding = DensityUtils2.dpToPx(context, 10.0F);
        setPadding(padding, 0, padding, 0);
        // Single line with an END ellipsis keeps long titles to one row, but getContentLeft still
        // measures the full text, so a cut title can report bounds wider than what is drawn.
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        MethodTracer.o(50183);
    }

    @Override
    public int getContentBottom() {

        MethodTracer.i(50189);
        Paint.FontMetrics fm = getPaint().getFontMetrics();
        float mTextHeight = fm.bottom - fm.top;
        int result = (int) (getHeight() / 2 + mTextHeight / 2);
        MethodTracer.o(50189);
        return result;
    }

    @Override
    public int getContentLeft() {

        MethodTracer.i(50186);
        Rect bounds = new Rect();
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), bounds);
        int mTextWidth = bounds.width();
        int leftOffset = getLeft() + getWidth() / 2 - mTextWidth / 2;
        MethodTracer.o(50186);
        return leftOffset;
    }

    @Override
    public int getContentRight() {

        MethodTracer.i(50188);
        Rect bounds = new Rect();
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), bounds);
        int mTextWidth = bounds.width();
        int leftOffset = getLeft() + getWidth() / 2 + mTextWidth / 2;
        MethodTracer.o(50188);
        return leftOffset;
    }

    @Override
    public int getContentTop() {

        MethodTracer.i(50187);
        Paint.FontMetrics fm = getPaint().getFontMetrics();
        float mTextHeight = fm.bottom - fm.top;
        int top = (int) (getHeight() / 2 - mTextHeight / 2);
        MethodTracer.o(50187);
        return top;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    public void onDeselected(int index, int totalCount) {

        MethodTracer.i(50185);
        setTextColor(normalColor);
        // Unlike onSelected, the size is applied here without a positivity check.
        setTextSize(normalTextSize);
        MethodTracer.o(50185);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onSelected(int index, int totalCount) {

        MethodTracer.i(50184);
        // The color changes, and the size too when selectedTextSize has been set.
        setTextColor(selectedColor);
        // selectedTextSize starts at 0, so until setmSelectedTextSize gives a positive value the
        // selected tab keeps its current size.
        if (selectedTextSize > 0) {
            setTextSize(selectedTextSize);
        }
        MethodTracer.o(50184);
    }

    public void setBlod(boolean blod) {

        MethodTracer.i(50190);
        // Fake bold thickens the glyphs of the current typeface on the paint instead of switching
        // to a bold font.
        getPaint().setFakeBoldText(blod);
        MethodTracer.o(50190);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setmNormalTextSize(float normalTextSize) {
        this.normalTextSize = normalTextSize;
    }

    public void setmSelectedTextSize(float selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
    }
}
