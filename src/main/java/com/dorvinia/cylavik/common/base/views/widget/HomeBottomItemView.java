/*
 * Bottom-bar item that inflates its layout into itself and exposes setText for its single label.
 * All constructors lead to the three-argument one, which inflates the layout.
 */
package com.dorvinia.cylavik.common.base.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvinia.cylavik.common.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class HomeBottomItemView extends RelativeLayout {
    public TextView textView;

    public HomeBottomItemView(Context context) {
        this(context, null);
    }

    private void initView() {
        MethodTracer.onMethodEnter(69955);
        LayoutInflater.from(getContext()).inflate(R.layout.base_home_bottom_item, this);
        // Looked up once after inflation; setText checks it for null before use.
        textView = (TextView) findViewById(R.id.tv_home_bottom_text);
        MethodTracer.onMethodExit(69955);
    }

    public HomeBottomItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBottomItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setText(String content) {
        MethodTracer.onMethodEnter(69956);
        // A null content is ignored, so the label keeps its previous text.
        if (null != textView && null != content) {
            textView.setText(content);
        }
        MethodTracer.onMethodExit(69956);
    }
}
