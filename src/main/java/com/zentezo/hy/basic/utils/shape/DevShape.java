/*
 * Fluent builder that records shape settings in public fields and turns them into a
 * GradientDrawable. Each setter sets a has-flag and stores a resolved value; colors are parsed, or
 * looked up from resources through ShapeUtils' context, at set time. Most short-named methods just
 * delegate to a setter. createDrawable reads the flags in a fixed order and converts radii, stroke
 * and dash lengths from dp to px with dpToPx, while width and height stay in px. build returns the
 * drawable and into sets a fresh one as a view's background.
 */
package com.zentezo.hy.basic.utils.shape;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import shape.ShapeUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DevShape implements IShape<Drawable, View> {

    // shape 类型：矩形 或者 圆形
    public int shapeType;
    // 实心
    public boolean hasSolidColor;
    /**
     * ARGB value resolved when set. createDrawable applies it only while hasSolidColor is true.
     */
    public int solidColor;
    // 描边
    public boolean hasStroke;
    /**
     * In dp, like the dash lengths and radii, and converted by createDrawable. The default of 1
     * becomes 2 px at density 2.0 (1 * 2 + 0.5 = 2.5, truncated to 2).
     */
    public float strokeWidth = 1;
    public int strokeColor;
    // 虚线描边
    public boolean hasDashStroke;
    /**
     * Dash length and gap in dp, read only when hasDashStroke is true. No setter here sets that
     * flag.
     */
    public int dashWidth = 1;
    public int dashGap = 1;
    // 渐变
    public boolean hasGradient;
    /**
     * Every gradient color setter resets this to LINEAR_GRADIENT, so RADIAL_GRADIENT is reached
     * only by assigning the field.
     */
    public int gradientType = GradientDrawable.LINEAR_GRADIENT;
    /**
     * Key looked up by getOrientation. The gradient color setters reset it to TOP_BOTTOM, so
     * setOrientation has to come after them in a chain to take effect.
     */
    public String orientationName = "TOP_BOTTOM";
    /**
     * Null until a gradient setter runs. The list setters refuse fewer than two colors.
     */
    public int[] gradientColors;
    /**
     * Radius in dp, used only for RADIAL_GRADIENT.
     */
    public float gradientRadius;
    // 圆角
    public boolean hasCornerRadius;
    /**
     * Corner radii in dp. A corner never set stays 0, so setting one corner rounds only that
     * corner.
     */
    public float topRightRadius = 0;
    public float topLeftRadius = 0;
    public float bottomRightRadius = 0;
    public float bottomLeftRadius = 0;
    // 尺寸（px）
    public int width = -1;
    /**
     * Intrinsic size in px, not converted by dpToPx.
     */
    public int height = -1;
    // 最近一次创建的实例
    public static DevShape lastInstance;

    /**
     * Sets the shape of the instance returned here only.
     */
    public static DevShape create(@Shape int shape) {
        // Each call makes a new builder and overwrites lastInstance, so that field holds only the
        // most recent create result.
        lastInstance = new DevShape();
        lastInstance.shapeType = shape;
        return lastInstance;
    }

    // ----------------------------------------------------------- Shape Type
    @IntDef({Shape.RECTANGLE, Shape.OVAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Shape {
        int RECTANGLE = 0;
        int OVAL = 1;
    }

    // --------------------------------------------------------------- Solid

    public DevShape setSolidColor(@NonNull String color) {
        hasSolidColor = true;
        // Color.parseColor throws IllegalArgumentException for an unknown string. hasSolidColor is
        // already true by then, so the previous solidColor stays in force.
        solidColor = Color.parseColor(color);
        return this;
    }

    public DevShape setSolidColorRes(@ColorRes int colorRes) {
        hasSolidColor = true;
        // Resolved now through ShapeUtils' context, so the drawable keeps the color as it was at
        // this call.
        solidColor = ShapeUtils.getContext().getResources().getColor(colorRes);
        return this;
    }

    public DevShape solidColorRes(@ColorRes int colorRes) {
        return setSolidColorRes(colorRes);
    }

    // --------------------------------------------------------------- 尺寸

    /**
     * Intrinsic width in px; -1 (the default) leaves the drawable without one.
     */
    public DevShape width(int width) {
        this.width = width;
        return this;
    }

    /**
     * Intrinsic height in px; -1 (the default) leaves the drawable without one.
     */
    public DevShape height(int height) {
        this.height = height;
        return this;
    }

    // --------------------------------------------------------------- 描边

    public DevShape setStrokeWidthAndColorInt(int strokeWidth, int color) {
        hasStroke = true;
        // The int width is stored as dp, the same as in the float forms.
        this.strokeWidth = strokeWidth;
        this.strokeColor = color;
        return this;
    }

    public DevShape setStrokeWidthAndColor(int strokeWidth, @NonNull String color) {
        hasStroke = true;
        this.strokeWidth = strokeWidth;
        this.strokeColor = Color.parseColor(color);
        return this;
    }

    public DevShape setStrokeWidthAndColorRes(int strokeWidth, @ColorRes int colorRes) {
        hasStroke = true;
        this.strokeWidth = strokeWidth;
        this.strokeColor = ShapeUtils.getContext().getResources().getColor(colorRes);
        return this;
    }

    /**
     * float 用来约束 strokeWidth
     *
     * @param strokeWidth
     * @param color
     * @return
     */
    public DevShape setStrokeWidthColor(float strokeWidth, @NonNull String color) {
        hasStroke = true;
        // The float form allows fractional dp: 0.5 dp at density 3.0 gives 0.5 * 3 + 0.5 = 2.0, so
        // 2 px.
        this.strokeWidth = strokeWidth;
        this.strokeColor = Color.parseColor(color);
        return this;
    }

    /**
     * float 用来约束 strokeWidth
     *
     * @param strokeWidth
     * @param colorRes
     * @return
     */
    public DevShape setStrokeWidthRes(float strokeWidth, @ColorRes int colorRes) {
        hasStroke = true;
        this.strokeWidth = strokeWidth;
        this.strokeColor = ShapeUtils.getContext().getResources().getColor(colorRes);
        return this;
    }

    // --------------------------------------------------------------- 渐变

    /**
     * 渐变
     *
     * @param startColor 开始色值
     * @param endColor   结束色值
     * @return
     */
    public DevShape setGradientColors(@NonNull String startColor, @NonNull String endColor) {
        hasGradient = true;
        // Replaces any earlier gradient array with exactly two colors, start color first.
        gradientColors = new int[2];
        gradientColors[0] = Color.parseColor(startColor);
        gradientColors[1] = Color.parseColor(endColor);
        // Type and orientation are reset here, which undoes an earlier setOrientation in the
        // chain.
        gradientType = GradientDrawable.LINEAR_GRADIENT;
        orientationName = "TOP_BOTTOM";
        return this;
    }

    /**
     * 渐变
     *
     * @param startColorRes 开始色值
     * @param endColorRes   结束色值
     * @return
     */
    public DevShape setGradientColorRes(@ColorRes int startColorRes, @ColorRes int endColorRes) {
        hasGradient = true;
        gradientColors = new int[2];
        gradientColors[0] = ShapeUtils.getContext().getResources().getColor(startColorRes);
        gradientColors[1] = ShapeUtils.getContext().getResources().getColor(endColorRes);
        gradientType = GradientDrawable.LINEAR_GRADIENT;
        orientationName = "TOP_BOTTOM";
        return this;
    }

    public DevShape setGradientColorResList(@ColorRes int... gradientColorsRes) {
        hasGradient = true;
        gradientType = GradientDrawable.LINEAR_GRADIENT;
        orientationName = "TOP_BOTTOM";
        // Fewer than two colors throws ExceptionInInitializerError. By then hasGradient, the type
        // and the orientation have already changed, but gradientColors has not been replaced.
        if (gradientColorsRes.length <= 1) {
            throw new ExceptionInInitializerError("\u6e10\u53d8\u989c\u8272\u6570\u7ec4\u81f3\u5c11\u9700\u8981\u4e24\u4e2a\u989c\u8272");
        }
        gradientColors = new int[gradientColorsRes.length];
        for (int i = 0; i < gradientColorsRes.length; i++) {
            // Colors are resolved in the order given, which is their order along the gradient's
            // orientation.
            gradientColors[i] = ShapeUtils.getContext().getResources().getColor(gradientColorsRes[i]);
        }
        return this;
    }

    public DevShape setGradientColorList(@NonNull String... gradientColors) {
        hasGradient = true;
        gradientType = GradientDrawable.LINEAR_GRADIENT;
        orientationName = "TOP_BOTTOM";
        // Same two-color minimum, and the same early flag changes, as the resource form.
        if (gradientColors.length <= 1) {
            throw new ExceptionInInitializerError("\u6e10\u53d8\u989c\u8272\u6570\u7ec4\u81f3\u5c11\u9700\u8981\u4e24\u4e2a\u989c\u8272");
        }
        this.gradientColors = new int[gradientColors.length];
        for (int i = 0; i < gradientColors.length; i++) {
            // A bad string makes Color.parseColor throw partway. gradientColors is then left as a
            // new array, partly filled with zeros.
            this.gradientColors[i] = Color.parseColor(gradientColors[i]);
        }
        return this;
    }

    public DevShape setOrientation(@GradientOrientation String name) {
        // Only the name is stored. getOrientation maps it and falls back to TOP_BOTTOM for unknown
        // names.
        orientationName = name;
        return this;
    }

    /**
     * With source retention, lint checks these values; at run time any string is accepted.
     */
    @StringDef({
            GradientOrientation.BL_TR,
            GradientOrientation.BOTTOM_TOP,
            GradientOrientation.BR_TL,
            GradientOrientation.LEFT_RIGHT,
            GradientOrientation.RIGHT_LEFT,
            GradientOrientation.TL_BR,
            GradientOrientation.TOP_BOTTOM,
            GradientOrientation.TR_BL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface GradientOrientation {
        String TOP_BOTTOM = "TOP_BOTTOM";
        String BOTTOM_TOP = "BOTTOM_TOP";
        String RIGHT_LEFT = "RIGHT_LEFT";
        String LEFT_RIGHT = "LEFT_RIGHT";
        String BL_TR = "BL_TR";
        String BR_TL = "BR_TL";
        String TR_BL = "TR_BL";
        String TL_BR = "TL_BR";
    }

    /**
     * 圆角
     *
     * @param bottomLeftRadius
     * @return
     */
    public DevShape setBottomLeftRadius(float bottomLeftRadius) {
        hasCornerRadius = true;
        this.bottomLeftRadius = bottomLeftRadius;
        return this;
    }

    /**
     * 圆角
     *
     * @param bottomRightRadius
     * @return
     */
    public DevShape setBottomRightRadius(float bottomRightRadius) {
        hasCornerRadius = true;
        this.bottomRightRadius = bottomRightRadius;
        return this;
    }

    /**
     * 圆角
     *
     * @param topLeftRadius
     * @return
     */
    public DevShape setTopLeftRadius(float topLeftRadius) {
        hasCornerRadius = true;
        this.topLeftRadius = topLeftRadius;
        return this;
    }

    /**
     * 圆角
     *
     * @param topRightRadius
     * @return
     */
    public DevShape setTopRightRadius(float topRightRadius) {
        hasCornerRadius = true;
        this.topRightRadius = topRightRadius;
        return this;
    }

    /**
     * 圆角
     *
     * @param cornerRadius
     * @return
     */
    public DevShape setCornerRadius(float cornerRadius) {
        hasCornerRadius = true;
        // Sets all four corners to one radius, replacing any per-corner values set before.
        this.topLeftRadius = this.topRightRadius = this.bottomLeftRadius = this.bottomRightRadius = cornerRadius;
        return this;
    }

    // ------------------------------------------------- short forms of the setters above

    public DevShape cornerRadius(float cornerRadius) {
        return setCornerRadius(cornerRadius);
    }

    public DevShape radius(float radius) {
        return setCornerRadius(radius);
    }

    public DevShape corner(float radius) {
        return setCornerRadius(radius);
    }

    public DevShape mixtureRadius(float radius) {
        return setCornerRadius(radius);
    }

    // int forms for callers that pass a whole number of dp (Kotlin does not widen Int to Float)
    public DevShape setCornerRadius(int cornerRadius) {
        return setCornerRadius((float) cornerRadius);
    }

    public DevShape cornerRadius(int cornerRadius) {
        return setCornerRadius((float) cornerRadius);
    }

    public DevShape radius(int radius) {
        return setCornerRadius((float) radius);
    }

    /** Both top corners. */
    public DevShape topRadius(float radius) {
        // Chains both top setters; the bottom corners keep their values.
        return setTopLeftRadius(radius).setTopRightRadius(radius);
    }

    /** Both bottom corners. */
    public DevShape bottomRadius(float radius) {
        return setBottomLeftRadius(radius).setBottomRightRadius(radius);
    }

    public DevShape topLeftRadius(float topLeftRadius) {
        return setTopLeftRadius(topLeftRadius);
    }

    public DevShape topRightRadius(float topRightRadius) {
        return setTopRightRadius(topRightRadius);
    }

    public DevShape bottomLeftRadius(float bottomLeftRadius) {
        return setBottomLeftRadius(bottomLeftRadius);
    }

    public DevShape bottomRightRadius(float bottomRightRadius) {
        return setBottomRightRadius(bottomRightRadius);
    }

    public DevShape solidColor(@NonNull String color) {
        return setSolidColor(color);
    }

    public DevShape solidColor(@ColorRes int colorRes) {
        return setSolidColorRes(colorRes);
    }

    public DevShape solid(@NonNull String color) {
        return setSolidColor(color);
    }

    public DevShape solid(@ColorRes int colorRes) {
        return setSolidColorRes(colorRes);
    }

    public DevShape stroke(float strokeWidth, @ColorRes int colorRes) {
        return setStrokeWidthRes(strokeWidth, colorRes);
    }

    /**
     * The int width widens to the float form. The color is a resource id, not a string.
     */
    public DevShape stroke(int strokeWidth, @ColorRes int colorRes) {
        return setStrokeWidthRes(strokeWidth, colorRes);
    }

    public DevShape gradientColorRes(@ColorRes int startColorRes, @ColorRes int endColorRes) {
        return setGradientColorRes(startColorRes, endColorRes);
    }

    public DevShape gradientColor(@ColorRes int startColorRes, @ColorRes int endColorRes) {
        return setGradientColorRes(startColorRes, endColorRes);
    }

    /**
     * Takes varargs resource ids, unlike the two-string overload of the same name. At least two
     * ids are needed.
     */
    public DevShape setGradientColors(@ColorRes int... gradientColorsRes) {
        return setGradientColorResList(gradientColorsRes);
    }

    public DevShape setGradientOrientation(@GradientOrientation String name) {
        return setOrientation(name);
    }

    public DevShape gradientColors(@NonNull String startColor, @NonNull String endColor) {
        return setGradientColors(startColor, endColor);
    }

    public DevShape gradientColors(@ColorRes int startColorRes, @ColorRes int endColorRes) {
        return setGradientColorRes(startColorRes, endColorRes);
    }

    public DevShape gradient(@ColorRes int startColorRes, @ColorRes int endColorRes) {
        return setGradientColorRes(startColorRes, endColorRes);
    }

    public DevShape gradientOrientation(@GradientOrientation String name) {
        return setOrientation(name);
    }

    public Drawable buildDrawable() {
        return createDrawable();
    }

    public final GradientDrawable.Orientation getOrientation() {
        // Starts from TOP_BOTTOM, so a name that matches no case keeps it. A null name makes the
        // string switch throw NullPointerException.
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        switch (orientationName) {
            case GradientOrientation.BL_TR:
                orientation = GradientDrawable.Orientation.BL_TR;
                break;
            case GradientOrientation.BOTTOM_TOP:
                orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                break;
            case GradientOrientation.BR_TL:
                orientation = GradientDrawable.Orientation.BR_TL;
                break;
            case GradientOrientation.LEFT_RIGHT:
                orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                break;
            case GradientOrientation.RIGHT_LEFT:
                orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                break;
            case GradientOrientation.TL_BR:
                orientation = GradientDrawable.Orientation.TL_BR;
                break;
            case GradientOrientation.TOP_BOTTOM:
                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
            case GradientOrientation.TR_BL:
                orientation = GradientDrawable.Orientation.TR_BL;
                break;
        }
        return orientation;
    }

    public final Drawable createDrawable() {
        // A new GradientDrawable is made on each call, so build and into never share one instance.
        GradientDrawable gradientDrawable = new GradientDrawable();

        // Any shapeType other than OVAL, including values outside the two constants, gives a
        // rectangle.
        if (shapeType == Shape.OVAL) {
            gradientDrawable.setShape(GradientDrawable.OVAL);
        } else {
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        }

        if (hasCornerRadius) {
            // Eight px values as x,y pairs, in the order top-left, top-right, bottom-right,
            // bottom-left. 4 dp at density 2.0 gives 8.5, truncated to 8.
            gradientDrawable.setCornerRadii(new float[]{
                    dpToPx(topLeftRadius), dpToPx(topLeftRadius),
                    dpToPx(topRightRadius), dpToPx(topRightRadius),
                    dpToPx(bottomRightRadius), dpToPx(bottomRightRadius),
                    dpToPx(bottomLeftRadius), dpToPx(bottomLeftRadius)});
        }

        if (hasSolidColor) {
            gradientDrawable.setColor(solidColor);
        }

        // Runs when either size is set and passes -1 for the other. Width 100 with height -1 calls
        // setSize(100, -1).
        if (width >= 0 || height >= 0) {
            gradientDrawable.setSize(width, height);
        }

        if (hasStroke) {
            // The plain stroke goes first. The dash stroke below, if enabled, replaces it with the
            // same width and color.
            gradientDrawable.setStroke(dpToPx(strokeWidth), strokeColor);
        }

        if (hasDashStroke) {
            gradientDrawable.setStroke(dpToPx(strokeWidth), strokeColor, dpToPx(dashWidth), dpToPx(dashGap));
        }

        if (hasGradient) {
            // Linear gradients take the orientation and radial ones the radius. Any other type
            // gets neither before its type and colors are set.
            switch (gradientType) {
                case GradientDrawable.LINEAR_GRADIENT:
                    gradientDrawable.setOrientation(getOrientation());
                    break;
                case GradientDrawable.RADIAL_GRADIENT:
                    gradientDrawable.setGradientRadius(dpToPx(gradientRadius));
                    // 暂不支持设置渐变中心点
                    break;
            }
            gradientDrawable.setGradientType(gradientType);
            // Set after setColor, so when both solid and gradient are enabled, the gradient colors
            // are what is drawn.
            gradientDrawable.setColors(gradientColors);
        }
        return gradientDrawable;
    }


    @Override
    public Drawable build() {
        return buildDrawable();
    }

    @Override
    public void into(View view) {
        // Sets a freshly built drawable as the background, replacing the view's earlier one.
        view.setBackground(createDrawable());
    }

    public final int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds positive results half up: 1.25 dp at density 2.0
        // gives 2.5 + 0.5 = 3.0, so 3 px. Negatives go the other way: -1 dp at density 2.0 gives
        // -1.5, which casts to -1.
        return (int) (dp * ShapeUtils.getContext().getResources().getDisplayMetrics().density + 0.5F);
    }
}
