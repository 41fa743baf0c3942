/*
 * Holds toolbar settings as public fields set once through the constructor. Builder collects the
 * same fields with defaults (black title and left text on white, an empty title) and build turns
 * them into an instance. Only the title has a setter; the other Builder fields are public and are
 * set directly.
 */
package com.zentezo.zalnera.ui.base;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.dorvinia.cylavik.commonbusiness.R;

/**
 * What AbstractZalneRaActivity shows in its toolbar: the title, the left (back) button and an
 * optional right text or icon. Made through Builder; build fills a missing title with "" and a
 * missing left text with the back icon.
 */
public class ActivityToolbar {

    public String title;

    public int titleColor;

    public int backgroundColor;

    public String leftText;

    public int leftTextColor;

    public View.OnClickListener leftClickListener;

    public String rightText;

    /**
     * Builder leaves it at 0 unless a caller sets it.
     */
    public int rightIconRes;

    public View.OnClickListener rightClickListener;

    public ActivityToolbar(String title, int titleColor, int backgroundColor, String leftText, int leftTextColor,
                           View.OnClickListener leftClickListener, String rightText, int rightIconRes,
                           View.OnClickListener rightClickListener) {
        this.title = title;
        this.titleColor = titleColor;
        this.backgroundColor = backgroundColor;
        this.leftText = leftText;
        this.leftTextColor = leftTextColor;
        this.leftClickListener = leftClickListener;
        this.rightText = rightText;
        this.rightIconRes = rightIconRes;
        this.rightClickListener = rightClickListener;
    }

    public static class Builder {
        /**
         * Starts as "" so that a toolbar built with no title shows no text.
         */
        public String title = "";
        public int titleColor = Color.BLACK;
        public int backgroundColor = Color.WHITE;
        public String leftText;
        public int leftTextColor = Color.BLACK;
        public View.OnClickListener leftClickListener;
        public String rightText;
        public int rightIconRes;
        public View.OnClickListener rightClickListener;

        public static Builder builder() {
            return new Builder();
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * The defaults are written back into the builder's own fields, so a second build of the
         * same builder sees them already filled.
         */
        public ActivityToolbar build(Context context) {
            // isEmpty is also true for null, so both null and "" end up as "".
            if (TextUtils.isEmpty(title)) {
                title = "";
            }
            // The context is read only here, for R.string.ic_back_android_pp, when no left text
            // was given.
            if (TextUtils.isEmpty(leftText)) {
                leftText = context.getResources().getString(R.string.ic_back_android_pp);
            }
            return new ActivityToolbar(title, titleColor, backgroundColor, leftText, leftTextColor, leftClickListener,
                    rightText, rightIconRes, rightClickListener);
        }
    }
}
