/*
 * Loads a font file from the app's assets and applies it to a text view, chosen per view by the
 * st_font layout attribute. The two constructors that receive attributes call initFont, which
 * passes them to applyFontFromAttrs; that reads the name and hands it to loadTypeface. The
 * one-argument constructor sets no font.
 */
package com.zentezo.hy.live.component.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.common.Logger2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * 可以指定任意的Typeface的ttf文件作为自己的字体
 *
 * <p>
 * 通过 app:st_font="name" 这样形式指定每个TextView单独使用的字体（assets/iconfont/name.ttf）
 */
public class FontTextView extends AppCompatTextView {

    public void initFont(Context context, AttributeSet attrs) {
        MethodTracer.i(13517);
        FontTextView.applyFontFromAttrs(context, this, attrs);
        MethodTracer.o(13517);
    }

    public static void applyFontFromAttrs(Context context, TextView textView, AttributeSet attrs) {
        MethodTracer.i(13519);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.font);
        String fontName = typedArray.getString(R.styleable.font_st_font);
        // The font name is a plain String, so the array can be recycled right after this call.
        loadTypeface(context, textView, fontName);
        typedArray.recycle();
        MethodTracer.o(13519);
    }

    public static boolean loadTypeface(Context context, TextView textView, String name) {
        MethodTracer.i(13520);
        // A null or empty name returns false and leaves the view's current typeface in place.
        if (TextUtils.isEmpty(name)) {
            MethodTracer.o(13520);
            return false;
        }
        try {
            // A name of "digits" resolves to the asset path iconfont/digits.ttf; a missing or
            // unreadable file throws, which is logged and returns false with the typeface
            // unchanged.
            Typeface face = Typeface.createFromAsset(context.getAssets(), "iconfont/" + name + ".ttf");
            textView.setTypeface(face);
        } catch (Exception e) {
            Logger2.logError(e);
            MethodTracer.o(13520);
            return false;
        }
        MethodTracer.o(13520);
        return true;
    }


    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFont(context, attrs);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFont(context, attrs);
    }
}
