/*
 * Builds a rounded, optionally gradient or stroked button from XML attributes, with a translucent
 * black overlay shown while pressed. The constructor reads every attribute into fields, inflates
 * the child layout, binds the children in initViews, and then calls updateBackgrounds, which
 * builds the normal drawable and the overlay drawable. The touch handling consumes the whole
 * gesture itself and calls the stored click listener only for an UP close to the DOWN point. The
 * setters for background color and stroke width edit the drawable built by updateBackgrounds, so
 * they rely on the constructor having run it.
 */
package com.zentezo.spider.ui.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.spider.ui.R;
import com.zentezo.spider.ui.util.SpiderUiUtil;

/**
 * 状态样式的按钮
 */
public class SpiderUiCommonStateView extends ConstraintLayout {
    /**
     * Child views are null until initViews binds them, so nothing may touch them before the layout
     * is inflated.
     */
    public TextView titleView;
    public ImageView iconView;
    public View maskingView;
    public String title;
    /**
     * Stored in pixels; the XML default of 12 is used as a raw pixel value, not as sp.
     */
    public float titleSize;
    public int titleColor;
    /**
     * A value of 0 means no icon, and initViews hides the icon view in that case.
     */
    public int iconResId = 0;

    /**
     * A non-zero value gives all corners the same radius; only 0 makes updateBackgrounds use the
     * four per-corner fields below.
     */
    public int radius = 0;
    public int topLeftRadius;
    public int topRightRadius;
    public int bottomLeftRadius;
    public int bottomRightRadius;
    public int normalBgColor;

    /**
     * A solid black_10 fill with no stroke, used both as the pressed overlay and as the whole
     * background while selected.
     */
    public GradientDrawable selectedBackground = null;
    public GradientDrawable normalBackground = null;

    public int normalStrokeWidth;
    public int normalStrokeColor;
    public int normalTextColor;
    /**
     * A gradient is used only when both start and end are non-zero, so a fully transparent color
     * (0) counts as unset.
     */
    public int normalBgStartColor;
    public int normalBgEndColor;
    /**
     * Degrees, mapped to a gradient direction by angleToOrientation.
     */
    public int normalAngle;

    /**
     * Kept here instead of passing it to super, and invoked from onTouchEvent.
     */
    public OnClickListener clickListener;

    /**
     * When true, onTouchEvent handles press feedback and clicks itself; when false, it defers to
     * ConstraintLayout.
     */
    public boolean interceptTouch = true;

    public SpiderUiCommonStateView(Context context) {
        this(context, null);
    }

