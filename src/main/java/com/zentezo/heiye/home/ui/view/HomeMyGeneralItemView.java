/*
 * Generic settings-style row. The two-argument constructor inflates base_my_general_item_view into
 * itself, caches its subviews in initViews, then configures them from unnamespaced XML attributes.
 * The public setters and getters let code change the title, icons, colors and right-side text
 * afterwards. initViews must run before any setter, since every setter reads a field it assigns.
 */
package com.zentezo.heiye.home.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

import app.ui.ResourceUtil;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.imageView.RoundImageView;
import com.dorvinia.cylavik.common.R;

import common.StringUtils;

import od.DensityUtils2;

public class HomeMyGeneralItemView extends RelativeLayout {

    public IconFontTextView leftIconView;
    public TextView titleView;
    public TextView updateCountView;
    public TextView rightTextView;
    public TextView rightLabelView;
    public IconFontTextView newFunctionFlagView;


    /**
     * Getters expose the cached title and update-count views for callers that style them directly.
     */
    public TextView getTitleView() {
        return titleView;
    }

    public TextView getUpdateCount() {
        return updateCountView;
    }

    public HomeMyGeneralItemView(Context context) {
        // Passing null attrs means only inflation and view lookup happen; no attribute-driven
        // setup, such as right-text visibility, is applied.
        this(context, null);
    }

    public HomeMyGeneralItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View.inflate(context, R.layout.base_my_general_item_view, this);

