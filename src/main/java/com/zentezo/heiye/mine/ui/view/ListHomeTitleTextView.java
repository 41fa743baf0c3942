/*
 * Title row for a home list, with text on the left and an optional tappable area on the right that
 * holds an icon and a text. The right area is visible only after setRightText gets non-empty text.
 * Taps on it go to the listener most recently stored by setOnRightTextClickListener.
 */
package com.zentezo.heiye.mine.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

/**
 * 首页列表标题，带右侧带图標文字
 */
public class ListHomeTitleTextView extends RelativeLayout {

    public TextView contentView;
    public IconFontTextView rightIconView;
    public TextView rightTextView;
    public LinearLayout rightClickLayout;
    /**
     * When null, a right tap does nothing beyond opening and closing the click report.
     */
    public OnClickListener rightClickListener;

    public ListHomeTitleTextView(Context context) {
        this(context, null, 0);
    }

    public ListHomeTitleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListHomeTitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates the title layout into this view and wires the right area to onRightClick. It runs
     * from the three-argument constructor, which the other two delegate to.
     */
    public final void initViews() {
        MethodTracer.i(30034);
        View rootView = View.inflate(getContext(), R.layout.user_view_list_home_title, this);
        contentView = rootView.findViewById(R.id.txv_content);
        rightIconView = rootView.findViewById(R.id.txv_right_icon);
        rightTextView = rootView.findViewById(R.id.txv_right_text);
        rightClickLayout = rootView.findViewById(R.id.view_right_click_layout);
        rightClickLayout.setOnClickListener(v -> onRightClick(v));
        MethodTracer.o(30034);
    }

    public final void onRightClick(View view) {
        MethodTracer.i(30037);
        CobraClickReport.startTrace(view);
        if(rightClickListener != null){
            // Passes rightClickLayout, the view that owns this handler, so the listener gets the
            // same view on every tap.
            rightClickListener.onClick(rightClickLayout);
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(30037);
    }

    public void setLeftText(String leftText){
        MethodTracer.i(30035);
        contentView.setText(leftText);
        MethodTracer.o(30035);
    }

    public void setOnRightTextClickListener(OnClickListener rightClickListener){
        this.rightClickListener = rightClickListener;
    }

    public void setRightText(String rightText){
        MethodTracer.i(30036);
        rightTextView.setText(rightText);
        // Null or empty text hides the whole right area, including its icon.
        rightClickLayout.setVisibility(TextUtils.isEmpty(rightText) ? GONE : VISIBLE);
        MethodTracer.o(30036);
    }
}
