/*
 * Holds the text, colors, icons and click handlers for a title bar. TitleBarBuilder starts with a
 * white background and black text, accepts values through its public fields or setText, and
 * build(Context) turns an empty title into "" and an empty left text into a string resource before
 * creating the config.
 */
package com.zentezo.hy.common.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.commonbusiness.R;

public class TitleBarConfig {

    public String title;

    /**
     * 右文本
     */
    public String rightText;

    /**
     * 左文本
     */
    public String leftText;

    /**
     * 背景色
     */
    public int backgroundColor;

    /**
     * 标题颜色
     */
    public int textColor;

    /**
     * 右边文字颜色
     */
    public int rightTextColor;

    /**
     * 左边点击图标
     */
    public int leftIconRes;

    /**
     * 右边图标
     */
    public String rightIcon;

    /**
     * 左侧点击事件
     */
    public View.OnClickListener leftClickListener;

    /**
     * 右侧点击事件
     */
    public View.OnClickListener rightClickListener;

    /**
     * The parameter order differs from the field order: leftIconRes comes before rightIcon, and
     * rightTextColor comes after them, so positional calls must match this list.
     */
    public TitleBarConfig(String title, int backgroundColor, int textColor, String leftText,
                          String rightText, int leftIconRes, String rightIcon, int rightTextColor,
                          View.OnClickListener leftClickListener, View.OnClickListener rightClickListener) {
        this.title = title;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.leftText = leftText;
        this.rightText = rightText;
        this.rightTextColor = rightTextColor;
        this.leftClickListener = leftClickListener;
        this.rightClickListener = rightClickListener;
        this.leftIconRes = leftIconRes;
        this.rightIcon = rightIcon;
    }

    public static class TitleBarBuilder {
        public String title = "";
        public String leftText;
        public String rightText;
        public String rightIcon;
        public int backgroundColor = Color.WHITE;
        public int textColor = Color.BLACK;
        public int rightTextColor = Color.BLACK;
        /**
         * Defaults to 0 when not set.
         */
        public int leftIconRes;

        public View.OnClickListener leftClickListener;
        public View.OnClickListener rightClickListener;

        public static TitleBarBuilder create() {
            MethodTracer.i(45079);
            TitleBarBuilder builder = new TitleBarBuilder();
            MethodTracer.o(45079);
            return builder;
        }

        public TitleBarBuilder setText(String text) {
            this.title = text;
            return this;
        }

        /**
         * build writes the filled-in defaults back into the builder's own fields, so a second
         * build from the same builder reuses them.
         */
        public TitleBarConfig build(Context context) {
            MethodTracer.i(45080);

            // Null and empty titles both become "", so the config never holds a null title.
            if (TextUtils.isEmpty(title)) {
                title = "";
            }

            // A null or empty left text is replaced with the resource string; the context is read
            // only in this case.
            if (TextUtils.isEmpty(leftText)) {
                leftText = context.getResources().getString(R.string.ic_back_android_pp);
            }

            TitleBarConfig config = new TitleBarConfig(title, backgroundColor, textColor, leftText, rightText, leftIconRes,rightIcon, rightTextColor, leftClickListener, rightClickListener);
            MethodTracer.o(45080);
            return config;
        }
    }
}