        initViews();
        if (null != attrs) {
            // Attributes are read with a null namespace, so in the layout XML they must be written
            // without a prefix.
            String color = attrs.getAttributeValue(null, "color");
            if (!StringUtils.isEmpty(color)) {
                // color_ccc7c0 is passed as the default to getColorOrDefault.
                int defaultColor = context.getResources().getColor(R.color.color_ccc7c0);
                int colorValue = ResourceUtil.getColorOrDefault(context, color, defaultColor);
                setColor(colorValue);
            }

            String title = attrs.getAttributeValue(null, "title");
            if (!StringUtils.isEmpty(title)) {
                // The attribute text is passed both as the value to resolve and as the default.
                title = ResourceUtil.getStringOrDefault(context, title, title);
                setTitle(title);
            }

            // Resource attributes default to 0 and only positive ids are applied; left_icon is
            // used as text for the icon-font view.
            int leftIcon = attrs.getAttributeResourceValue(null, "left_icon", 0);
            if (leftIcon > 0) {
                setLeftIcon(leftIcon);
            }
            int leftDrawable = attrs.getAttributeResourceValue(null, "left_drawable", 0);
            if (leftDrawable > 0) {
                leftIconView.setBackgroundResource(leftDrawable);
                // A left_drawable forces a 16 dp square icon; without existing params it gets new
                // ones centered vertically.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) leftIconView.getLayoutParams();

                int width = DensityUtils2.dpToPx(getContext(), 16.0f);
                if (layoutParams == null) {
                    layoutParams = new RelativeLayout.LayoutParams(width, width);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                } else {
                    layoutParams.width = width;
                    layoutParams.height = width;
                }

                leftIconView.setLayoutParams(layoutParams);
            }

            int rightIcon = attrs.getAttributeResourceValue(null, "right_icon", 0);
            if (rightIcon > 0) {
                setRightIcon(rightIcon);
            }
            // Both visibility attributes are parsed even when absent, so parseVisibility receives
            // null and its result is applied to the icons regardless.
            String leftVisibilty = attrs.getAttributeValue(null, "left_icon_visibility");
            int leftIconVisibilty = ResourceUtil.parseVisibility(leftVisibilty);
            setLeftIconVisibilty(leftIconVisibilty);
            String rightVisibilty = attrs.getAttributeValue(null, "right_icon_visibility");
            int rightIconVisibilty = ResourceUtil.parseVisibility(rightVisibilty);
            setRightIconVisibilty(rightIconVisibilty);
            // The divider stays visible unless showline is explicitly false.
            boolean showline = attrs.getAttributeBooleanValue(null, "showline", true);
            if (!showline) {
                findViewById(R.id.line).setVisibility(GONE);
            }
            // right_text is resolved like title and shown only when non-empty; otherwise the view
            // is hidden.
            String rightTextStr = attrs.getAttributeValue(null, "right_text");
            if (!StringUtils.isEmpty(rightTextStr)) {
                rightTextView.setVisibility(VISIBLE);
                rightTextStr = ResourceUtil.getStringOrDefault(context, rightTextStr, rightTextStr);
                rightTextView.setText(rightTextStr);
            } else {
                rightTextView.setVisibility(GONE);
            }
        }
    }

    public final void initViews() {
        MethodTracer.i(33707);
        leftIconView = (IconFontTextView) findViewById(R.id.my_general_item_left_icon);
        titleView = (TextView) findViewById(R.id.my_general_item_text);
        updateCountView = (TextView) findViewById(R.id.my_general_item_update_count);
        rightTextView = (TextView) findViewById(R.id.my_general_item_right_textview);
        rightLabelView = (TextView) findViewById(R.id.my_general_item_right_tv);
        rightIconImageView = (ImageView) findViewById(R.id.my_general_item_right_normal_icon);
        leftNewIconView = (ImageView) findViewById(R.id.my_general_item_left_new_icon);
        rightNewIconView = (ImageView) findViewById(R.id.my_general_item_right_round_icon_new);
        rightRoundIconView = (RoundImageView) findViewById(R.id.my_general_item_right_round_icon);

        newFunctionFlagView = (IconFontTextView) findViewById(R.id.ic_new_function_flag);
        MethodTracer.o(33707);
    }

    /**
     * Declared after initViews but with no initializers, so the values assigned there during
     * construction remain.
     */
    public ImageView leftNewIconView;
    public ImageView rightNewIconView;
    public RoundImageView rightRoundIconView;
    public ImageView rightIconImageView;

    /**
     * Colours only the title text; the color attribute read in the constructor ends up here.
     */
    public void setColor(int color) {
        MethodTracer.i(33708);
        titleView.setTextColor(color);
        MethodTracer.o(33708);
    }

    public void setTitle(String title) {
        MethodTracer.i(33709);
        titleView.setText(title);
        MethodTracer.o(33709);
    }

    public void setTitle(int title) {
        MethodTracer.i(33710);
        titleView.setText(title);
        MethodTracer.o(33710);
    }

    public void setLeftIcon(int resText) {
        MethodTracer.i(33711);
        leftIconView.setText(resText);
        MethodTracer.o(33711);
    }

    public void setRightIcon(int resText) {
        MethodTracer.i(33712);
        // Sets the right image view's drawable from a drawable resource id.
        rightIconImageView.setImageResource(resText);
        MethodTracer.o(33712);
    }

    public ImageView getRightImageView() {
        return rightIconImageView;
    }

    /**
     * Returns the view's own params when present. Otherwise it returns a new WRAP_CONTENT instance
     * that is not attached, so the caller must set it on the view.
     */
    public LayoutParams getRightImageViewLayoutParams() {
        MethodTracer.i(33713);
        LayoutParams params = (LayoutParams) rightIconImageView.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        MethodTracer.o(33713);
        return params;
    }

    /**
     * Takes View constants such as VISIBLE or GONE; the constructor passes the parsed attribute
     * values here.
     */
    public void setLeftIconVisibilty(int visibilty) {
        MethodTracer.i(33714);
        leftIconView.setVisibility(visibilty);
        MethodTracer.o(33714);
    }

    public void setLeftIconColor(int color) {
        MethodTracer.i(33715);
        leftIconView.setTextColor(color);
        MethodTracer.o(33715);
    }

    public void setRightIconVisibilty(int visibilty) {
        MethodTracer.i(33716);
        rightIconImageView.setVisibility(visibilty);
        MethodTracer.o(33716);
    }

    public void setRightIconColor(int color) {
        MethodTracer.i(33717);
        rightTextView.setTextColor(color);
        MethodTracer.o(33717);
    }

    public ImageView getRightIcon() {
        return rightIconImageView;
    }

    public ImageView getRightNewIcon() {
        return rightNewIconView;
    }

    public ImageView getRightRoundIcon() {
        return rightRoundIconView;
    }

    /**
     * Both arguments are resource ids. size is converted to pixels by getDimension and applied in
     * px, so it isn't scaled twice: a 14sp dimen at scale 2 becomes 28 px. The label is made
     * visible on every call.
     */
    public void setRightText(String rightText, @DimenRes int size, @ColorRes int color) {
        MethodTracer.i(33722);
        rightLabelView.setText(rightText);
        rightLabelView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(size));
        rightLabelView.setTextColor(getResources().getColor(color));
        rightLabelView.setVisibility(VISIBLE);
        MethodTracer.o(33722);
    }

}
