/*
 * Inflates the base_home_bottom_item layout into this RelativeLayout at construction and keeps its
 * text view so callers can set the label.
 */
package com.zentezo.hy.basic.ui.widget.imageView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.R;

public class HomeBottomItemView extends RelativeLayout {
    public TextView textView;

    public HomeBottomItemView(Context context) {
        this(context, null);
    }

    public HomeBottomItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBottomItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        MethodTracer.onMethodEnter(49986);
        // Passing this as the root attaches the inflated views as children, so findViewById below
        // finds the text view.
        LayoutInflater.from(getContext()).inflate(R.layout.base_home_bottom_item, this);
        textView = findViewById(R.id.tv_home_bottom_text);
        MethodTracer.onMethodExit(49986);
    }

    public void setText(String text) {
        MethodTracer.onMethodEnter(49987);
        // A null text is ignored and the previous label stays.
        if (null != textView && null != text) {
            textView.setText(text);
        }
        MethodTracer.onMethodExit(49987);
    }
}
