/*
 * Header bar that inflates its layout into itself and keeps the back, title, right icon and right
 * text views as public fields, so callers can attach click handlers or change them directly.
 * setTitle and setRightTv take string resource ids. Each constructor chains to the three-argument
 * one, so the fields are set before any setter runs.
 */
package com.zentezo.heiye.home.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

public class HeaderView extends RelativeLayout {
    public IconFontTextView backView;
    public TextView titleView;
    public IconFontTextView rightIconView;
    public TextView rightTextView;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        MethodTracer.i(33703);
        // The layout's views become children of this RelativeLayout itself, so the ids below are
        // looked up under it.
        View.inflate(context, R.layout.home_view_wallet_header, this);
        backView = findViewById(R.id.back_tv);
        titleView = findViewById(R.id.title_tv);
        rightIconView = findViewById(R.id.right_icon_tv);
        rightTextView = findViewById(R.id.right_tv);
        MethodTracer.o(33703);
    }

    public void setTitle(@StringRes int title) {
        MethodTracer.i(33705);
        titleView.setText(title);
        MethodTracer.o(33705);
    }

    public void setRightTv(@StringRes int title) {
        MethodTracer.i(33706);
        rightTextView.setText(title);
        MethodTracer.o(33706);
    }
}
