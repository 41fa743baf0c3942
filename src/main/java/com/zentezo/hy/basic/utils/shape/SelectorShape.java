/*
 * Builds an Android two-state background: a StateListDrawable that shows activeDrawable while the
 * chosen state attribute is set and inactiveDrawable otherwise. After any color setter has run, it
 * also builds a matching ColorStateList for a TextView's text. Setters return this, so calls chain
 * after create(). into(view) applies both the background and the text colors, while build() and
 * getDrawable() return only the drawable. create() also stores the newest object in the static
 * instance field, which all callers share.
 */
package com.zentezo.hy.basic.utils.shape;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.common.AppContextHolder;

public class SelectorShape implements IShape {

    /**
     * Every create() call replaces this, so it only ever holds the most recent one.
     */
    public static SelectorShape instance;

    /**
     * These are framework attribute ids; a negated id in a state set matches when that state is
     * absent.
     */
    public static final int statePressed = android.R.attr.state_pressed;
    public static final int stateEnabled = android.R.attr.state_enabled;
    public static final int stateSelected = android.R.attr.state_selected;
    public static final int stateChecked = android.R.attr.state_checked;
    public static final int stateCheckable = android.R.attr.state_checkable;
    public static final int stateFocused = android.R.attr.state_focused;
    public static final int stateWindowFocused = android.R.attr.state_window_focused;
    public static final int stateActivated = android.R.attr.state_activated;
    public static final int stateHovered = android.R.attr.state_hovered;


    public int state = statePressed;

    /**
     * It is set by all three color setters and never cleared, so into() applies text colors from
     * then on.
     */
    public boolean useColors;  //适用于 设置文本颜色 的着色器 请设置此项为true 且设置startcolor、endcolor

    public Drawable activeDrawable;
    public Drawable inactiveDrawable;
    /**
     * startColor is used while state is set and endColor while it is not, the same pairing as the
     * two drawables.
     */
    public int startColor;
    public int endColor;

    public static SelectorShape create() {
        MethodTracer.begin(112399);
        instance = new SelectorShape();
        SelectorShape rt = instance;
        MethodTracer.end(112399);
        return rt;
    }



    /**
     * Colors are packed ARGB ints, not resource ids.
     */
    public SelectorShape setColors(int startColor, int endColor) {
        useColors = true;
        this.startColor = startColor;
        this.endColor = endColor;
        return this;
    }

    public Drawable getDrawable() {
        MethodTracer.begin(112403);
        StateListDrawable drawable = buildStateList();
        MethodTracer.end(112403);
        return drawable;
    }

    @Override
    public Object build() {
        MethodTracer.begin(112405);
        Drawable drawable = getDrawable();
        MethodTracer.end(112405);
        return drawable;
    }

    /**
     * StateListDrawable uses the first matching entry, so the positive entry goes first and the
     * negated one catches every state set without it; each call makes a new StateListDrawable.
     */
    public final StateListDrawable buildStateList() {
        MethodTracer.begin(112404);
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{state}, activeDrawable);
        stateListDrawable.addState(new int[]{-state}, inactiveDrawable);
        MethodTracer.end(112404);
        return stateListDrawable;
    }

    /**
     * Any attribute works here, for example stateSelected, unlike the two fixed-state setters
     * below.
     */
    public SelectorShape setState(int state, Drawable activeDrawable, Drawable inactiveDrawable) {
        this.state = state;
        this.activeDrawable = activeDrawable;
        this.inactiveDrawable = inactiveDrawable;
        return this;
    }

    public SelectorShape setEnabledDrawables(Drawable activeDrawable, Drawable inactiveDrawable) {
        this.state = stateEnabled;
        this.activeDrawable = activeDrawable;
        this.inactiveDrawable = inactiveDrawable;
        return this;
    }

    public SelectorShape setPressedDrawables(Drawable activeDrawable, Drawable inactiveDrawable) {
        this.state = statePressed;
        this.activeDrawable = activeDrawable;
        this.inactiveDrawable = inactiveDrawable;
        return this;
    }


    public SelectorShape setColorRes(@ColorRes int startColorID, @ColorRes int endColorID) {
        MethodTracer.begin(112400);
        useColors = true;
        // Colors are resolved once, at call time, through the app-wide context from
        // AppContextHolder.
        startColor = AppContextHolder.getContext().getResources().getColor(startColorID);
        endColor = AppContextHolder.getContext().getResources().getColor(endColorID);
        MethodTracer.end(112400);
        return this;
    }


    public SelectorShape setColorStrings(String startColorStr, String endColorStr) {
        MethodTracer.begin(112401);
        useColors = true;
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for text it cannot read.
        startColor = Color.parseColor(startColorStr);
        endColor = Color.parseColor(endColorStr);
        MethodTracer.end(112401);
        return this;
    }

    @Override
    public void into(View view) {
        MethodTracer.begin(112402);
        // On Android this drops any existing click listener and marks the view clickable, which
        // lets it report the pressed state.
        view.setOnClickListener(null);
        view.setBackground(buildStateList());
        if (useColors) {
            try {
                int[] colors = new int[]{startColor, endColor};
                // The state rows line up with the colors array: startColor for {state} and
                // endColor for {-state}.
                int[][] states = {{state}, {-state}};
                ColorStateList colorStateList = new ColorStateList(states, colors);
                // A view that is not a TextView fails this cast; the catch rethrows it as
                // ExceptionInInitializerError, with the background already applied.
                TextView textView = (TextView) view;
                textView.setTextColor(colorStateList);
            } catch (Exception e) {
                e.printStackTrace();
                ExceptionInInitializerError error = new ExceptionInInitializerError("设置字体颜色选择器（Selector）请传入TextView（或者TextView的子类，比如Button）！！！");
                MethodTracer.end(112402);
                throw error;
            }
        }
        MethodTracer.end(112402);
    }

    /**
     * It has no members and is kept only in source, so it does not limit the values passed at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectorState {
    }
}
