/*
 * Draws one tab title for a pager indicator: a title text inside a content container, with a left
 * and a right image, all inflated from a layout in the constructor. The indicator calls onSelected
 * and onDeselected. These switch the text between selectedColor and normalColor and switch the
 * container between two background drawables. They show or hide the side images only when
 * needBgStyle is set. The four getContent methods report the text's box for the indicator to draw
 * around, computed from the text paint and this view's center rather than from the TextView's own
 * bounds. Colors must be set before the selection callbacks run, since those read the fields
 * directly.
 */
package com.dorvinia.cylavik.common.magicindicator.view;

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

import com.dorvinia.cylavik.common.R;
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IMeasurablePagerTitleView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 首页二级导航选中时有背景的拦標题部分
 */

public class LiveHomeSecondPagerTitleView extends RelativeLayout implements IMeasurablePagerTitleView {

    public ImageView leftIcon;
    public ImageView rightIcon;
    public TextView titleView;
    public LinearLayout contentLayout;
    public int currentTextColor;
    public int normalColor;
    public int selectedColor;
    public float normalTextSize;
    public float selectedTextSize;
    public float currentTextSize;
    public boolean needBgStyle = false;//是否需要显示选中背景的样式
    public boolean alwaysBold = false;//是否始终显示拦標题为加粗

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

    /**
     * Inflating with this view as parent makes the layout's views children of this RelativeLayout,
     * which is why the findViewById lookups below find them.
     */
    private void initView(Context context) {
        MethodTracer.enter(15757);
        inflate(context, R.layout.base_view_tab_second_pager_title, this);
        titleView = findViewById(R.id.tvTitle);
        rightIcon = findViewById(R.id.ivRight);
        leftIcon = findViewById(R.id.ivLeft);
        contentLayout = findViewById(R.id.llContent);
        MethodTracer.exit(15757);
    }

    /**
     * INVISIBLE rather than GONE keeps the side images' space, so the title does not shift when
     * selection changes.
     */
    private void setBgVisible(boolean visible) {
        MethodTracer.enter(15768);
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        leftIcon.setVisibility(visibility);
        rightIcon.setVisibility(visibility);
        MethodTracer.exit(15768);
    }

    /**
     * 获取文字底部位置
     */
    @Override
    public int getContentBottom() {
        // Vertical center plus half the font's full height (bottom minus top, descent included):
        // height 80 and a 30-pixel span give 40 + 15 = 55, measured from this view's own top.
        MethodTracer.enter(15764);
        Paint.FontMetrics fm = titleView.getPaint().getFontMetrics();
        float textHeight = fm.bottom - fm.top;
        int bottom = (int) (getHeight() / 2 + textHeight / 2);
        MethodTracer.exit(15764);
        return bottom;
    }

    @Override
    public int getContentLeft() {
        MethodTracer.enter(15759);
        // Measures the text's tight bounds and centers that width on this view's middle in the
        // parent's coordinates, since getLeft() is added: left 100, width 200 and text 60 wide
        // give 100 + 100 - 30 = 170.
        Rect bounds = new Rect();
        titleView.getPaint().getTextBounds(titleView.getText().toString(), 0, titleView.getText().length(), bounds);
        int contentWidth = bounds.width();
        int left = getLeft() + getWidth() / 2 - contentWidth / 2;
        MethodTracer.exit(15759);
        return left;
    }


    @Override
    public int getContentRight() {
        MethodTracer.enter(15763);
        // Mirror of getContentLeft: with the same numbers, 100 + 100 + 30 = 230.
        Rect bounds = new Rect();
        titleView.getPaint().getTextBounds(titleView.getText().toString(), 0, titleView.getText().length(), bounds);
        int contentWidth = bounds.width();
        int left = getLeft() + getWidth() / 2 + contentWidth / 2;
        MethodTracer.exit(15763);
        return left;
    }

    @Override
    public int getContentTop() {
        MethodTracer.enter(15761);
        // getHeight() / 2 is integer division before the float subtraction: height 81 and a
        // 30-pixel span give 40 - 15 = 25.
        Paint.FontMetrics metrics = titleView.getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        int contentTop = (int) (getHeight() / 2 - contentHeight / 2);
        MethodTracer.exit(15761);
        return contentTop;
    }

