/*
 * Draws one tab title with an optional red dot and a selected-state decoration, made of a circle
 * image and an SVGA star animation, all inflated from a layout in the constructor. onSelected and
 * onDeselected change only that decoration, and only when needBgStyle is set; they leave text
 * color and size alone, so callers apply those through setTextColor and setTextSize. setBgVisible
 * takes its state from the star view's visibility, and when showing the decoration it restarts or
 * loads the animation. The getContent methods give the indicator the text's box, computed from the
 * text paint and this view's center.
 */
package com.dorvinia.cylavik.common.magicindicator.view;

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

import com.dorvinia.cylavik.common.R;
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IMeasurablePagerTitleView;
import com.zentezo.dorvinia.svga.widget.LtSvgaImageView;

import image.loader.SvgaLoader;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 首页首页拦navi标题
 */

public class RedPointPagerTitleView extends RelativeLayout implements IMeasurablePagerTitleView {

    public ImageView bgCircleView;
    public LtSvgaImageView starSvgaView;
    public TextView titleView;
    public View redPointView;
    public int currentTextColor;
    public int normalColor;
    public int selectedColor;
    public float normalTextSize;
    public float selectedTextSize;
    public float currentTextSize;
    public boolean needBgStyle = false;//是否需要显示选中背景的样式
    public boolean alwaysBold = false;//是否始终显示拦標题为加粗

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

    /**
     * Inflating with this view as parent attaches the layout's views as children, which the
     * lookups below then find by id.
     */
    private void initView(Context context) {
        MethodTracer.enter(92204);
        inflate(context, R.layout.base_view_tab_redpoint_pager_title, this);
        bgCircleView = findViewById(R.id.ivBgCircle);
        starSvgaView = findViewById(R.id.svgaIvStar);
        titleView = findViewById(R.id.tv_red_point_title);
        redPointView = findViewById(R.id.v_red_point);
        MethodTracer.exit(92204);
    }

    private void setBgVisible(boolean visible) {
        MethodTracer.enter(92211);
        // GONE removes the circle and star from layout entirely rather than keeping their space.
        int visibility = visible ? View.VISIBLE : View.GONE;
        // The star's visibility is the only record of whether the decoration is shown; when it
        // already matches, the animation is left untouched too.
        if (starSvgaView.getVisibility() == visibility) {//状态相同则不需要进行操作
            MethodTracer.exit(92211);
            return;
        }
        bgCircleView.setVisibility(visibility);
        starSvgaView.setVisibility(visibility);

        // Stops any running animation before showing or hiding, so a hidden star stops animating
        // and a shown one begins from a new start call.
        if (starSvgaView.isAnimating()) {
            starSvgaView.stopAnimation();
        }
        if (visible) {
            // A non-null drawable means the SVGA content is already there and can simply be
            // restarted; otherwise it is loaded from the app's assets by path.
            if (starSvgaView.getDrawable() != null) {
                starSvgaView.startAnimation();
            } else {
                SvgaLoader.loadAsset(starSvgaView, "svga/base_home_tab_bg_star.svga", true, false);
            }
        }
        MethodTracer.exit(92211);
    }

    /**
     * 获取文字底部位置
     */
    @Override
    public int getContentBottom() {
        // Half the font's full height below the vertical center, from this view's own top: height
        // 60 and a 24-pixel span give 30 + 12 = 42.
        MethodTracer.enter(92208);
        Paint.FontMetrics fm = titleView.getPaint().getFontMetrics();
        float textHeight = fm.bottom - fm.top;
        int bottom = (int) (getHeight() / 2 + textHeight / 2);
        MethodTracer.exit(92208);
        return bottom;
    }

    @Override
    public int getContentLeft() {
        MethodTracer.enter(92205);
        // Centers the text's tight width on this view's middle in parent coordinates: left 0,
        // width 120 and text 50 wide give 0 + 60 - 25 = 35.
        Rect bounds = new Rect();
        titleView.getPaint().getTextBounds(titleView.getText().toString(), 0, titleView.getText().length(), bounds);
        int contentWidth = bounds.width();
        int left = getLeft() + getWidth() / 2 - contentWidth / 2;
        MethodTracer.exit(92205);
        return left;
    }