    public SpiderUiCommonStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpiderUiCommonStateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The children must be inflated into this view before initViews can find them.
        LayoutInflater.from(context).inflate(R.layout.spider_ui_common_state_view, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpiderUiCommonStateView);
        title = typedArray.getString(R.styleable.SpiderUiCommonStateView_title);
        // The fallback 12 is taken as pixels.
        titleSize = typedArray.getDimensionPixelSize(R.styleable.SpiderUiCommonStateView_titleTextSize, 12);
        titleColor = typedArray.getColor(R.styleable.SpiderUiCommonStateView_titleTextColor, Color.BLACK);
        iconResId = typedArray.getResourceId(R.styleable.SpiderUiCommonStateView_iconSrc, 0);
        // Because the fallback is 200dp and not 0, the per-corner radii below only take effect if
        // the XML sets radius to 0 explicitly.
        radius = typedArray.getDimensionPixelOffset(R.styleable.SpiderUiCommonStateView_radius, SpiderUiUtil.INSTANCE.dpToPxInt(200));
        topLeftRadius = typedArray.getDimensionPixelOffset(R.styleable.SpiderUiCommonStateView_topLeftRadius, 0);
        topRightRadius = typedArray.getDimensionPixelOffset(R.styleable.SpiderUiCommonStateView_topRightRadius, 0);
        bottomLeftRadius = typedArray.getDimensionPixelOffset(R.styleable.SpiderUiCommonStateView_bottomLeftRadius, 0);
        bottomRightRadius = typedArray.getDimensionPixelOffset(R.styleable.SpiderUiCommonStateView_bottomRightRadius, 0);
        normalBgColor = typedArray.getColor(R.styleable.SpiderUiCommonStateView_normalBgColor, 0);
        normalStrokeWidth = typedArray.getDimensionPixelOffset(R.styleable.SpiderUiCommonStateView_normalStrokeWidth, SpiderUiUtil.INSTANCE.dpToPxInt(1));
        normalStrokeColor = typedArray.getColor(R.styleable.SpiderUiCommonStateView_normalStrokeColor, 0);
        normalTextColor = typedArray.getColor(R.styleable.SpiderUiCommonStateView_normalTextColor, Color.BLACK);
        normalBgStartColor = typedArray.getColor(R.styleable.SpiderUiCommonStateView_normalBgStartColor, 0);
        normalBgEndColor = typedArray.getColor(R.styleable.SpiderUiCommonStateView_normalBgEndColor, 0);
        normalAngle = typedArray.getInteger(R.styleable.SpiderUiCommonStateView_normalAngle, 0);
        // All values are already copied into fields, so the array can be released here.
        typedArray.recycle();
        // initViews must come first because updateBackgrounds sets the background of maskingView.
        initViews();
        updateBackgrounds();
    }

    private void initViews() {
        MethodTracer.i(59087);
        titleView = findViewById(R.id.tvTitle);
        iconView = findViewById(R.id.ivIcon);
        maskingView = findViewById(R.id.viewMasking);
        titleView.setTextColor(normalTextColor);
        titleView.setText(title);
        // This call runs after the normalTextColor one, so titleColor sets the initial text color;
        // normalTextColor only shows through setNormalTextColor.
        titleView.setTextColor(titleColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        iconView.setImageResource(iconResId);
        // The overlay stays hidden until an ACTION_DOWN while enabled.
        maskingView.setVisibility(GONE);
        if (iconResId == 0) {
            iconView.setVisibility(GONE);
        } else {
            iconView.setVisibility(VISIBLE);
            iconView.setImageResource(iconResId);
        }
        MethodTracer.o(59087);
    }

    public final void updateBackgrounds() {
        MethodTracer.i(59088);
        // Example: the 200dp default builds uniform-radius drawables; radius 0 with topLeftRadius
        // 8px builds a drawable rounded only at top-left.
        if (radius != 0) {
            normalBackground = createRadiusDrawable(radius, normalBgColor, normalStrokeWidth, normalStrokeColor, normalBgStartColor, normalBgEndColor, normalAngle);
            // Zeros for stroke and gradient colors give a plain overlay fill with no border and no
            // gradient.
            selectedBackground = createRadiusDrawable(radius, ContextCompat.getColor(getContext(), R.color.spider_color_black_10), 0, 0, 0, 0, 0);
        } else {
            normalBackground = createRadiiDrawable(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius, normalBgColor, normalStrokeWidth, normalStrokeColor, normalBgStartColor, normalBgEndColor, normalAngle);
            selectedBackground = createRadiiDrawable(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius, ContextCompat.getColor(getContext(), R.color.spider_color_black_10), 0, 0, 0, 0, 0);
        }
        // Both drawables are rebuilt from the fields on each call, so callers that change the
        // public fields must call this again for them to show.
        maskingView.setBackground(selectedBackground);
        setBackground(normalBackground);
        MethodTracer.o(59088);
    }

    public final GradientDrawable createRadiusDrawable(int radius, int bgColor, int strokeWidth, int strokeColor, int normalStartBgColor, int normalEndBgColor, int angle) {
        MethodTracer.i(59096);
        GradientDrawable normalBackground;
        // Either color being 0 selects a solid bgColor fill; otherwise bgColor is ignored.
        // Example: start 0xFFFF0000, end 0 gives a solid fill.
        if (normalStartBgColor == 0 || normalEndBgColor == 0) {
            normalBackground = new GradientDrawable();
            normalBackground.setColor(bgColor);
        } else {
            //设置渐变色
            int[] colors = {normalStartBgColor, normalEndBgColor};
            // GradientDrawable.Orientation 控制颜色变化的方向
            normalBackground = new GradientDrawable(angleToOrientation(angle), colors);
        }
        normalBackground.setCornerRadius(radius);
        // A stroke width of 0, as the overlay uses, draws no border.
        normalBackground.setStroke(strokeWidth, strokeColor);
        MethodTracer.o(59096);
        return normalBackground;
    }

    public final GradientDrawable createRadiiDrawable(float topLeftRadius, float topRightRadius, float bottomLeftRadius, float bottomRightRadius, int bgColor, int strokeWidth, int strokeColor, int startColor, int endColor, int angle) {
        MethodTracer.i(59097);
        // GradientDrawable expects x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so bottomRight goes before bottomLeft even though the parameters list
        // bottomLeft first.
        float[] normalRadius = {topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius};

        GradientDrawable normalBackground;
        if (startColor == 0 || endColor == 0) {
            normalBackground = new GradientDrawable();
            normalBackground.setColor(bgColor);
        } else {
            //设置渐变色
            int[] colors = {startColor, endColor};
            normalBackground = new GradientDrawable(angleToOrientation(angle), colors);
        }
        normalBackground.setCornerRadii(normalRadius);
        normalBackground.setStroke(strokeWidth, strokeColor);
        MethodTracer.o(59097);
        return normalBackground;
    }

    /**
     * Maps multiples of 45, turning counter-clockwise from left-to-right. Example: 90 gives
     * BOTTOM_TOP and 225 gives TR_BL; any other value, such as 30, stays LEFT_RIGHT.
     */
    public GradientDrawable.Orientation angleToOrientation(int angle) {
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
        switch (angle) {
            case 0:
                orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                break;
            case 45:
                orientation = GradientDrawable.Orientation.BL_TR;
                break;
            case 90:
                orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                break;
            case 135:
                orientation = GradientDrawable.Orientation.BR_TL;
                break;
            case 180:
                orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                break;
            case 225:
                orientation = GradientDrawable.Orientation.TR_BL;
                break;
            case 270:
                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
            case 315:
                orientation = GradientDrawable.Orientation.TL_BR;
                break;
            default:
        }
        return orientation;
    }

    /**
     * Field initializers run after super(...) returns and before the constructor body, so
     * getContext() is already valid here.
     */
    public int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    public float downX;
    public float downY;

    /**
     * A tap requires each axis to move no more than touchSlop. Example with slop 24: down (10,10)
     * and up (30,20) give deltas 20 and 10, so it is a tap; up (40,10) gives dx 30, so it is not.
     */
    public final boolean isTapWithinSlop(float downX, float upX, float downY, float upY) {
        MethodTracer.i(59098);
        float deltaX = Math.abs(downX - upX);
        float deltaY = Math.abs(downY - upY);
        boolean result = !((deltaX > (float) touchSlop) || (deltaY > (float) touchSlop));
        MethodTracer.o(59098);
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MethodTracer.i(59089);
        // Every event returns true, which keeps the gesture with this view so the UP arrives here.
        // ACTION_MOVE matches no case and changes nothing.
        if (interceptTouch) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    // A disabled view still records the DOWN and consumes the events, but it shows
                    // no overlay and fires no click.
                    if (isEnabled()) {
                        maskingView.setVisibility(VISIBLE);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    if (isEnabled()) {
                        // The overlay is hidden on both UP and CANCEL, so a cancelled press does
                        // not leave it showing.
                        maskingView.setVisibility(GONE);
                    }
                    // 检查是否符合TapGesture的条件
                    float upX = event.getX();
                    float upY = event.getY();
                    // CANCEL shares this path, but only an UP within slop counts as a tap.
                    if (event.getAction() == MotionEvent.ACTION_UP && isTapWithinSlop(downX, upX, downY, upY)) {
                        // 符合条件，执行相应的操作
                        if (null != clickListener && isEnabled()) {
                            clickListener.onClick(this);
                        }
                    }
                }
            }
            MethodTracer.o(59089);
            return true;
        }
        // On this path clickListener never fires, because setOnClickListener does not register it
        // with super.
        boolean result = super.onTouchEvent(event);
        MethodTracer.o(59089);
        return result;
    }

    public void setNormalBgColor(int normalBgColor) {
        MethodTracer.i(59092);
        this.normalBgColor = normalBgColor;
        // Only the current drawable changes; a later updateBackgrounds rebuilds it from the field.
        normalBackground.setColor(normalBgColor);
        setBackgroundDrawable(normalBackground);
        MethodTracer.o(59092);
    }

    public void setNormalStrokeWidth(int normalStrokeWidth) {
        MethodTracer.i(59093);
        this.normalStrokeWidth = normalStrokeWidth;
        // The existing normalStrokeColor is reused, so only the width changes.
        normalBackground.setStroke(normalStrokeWidth, this.normalStrokeColor);
        setBackgroundDrawable(normalBackground);
        MethodTracer.o(59093);
    }

    public void setNormalTextColor(int normalTextColor) {
        MethodTracer.i(59090);
        this.normalTextColor = normalTextColor;
        // This goes to titleView only; the normal background is left as it is.
        setTextColor(normalTextColor);
        MethodTracer.o(59090);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Super is not called, so the view is not marked clickable and ConstraintLayout's own
        // click handling never sees this listener.
        clickListener = l;
    }

    @Override
    public void setEnabled(boolean enabled) {
        MethodTracer.i(59099);
        super.setEnabled(enabled);
        // A disabled view is dimmed to 30% opacity and returns to full opacity when enabled again.
        if (enabled) {
            setAlpha(1f);
        } else {
            setAlpha(0.3f);
        }
        MethodTracer.o(59099);
    }

    @Override
    public void setSelected(boolean selected) {
        MethodTracer.i(59100);
        // While disabled, selection changes are ignored: neither the background nor the selected
        // state changes.
        if (!isEnabled()) {
            MethodTracer.o(59100);
            return;
        }
        if (selected) {
            // Selection swaps the entire background, so the normal stroke and gradient are not
            // shown while selected.
            setBackground(selectedBackground);
        } else {
            setBackground(normalBackground);
        }
        // The background is set first, so by the time the state change is reported the matching
        // drawable is already in place.
        super.setSelected(selected);
        MethodTracer.o(59100);
    }

    public void setTextColor(int textColor) {
        MethodTracer.i(59101);
        // Only the title is recolored; normalTextColor is not updated by this method.
        titleView.setTextColor(textColor);
        MethodTracer.o(59101);
    }

}
