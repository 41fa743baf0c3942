/*
 * A ConstraintLayout that inflates a title-and-icon layout and reads corner, colour, stroke and
 * gradient attributes for four looks: normal, pressed, selected and disabled. It builds one
 * GradientDrawable for each look. The constructor reads every attribute first, then initViews
 * binds the child views, then updateBackground builds the drawables, because the later steps use
 * the fields read earlier. While running, onTouchEvent swaps the background and title colour on
 * down and up, and fires the stored click listener itself when the tap stays within touch slop.
 * setEnabled switches to the disabled look. State lives in public fields, and a field changed
 * after construction takes effect only when a setter or a touch applies it.
 */
package com.zentezo.spider.ui.button;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentezo.spider.ui.R;
import com.zentezo.spider.ui.util.SpiderUiUtil;

/**
 * 普通 View，支持普通、按下、选中、禁用（灰色）状态
 *
 */
public class SpiderUiCustomStateView extends ConstraintLayout {
    /**
     * Scaled touch distance in px from ViewConfiguration. If the finger moves farther than this on
     * either axis between down and up, no click is fired.
     */
    public int touchSlop;
    public int iconRes;
    public ImageView iconView;
    public TextView titleView;
    public String title;
    /**
     * Defaults to 12 raw pixels, not 12 dp, because getDimensionPixelSize returns its default
     * unchanged.
     */
    public float titleTextSize; // px
    /**
     * Kept here because setOnClickListener is overridden, and only onTouchEvent calls it.
     */
    public View.OnClickListener clickListener;
    /**
     * View-local position of the last ACTION_DOWN, compared with the ACTION_UP position to decide
     * whether the gesture was a tap.
     */
    public float downX;
    public float downY;
    /**
     * Mirror of the View enabled flag, set in setEnabled; it gates the pressed look and the click
     * dispatch.
     */
    public boolean enabled = true;
    /**
     * When false, onTouchEvent hands events to ConstraintLayout, so there is no pressed styling
     * and no call to clickListener.
     */
    public boolean touchEventEnabled = true;
    /**
     * When false, setEnabled still updates both enabled flags but leaves the background and text
     * colour as they are.
     */
    public boolean styleEnabled = true;

    //用于设置普通状态颜色的Drawable
    public GradientDrawable normalDrawable = null;
    /**
     * Applied only by setEnabled(false); it is never an entry in the state list.
     */
    public GradientDrawable disableDrawable = null;

    //用于设置按下状态颜色的Drawable
    public GradientDrawable pressedDrawable = null;
    /**
     * Shown only through the state list, which exists only when hasPressedStyle is true.
     */
    public GradientDrawable selectedDrawable = null;

    /**
     * A nonzero value wins over the four per-corner radii in updateBackground.
     */
    public int radius;
    public int topLeftRadius;
    public int topRightRadius;
    public int bottomLeftRadius;
    public int bottomRightRadius;

    /**
     * Colour defaults of 0 mean unset. A 0 start or end colour turns the gradient off, and pressed
     * colours left at 0 keep hasPressedStyle false.
     */
    public int normalBgColor;
    /**
     * Defaults to 1 dp converted to px, the same for every state.
     */
    public int normalStrokeWidth; // px
    public int normalStrokeColor;
    public int normalTextColor;
    public int normalBgStartColor;
    public int normalBgEndColor;
    /**
     * Only 0, 45, 90 … 315 map to an orientation; any other value is drawn left to right.
     */
    public int normalAngle;//渐变的角度

    public int pressedBgColor;
    public int pressedStrokeWidth;
    public int pressedStrokeColor;
    /**
     * Defaults to normalTextColor, so pressing keeps the text colour unless this attribute is set.
     */
    public int pressedTextColor;
    public int pressedBgStartColor;
    public int pressedBgEndColor;
    public int pressedAngle;//渐变的角度

    public int selectedBgColor;
    public int selectedStrokeWidth;
    public int selectedStrokeColor;
    /**
     * Unlike pressed and disabled, this defaults to black rather than to normalTextColor.
     */
    public int selectedTextColor;
    public int selectedBgStartColor;
    public int selectedBgEndColor;
    public int selectedAngle;//渐变的角度