    public TextView getTabTextView() {
        return titleView;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public void onSelected(int index, int totalCount) {
        MethodTracer.enter(15765);
        // 设置背景只在点击或者选中时显示
        if (needBgStyle) {
            setBgVisible(true);
        }
        setTextColor(selectedColor);
        // The container background changes whether or not needBgStyle is set; only the side images
        // depend on that flag.
        contentLayout.setBackgroundResource(R.drawable.base_shape_rect_18dp_solid_ccffffff);
        MethodTracer.exit(15765);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        MethodTracer.enter(15767);
        // 设置背景只在点击或者选中时显示
        if (needBgStyle) {
            setBgVisible(false);
        }
        setTextColor(normalColor);
        contentLayout.setBackgroundResource(R.drawable.base_shape_rect_18dp_solid_80ffffff);
        MethodTracer.exit(15767);
    }

    /**
     * 设置拦標题文字的颜色
     */
    public void setTextColor(@ColorInt int textColor) {
        MethodTracer.enter(15771);
        // Skips the TextView call when the color is unchanged; because currentTextColor starts at
        // 0, a first request for color 0 is skipped as well.
        if (titleView != null && currentTextColor != textColor) {
            titleView.setTextColor(textColor);
            currentTextColor = textColor;
        }
        MethodTracer.exit(15771);
    }

    /**
     * 设置拦標题文字的位置
     */
    public void setTextGravity(int gravity) {
        MethodTracer.enter(15777);
        titleView.setGravity(gravity);
        MethodTracer.exit(15777);
    }

    /**
     * 设置拦標题文字的大小，单位为SP
     */
    public void setTextSize(float textSize) {
        MethodTracer.enter(15773);
        // TextView.setTextSize(float) reads the value as SP; requestLayout makes the parent
        // re-measure this view for the new size, and a repeated size is ignored.
        if (titleView != null && currentTextSize != textSize) {
            titleView.setTextSize(textSize);
            titleView.requestLayout();
            currentTextSize = textSize;
        }
        MethodTracer.exit(15773);
    }

    public void setText(String title) {
        MethodTracer.enter(15781);
        if (titleView != null) {
            titleView.setText(title);
        }
        MethodTracer.exit(15781);
    }

    /**
     * Stored only; it takes effect at the next onSelected.
     */
    public void setSelectedColor(int color) {
        this.selectedColor = color;
    }

    /**
     * Stored only; it takes effect at the next onDeselected.
     */
    public void setNormalColor(int color) {
        this.normalColor = color;
    }

    public void setBlod(boolean blod) {
        MethodTracer.enter(15785);
        if (titleView == null) {
            MethodTracer.exit(15785);
            return;
        }
        // alwaysBold overrides the argument, so setBlod(false) still gives bold while it is set.
        if (alwaysBold) {
            blod = true;
        }
        // defaultFromStyle gives the platform default family, replacing any typeface the layout
        // set.
        Typeface tf = Typeface.defaultFromStyle(blod ? Typeface.BOLD : Typeface.NORMAL);
        titleView.setTypeface(tf);
        MethodTracer.exit(15785);
    }

    public void setNormalTextSize(float normalTextSize) {
        this.normalTextSize = normalTextSize;
    }

    public void setSelectedTextSize(float selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
    }

    public void setTitlePadding(int left, int top, int right, int bottom) {
        MethodTracer.enter(15789);
        if (titleView == null) {
            MethodTracer.exit(15789);
            return;
        }
        titleView.setPadding(left, top, right, bottom);
        MethodTracer.exit(15789);
    }

    /**
     * 是否需要显示选中背景的样式
     */
    public void setNeedBgStyle(boolean needBgStyle) {
        // Read at the next selection callback; changing it does not by itself show or hide the
        // side images.
        this.needBgStyle = needBgStyle;
    }

    /**
     * 始终显示拦標题为加粗
     */
    public void setAlwaysBold(boolean alwaysBold) {
        // Only setBlod reads this, so it applies from the next setBlod call.
        this.alwaysBold = alwaysBold;
    }
}