    @Override
    public int getContentRight() {
        MethodTracer.enter(92207);
        // Same measurement on the other side: 0 + 60 + 25 = 85.
        Rect bounds = new Rect();
        titleView.getPaint().getTextBounds(titleView.getText().toString(), 0, titleView.getText().length(), bounds);
        int contentWidth = bounds.width();
        int left = getLeft() + getWidth() / 2 + contentWidth / 2;
        MethodTracer.exit(92207);
        return left;
    }

    @Override
    public int getContentTop() {
        MethodTracer.enter(92206);
        // The height is halved as an integer first: height 61 and a 24-pixel span give 30 - 12 =
        // 18.
        Paint.FontMetrics metrics = titleView.getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        int contentTop = (int) (getHeight() / 2 - contentHeight / 2);
        MethodTracer.exit(92206);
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
        MethodTracer.enter(92209);
        // 设置背景只在点击或者选中时显示
        if (needBgStyle) {
            setBgVisible(true);
        }
        MethodTracer.exit(92209);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        MethodTracer.enter(92210);
        // 设置背景只在点击或者选中时显示
        if (needBgStyle) {
            setBgVisible(false);
        }
        MethodTracer.exit(92210);
    }

    /**
     * 设置拦標题文字的颜色
     */
    public void setTextColor(@ColorInt int textColor) {
        MethodTracer.enter(92212);
        // Skips unchanged colors; since currentTextColor starts at 0, a first request for 0 is
        // skipped too.
        if (titleView != null && currentTextColor != textColor) {
            titleView.setTextColor(textColor);
            currentTextColor = textColor;
        }
        MethodTracer.exit(92212);
    }

    /**
     * 设置拦標题文字的位置
     */
    public void setTextGravity(int gravity) {
        MethodTracer.enter(92214);
        titleView.setGravity(gravity);
        MethodTracer.exit(92214);
    }

    /**
     * 设置拦標题文字的大小，单位为SP
     */
    public void setTextSize(float textSize) {
        MethodTracer.enter(92213);
        // The value is in SP, and requestLayout makes the parent re-measure for the new size; a
        // repeated size is ignored.
        if (titleView != null && currentTextSize != textSize) {
            titleView.setTextSize(textSize);
            titleView.requestLayout();
            currentTextSize = textSize;
        }
        MethodTracer.exit(92213);
    }

    public void setText(String title) {
        MethodTracer.enter(92215);
        if (titleView != null) {
            titleView.setText(title);
        }
        MethodTracer.exit(92215);
    }

    public void setBlod(boolean blod) {
        MethodTracer.enter(92216);
        if (titleView == null) {
            MethodTracer.exit(92216);
            return;
        }
        // alwaysBold forces bold whatever the argument.
        if (alwaysBold) {
            blod = true;
        }
        // Replaces the whole typeface with the platform default family in the chosen style.
        Typeface tf = Typeface.defaultFromStyle(blod ? Typeface.BOLD : Typeface.NORMAL);
        titleView.setTypeface(tf);
        MethodTracer.exit(92216);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setNormalTextSize(float normalTextSize) {
        this.normalTextSize = normalTextSize;
    }

    public void setSelectedTextSize(float selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
    }

    /**
     * 设置是否显示红点
     */
    public void setRedPointVisible(boolean visible) {
        MethodTracer.enter(92217);
        // GONE frees the dot's space in the layout while it is hidden.
        if (redPointView != null) {
            redPointView.setVisibility(visible ? VISIBLE : GONE);
        }
        MethodTracer.exit(92217);
    }

    public void setTitlePadding(int left, int top, int right, int bottom) {
        MethodTracer.enter(92218);
        if (titleView == null) {
            MethodTracer.exit(92218);
            return;
        }
        titleView.setPadding(left, top, right, bottom);
        MethodTracer.exit(92218);
    }

    /**
     * 是否需要显示选中背景的样式
     */
    public void setNeedBgStyle(boolean needBgStyle) {
        // Read at the next selection callback; toggling it does not show or hide the decoration by
        // itself.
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