    public int disableBgColor;
    public int disableStrokeWidth;
    public int disableStrokeColor;
    /**
     * Falls back to normalTextColor when the attribute is absent.
     */
    public int disableTextColor;
    public int disableBgStartColor;
    public int disableBgEndColor;
    public int disableAngle;//渐变的角度

    public SpiderUiCustomStateView(Context context) {
        this(context, null);
    }

    public SpiderUiCustomStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpiderUiCustomStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // Passing this as root attaches the inflated children to this layout, which lets initViews
        // find tvTitle and ivIcon by id.
        LayoutInflater.from(context).inflate(R.layout.spider_ui_common_state_view, this);
        @SuppressLint("CustomViewStyleable")
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpiderUiCustomStateView);
        title = typedArray.getString(R.styleable.SpiderUiCustomStateView_title);
        // The default of 12 is raw px; a dimension attribute is rounded to whole pixels.
        titleTextSize = typedArray.getDimensionPixelSize(R.styleable.SpiderUiCustomStateView_titleTextSize, 12);
        iconRes = typedArray.getResourceId(R.styleable.SpiderUiCustomStateView_iconSrc, 0);
        radius = typedArray.getDimensionPixelOffset(R.styleable.SpiderUiCustomStateView_radius, 0);
        topLeftRadius = typedArray.getDimensionPixelOffset(R.styleable.SpiderUiCustomStateView_topLeftRadius, 0);
        topRightRadius = typedArray.getDimensionPixelOffset(R.styleable.SpiderUiCustomStateView_topRightRadius, 0);
        bottomLeftRadius = typedArray.getDimensionPixelOffset(R.styleable.SpiderUiCustomStateView_bottomLeftRadius, 0);
        bottomRightRadius = typedArray.getDimensionPixelOffset(R.styleable.SpiderUiCustomStateView_bottomRightRadius, 0);

        normalBgColor = typedArray.getColor(R.styleable.SpiderUiCustomStateView_normalBgColor, 0);
        // All four stroke widths default to 1 dp, so a stroke is drawn even when its colour is
        // left at 0 (transparent).
        normalStrokeWidth = typedArray.getDimensionPixelOffset(R.styleable.SpiderUiCustomStateView_normalStrokeWidth,SpiderUiUtil.INSTANCE.dpToPxInt(1));
        normalStrokeColor = typedArray.getColor(R.styleable.SpiderUiCustomStateView_normalStrokeColor, 0);
        normalTextColor = typedArray.getColor(R.styleable.SpiderUiCustomStateView_normalTextColor, Color.BLACK);
        normalBgStartColor = typedArray.getColor(R.styleable.SpiderUiCustomStateView_normalBgStartColor, 0);
        normalBgEndColor = typedArray.getColor(R.styleable.SpiderUiCustomStateView_normalBgEndColor, 0);
        normalAngle = typedArray.getInteger(R.styleable.SpiderUiCustomStateView_normalAngle, 0);

        pressedBgColor = typedArray.getColor(R.styleable.SpiderUiCustomStateView_pressedBgColor, 0);
        pressedStrokeWidth = typedArray.getDimensionPixelOffset(R.styleable.SpiderUiCustomStateView_pressedStrokeWidth,SpiderUiUtil.INSTANCE.dpToPxInt(1));
        pressedStrokeColor = typedArray.getColor(R.styleable.SpiderUiCustomStateView_pressedStrokeColor, 0);
        // Depends on normalTextColor already being read above; the same holds for disableTextColor
        // below.
        pressedTextColor = typedArray.getColor(R.styleable.SpiderUiCustomStateView_pressedTextColor, normalTextColor);
        pressedBgStartColor = typedArray.getColor(R.styleable.SpiderUiCustomStateView_pressedBgStartColor, 0);
        pressedBgEndColor = typedArray.getColor(R.styleable.SpiderUiCustomStateView_pressedBgEndColor, 0);
        pressedAngle = typedArray.getInteger(R.styleable.SpiderUiCustomStateView_pressedAngle, 0);

        selectedBgColor = typedArray.getColor(R.styleable.SpiderUiCustomStateView_selectedBgColor, 0);
        selectedStrokeWidth = typedArray.getDimensionPixelOffset(R.styleable.SpiderUiCustomStateView_selectedStrokeWidth,SpiderUiUtil.INSTANCE.dpToPxInt(1));
        selectedStrokeColor = typedArray.getColor(R.styleable.SpiderUiCustomStateView_selectedStrokeColor, 0);
        selectedTextColor = typedArray.getColor(R.styleable.SpiderUiCustomStateView_selectedTextColor, Color.BLACK);
        selectedBgStartColor = typedArray.getColor(R.styleable.SpiderUiCustomStateView_selectedBgStartColor, 0);
        selectedBgEndColor = typedArray.getColor(R.styleable.SpiderUiCustomStateView_selectedBgEndColor, 0);
        selectedAngle = typedArray.getInteger(R.styleable.SpiderUiCustomStateView_selectedAngle, 0);

        disableBgColor = typedArray.getColor(R.styleable.SpiderUiCustomStateView_disableBgColor, 0);
        disableStrokeWidth = typedArray.getDimensionPixelOffset(R.styleable.SpiderUiCustomStateView_disableStrokeWidth,SpiderUiUtil.INSTANCE.dpToPxInt(1));
        disableStrokeColor = typedArray.getColor(R.styleable.SpiderUiCustomStateView_disableStrokeColor, 0);
        disableTextColor = typedArray.getColor(R.styleable.SpiderUiCustomStateView_disableTextColor, normalTextColor);
        disableBgStartColor = typedArray.getColor(R.styleable.SpiderUiCustomStateView_disableBgStartColor, 0);
        disableBgEndColor = typedArray.getColor(R.styleable.SpiderUiCustomStateView_disableBgEndColor, 0);
        disableAngle = typedArray.getInteger(R.styleable.SpiderUiCustomStateView_disableAngle, 0);

        // Must follow the last attribute read, because a recycled TypedArray may not be used
        // again.
        typedArray.recycle();
        // initViews must run before updateBackground and any setTextColor call, because titleView
        // is null until findViewById sets it.
        initViews();
        updateBackground();
    }

    private void initViews() {
        titleView = findViewById(R.id.tvTitle);
        iconView = findViewById(R.id.ivIcon);

        // The title starts in normalTextColor, whatever the enabled state.
        titleView.setTextColor(normalTextColor);
        titleView.setText(title);
        // Size is set in px because titleTextSize is already in pixels; a scaled unit would
        // convert it a second time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        // 若 resid 为 0，icon 隐藏
        if (iconRes == 0) {
            iconView.setVisibility(GONE);
        } else {
            iconView.setVisibility(VISIBLE);
            iconView.setImageResource(iconRes);
        }
    }
    /**
     * True when both axis offsets are at most touchSlop, with the limit itself included. For
     * example, with slop 8, down (10,10) and up (17,19) give offsets 7 and 9, so the result is
     * false.
     */
    private boolean isTapWithinSlop(float down, float up, float downy, float upy) {
        float xOffset = Math.abs(down - up);
        float yOffset = Math.abs(downy - upy);
        return !(xOffset > touchSlop || yOffset > touchSlop);
    }

    /**
     * 分别根据不同状态的Drawable，生成对应的Drawable，并且设置状态选择器
     */
    private void updateBackground() {
        //创建默认的Drawable
        if(radius!=0){
            // The uniform radius branch; all four state drawables share one corner radius and
            // differ only in colours, stroke and gradient.
            normalDrawable = createRadiusDrawable(radius, normalBgColor, normalStrokeWidth, normalStrokeColor, normalBgStartColor, normalBgEndColor, normalAngle);
            pressedDrawable = createRadiusDrawable(radius, pressedBgColor, pressedStrokeWidth, pressedStrokeColor, pressedBgStartColor, pressedBgEndColor, pressedAngle);
            selectedDrawable = createRadiusDrawable(radius, selectedBgColor, selectedStrokeWidth, selectedStrokeColor, selectedBgStartColor, selectedBgEndColor, selectedAngle);
            disableDrawable = createRadiusDrawable(radius, disableBgColor, disableStrokeWidth, disableStrokeColor, disableBgStartColor, disableBgEndColor, disableAngle);
        }else{
            // Used when radius is 0; each corner takes its own radius, and all corners at 0 give
            // square edges.
            normalDrawable = createDrawable(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius, normalBgColor, normalStrokeWidth, normalStrokeColor, normalBgStartColor, normalBgEndColor, normalAngle);
            pressedDrawable = createDrawable(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius, pressedBgColor, pressedStrokeWidth, pressedStrokeColor, pressedBgStartColor, pressedBgEndColor, pressedAngle);
            selectedDrawable = createDrawable(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius, selectedBgColor, selectedStrokeWidth, selectedStrokeColor, selectedBgStartColor, selectedBgEndColor, selectedAngle);
            disableDrawable = createDrawable(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius, disableBgColor, disableStrokeWidth, disableStrokeColor, disableBgStartColor, disableBgEndColor, disableAngle);
        }

        //设置按下状态颜色
        if (hasPressedStyle()){
            // The state list holds normal, pressed and selected only. Disabled is applied
            // separately by setEnabled.
            setBackground(createStateDrawable(normalDrawable, pressedDrawable, selectedDrawable));
        }else{
            // With no pressed colours set, the background stays one static drawable, so selection
            // has no visual effect.
            setBackground(normalDrawable);
        }
    }


    /**
     * Needs an exact match. For example, 90 gives BOTTOM_TOP, so the start colour sits at the
     * bottom, while 30 or 360 fall back to LEFT_RIGHT.
     */
    public GradientDrawable.Orientation getOrientation( int angle) {
        GradientDrawable.Orientation orientation =  GradientDrawable.Orientation.LEFT_RIGHT;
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
        }
        return orientation;
    }

    private GradientDrawable createDrawable(float topLeftRadius, float topRightRadius,
                                            float bottomLeftRadius, float bottomRightRadius,
                                            int bgColor, int strokeWidth, int strokeColor,int bgStartColor, int bgEndColor, int angle) {
        // GradientDrawable reads eight values as x/y radius pairs, clockwise from top-left, so
        // bottom-right comes before bottom-left here.
        float[] cornerRadii = new float[]{
                topLeftRadius, topLeftRadius,//top-left
                topRightRadius, topRightRadius,//top-right
                bottomRightRadius, bottomRightRadius,//bottom-right
                bottomLeftRadius, bottomLeftRadius};//bottom-left

        GradientDrawable gradientDrawable;
        // A gradient needs both ends nonzero. If the start colour is set and the end is 0, the
        // shape is a solid fill of bgColor instead.
        if (bgStartColor != 0 && bgEndColor != 0) {
            int[] colors = { bgStartColor, bgEndColor };
            gradientDrawable = new GradientDrawable(getOrientation(angle), colors);
        }else{
            gradientDrawable = new GradientDrawable();
            //设置背景颜色
            gradientDrawable.setColor(bgColor);
        }

        //设置圆角角度
        gradientDrawable.setCornerRadii(cornerRadii);
        //设置描边宽度和颜色
        gradientDrawable.setStroke(strokeWidth, strokeColor);

        return gradientDrawable;
    }

    /**
     * Same colour rule as createDrawable, but with one radius for all corners.
     */
    private GradientDrawable createRadiusDrawable(int bgRadius,
                                            int bgColor, int strokeWidth, int strokeColor,int bgStartColor, int bgEndColor, int angle) {
        GradientDrawable gradientDrawable;
        if (bgStartColor != 0 && bgEndColor != 0) {
            int[] colors = { bgStartColor, bgEndColor };
            gradientDrawable = new GradientDrawable(getOrientation(angle), colors);
        }else{
            gradientDrawable = new GradientDrawable();
            //设置背景颜色
            gradientDrawable.setColor(bgColor);
        }

        //设置圆角角度
        gradientDrawable.setCornerRadius(bgRadius);
        //设置描边宽度和颜色
        gradientDrawable.setStroke(strokeWidth, strokeColor);

        return gradientDrawable;
    }

    /**
     * 创建有多种状态的Drawable
     */
    public final StateListDrawable createStateDrawable(Drawable normal, Drawable pressed, Drawable selected) {
        // Entries are matched in order and the first match wins, so pressed must stay ahead of the
        // enabled entry. Selected also sits ahead of enabled so that it can be reached.
        StateListDrawable stateListDrawable = new StateListDrawable();
        //设置按下状态图
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        //设置选中状态
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selected);
        //设置默认状态图
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, normal);
        // A disabled view that is neither pressed nor selected matches none of the three entries.
        return stateListDrawable;
    }

    /**
     * Only colours count. A pressed stroke width alone, for example the 1 dp default, gives false.
     */
    public final boolean hasPressedStyle(){
        return  pressedBgColor != 0 || pressedBgStartColor != 0 ||pressedBgEndColor != 0 ||pressedStrokeColor != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchEventEnabled) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    if (enabled) {
                        setTextColor(pressedTextColor);
                        // Sets pressedDrawable directly instead of relying on the state list's
                        // pressed entry.
                        if (hasPressedStyle())setBackground(pressedDrawable);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (enabled) {
                        setTextColor(normalTextColor);
                        // From this point the background is the plain normal drawable, in place of
                        // any state list set by updateBackground.
                        setBackground(normalDrawable);
                    }
                    // A click fires only on UP, as long as the pointer stayed within
                    // the slop.
                    if (event.getAction() == MotionEvent.ACTION_UP
                            && isTapWithinSlop(downX, event.getX(), downY, event.getY())) {
                        // enabled is checked again, so a disabled view consumes the tap without
                        // calling the listener.
                        if (clickListener != null && enabled) {
                            clickListener.onClick(this);
                        }
                    }
                    break;
            }
            // Consuming every event, including DOWN, makes the later UP and CANCEL events reach
            // this method.
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // super is not called, so the View's own click listener stays unset and only this class's
        // touch handling reads clickListener.
        clickListener = l;
    }

    public void setTextColor(int color) {
        titleView.setTextColor(color);
    }

    /**
     * Read at the next touch event; a gesture already in progress keeps its state until then.
     */
    public void setEnableTouchEvent(boolean touchEventEnable) {
        this.touchEventEnabled = touchEventEnable;
    }
    public void setEnableStyle(boolean styleEnabled) {
        this.styleEnabled = styleEnabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Keeps the View enabled state in step, which drives state_enabled matching in the state
        // list.
        super.setEnabled(enabled);
        this.enabled = enabled;
        if(!styleEnabled)return;
        // Both drawables are built in the constructor, so this check matters only if the fields
        // are set to null from outside.
        if (normalDrawable != null && disableDrawable != null) {
            if (enabled) {
                // Replaces any state list with the plain normal drawable, so the selected look is
                // no longer shown after this call.
                setBackgroundDrawable(normalDrawable);
                setTextColor(normalTextColor);
            } else {
                setBackgroundDrawable(disableDrawable);
                setTextColor(disableTextColor);
            }
            // Resets alpha to fully opaque, whatever alpha was set earlier.
            setAlpha(1);
        }
    }

    public void setNormalBgColor(int bgColor){
        normalBgColor = bgColor;
        // Changes normalDrawable in place to a solid fill of bgColor; the pressed, selected and
        // disabled drawables are untouched.
        normalDrawable.setColor(bgColor);
        // Replaces the current background, including a state list or the disabled drawable, with
        // normalDrawable.
        setBackgroundDrawable(normalDrawable);
    }

    public void setNormalStrokeWidth(int width){
        // Uses the current normalStrokeColor; the normalStrokeWidth field keeps its old value.
        normalDrawable.setStroke(width,normalStrokeColor);
        setBackgroundDrawable(normalDrawable);
    }
}
