/*
 * Wallet header bar that inflates its layout and holds a back button, a title and two right-hand
 * controls, one text and one icon font. Callers set the title and right text by string resource
 * and attach click listeners through setClickListeners.
 */
package com.dorvinia.cylavik.activities.wallet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;

/**
 * 自定义钱包Header
 */
public class HeaderView extends RelativeLayout {

    private IconFontTextView backView;
    private TextView titleView;
    private IconFontTextView rightIconView;
    private TextView rightTextView;
    private int headerFlags;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_wallet_header, this);
        backView=findViewById(R.id.back_tv);
        titleView=findViewById(R.id.title_tv);
        rightIconView=findViewById(R.id.right_icon_tv);
        rightTextView=findViewById(R.id.right_tv);
    }

    /**
     * The right text and the right icon share one listener, so a tap on either runs the same
     * action.
     */
    public void setClickListeners(OnClickListener backListener, OnClickListener rightTextViewListener) {
        backView.setOnClickListener(backListener);
        rightTextView.setOnClickListener(rightTextViewListener);
        rightIconView.setOnClickListener(rightTextViewListener);
    }

    /**
     * Takes a string resource id, not literal text.
     */
    public void setRightTv(@StringRes int res) {
        rightTextView.setText(res);
    }

    public void setTitle(@StringRes int resId) {
        titleView.setText(resId);
    }
}
