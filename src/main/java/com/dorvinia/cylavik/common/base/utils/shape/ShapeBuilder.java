package com.dorvinia.cylavik.common.base.utils.shape;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.common.AppContextHolder;

/**
 * Builds a GradientDrawable step by step: shape, fill (a color string, a color resource or a
 * two-color gradient of resources), corners, stroke and height; build returns it and into sets it
 * as a view's background. Colors given as resources are read through the application context.
 */
public class ShapeBuilder {

    private final GradientDrawable drawable = new GradientDrawable();
    /**
     * Corner radii in the order top-left, top-right, bottom-right, bottom-left; set only when one
     * corner is given on its own.
     */
    private float[] radii;

    private ShapeBuilder(int shape) {
        drawable.setShape(shape);
    }

    /**
     * The shape is one of GradientDrawable's: 0 rectangle, 1 oval, 2 line, 3 ring.
     */
    public static ShapeBuilder create(int shape) {
        return new ShapeBuilder(shape);
    }

    /**
     * A blank color string leaves the fill unset.
     */
    public ShapeBuilder solidColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            drawable.setColor(Color.parseColor(color));
        }
        return this;
    }

    public ShapeBuilder solidColor(int colorRes) {
        return solidColorRes(colorRes);
    }

    public ShapeBuilder solidColorRes(int colorRes) {
        drawable.setColor(color(colorRes));
        return this;
    }

    /**
     * Top-to-bottom gradient between two color resources.
     */
    public ShapeBuilder gradient(int startColorRes, int endColorRes) {
        drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        drawable.setColors(new int[]{color(startColorRes), color(endColorRes)});
        return this;
    }

    /**
     * Top-to-bottom gradient between two color strings such as "#FFFFFF".
     */
    public ShapeBuilder gradient(String startColor, String endColor) {
        drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        drawable.setColors(new int[]{Color.parseColor(startColor), Color.parseColor(endColor)});
        return this;
    }

    public ShapeBuilder cornerRadius(float radius) {
        radii = null;
        drawable.setCornerRadius(radius);
        return this;
    }

    public ShapeBuilder topLeftRadius(float radius) {
        return cornerAt(0, radius);
    }

    public ShapeBuilder topRightRadius(float radius) {
        return cornerAt(1, radius);
    }

    public ShapeBuilder bottomRightRadius(float radius) {
        return cornerAt(2, radius);
    }

    public ShapeBuilder stroke(int width, int colorRes) {
        drawable.setStroke(width, color(colorRes));
        return this;
    }

    public ShapeBuilder stroke(int width, String color) {
        drawable.setStroke(width, Color.parseColor(color));
        return this;
    }

    /**
     * The drawable's intrinsic height; its width stays unset.
     */
    public ShapeBuilder height(int height) {
        drawable.setSize(-1, height);
        return this;
    }

    public Drawable build() {
        return drawable;
    }

    public void into(View view) {
        if (view != null) {
            view.setBackground(drawable);
        }
    }

    private ShapeBuilder cornerAt(int corner, float radius) {
        if (radii == null) {
            radii = new float[8];
        }
        radii[corner * 2] = radius;
        radii[corner * 2 + 1] = radius;
        drawable.setCornerRadii(radii);
        return this;
    }

    private static int color(int colorRes) {
        return ContextCompat.getColor(AppContextHolder.getContext(), colorRes);
    }
}
