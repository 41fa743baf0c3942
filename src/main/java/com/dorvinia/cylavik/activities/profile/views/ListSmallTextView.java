/*
 * A RelativeLayout row that inflates view_list_small_title into itself and binds its child views
 * by ID. It shows a left text and an optional right text area. The right area is hidden when its
 * text is empty, and it forwards taps to a listener set from outside; ListSmallTextItemProvider
 * creates and fills these rows.
 */
package com.dorvinia.cylavik.activities.profile.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;

public class ListSmallTextView extends RelativeLayout {

    @BindView(R.id.txv_content)
    TextView txvContent;
    @BindView(R.id.txv_right_icon)
    IconFontTextView txvRightIcon;
    @BindView(R.id.txv_right_text)
    TextView txvRightText;
    @BindView(R.id.view_right_click_layout)
    LinearLayout viewRightClickLayout;

    public ListSmallTextView(Context context) {
        this(context, null);
    }

    public ListSmallTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListSmallTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The child views are inflated and bound here, so the setters below can be used right
        // after construction.
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_list_small_title, this);
        ButterKnife.bind(this);
    }

    /**
     * May be null, in which case taps on the right area are ignored.
     */
    public OnClickListener rightTextClickListener;

    public void setOnRightTextClickListener(View.OnClickListener rightTextClickListener) {
        this.rightTextClickListener = rightTextClickListener;
    }

    public void setLeftText(String leftText) {
        txvContent.setText(leftText);
    }

    public void setRightText(String rightText) {
        txvRightText.setText(rightText);
        // Empty or null text hides the whole clickable right area, so it cannot be tapped.
        viewRightClickLayout.setVisibility(TextUtils.isEmpty(rightText) ? View.GONE : View.VISIBLE);

    }

    @OnClick(R.id.view_right_click_layout)
    public void onViewClicked() {
        if (rightTextClickListener != null) {
            // Passes the right click layout, not this row, as the clicked view.
            rightTextClickListener.onClick(viewRightClickLayout);
        }
    }
}
