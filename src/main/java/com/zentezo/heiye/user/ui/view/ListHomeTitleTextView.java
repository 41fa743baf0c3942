/*
 * Builds a title row with text on the left and a clickable right-hand area holding text and an
 * icon. init inflates the layout, caches the children and routes clicks on the right-hand area to
 * a replaceable listener. setRightText also hides or shows that area, so an empty right text
 * removes the click target.
 */
package com.zentezo.heiye.user.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentezo.heiye.user.R;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class ListHomeTitleTextView extends RelativeLayout {
    public TextView contentText;
    public IconFontTextView rightIcon;
    public TextView rightText;
    public LinearLayout rightClickLayout;
    /**
     * Read at click time, so it may be set or swapped after init; a null value makes right-hand
     * clicks do nothing.
     */
    public View.OnClickListener onRightTextClickListener;

    public ListHomeTitleTextView(Context context) {
        this(context, null);
    }

    private void init() {
        MethodTracer.enter(42184);
        View inflate = RelativeLayout.inflate(getContext(), R.layout.user_view_list_home_title, this);
        this.contentText = (TextView) inflate.findViewById(R.id.txv_content);
        this.rightIcon = (IconFontTextView) inflate.findViewById(R.id.txv_right_icon);
        this.rightText = (TextView) inflate.findViewById(R.id.txv_right_text);
        this.rightClickLayout = (LinearLayout) inflate.findViewById(R.id.view_right_click_layout);
        // The forwarded view is always rightClickLayout, whichever child inside it received the
        // touch.
        this.rightClickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodTracer.enter(42187);
                if (ListHomeTitleTextView.this.onRightTextClickListener != null) {
                    ListHomeTitleTextView.this.onRightTextClickListener.onClick(ListHomeTitleTextView.this.rightClickLayout);
                }
                MethodTracer.exit(42187);
            }
        });
        MethodTracer.exit(42184);
    }

    public void setLeftText(String text) {
        MethodTracer.enter(42185);
        this.contentText.setText(text);
        MethodTracer.exit(42185);
    }

    public void setOnRightTextClickListener(View.OnClickListener onClickListener) {
        this.onRightTextClickListener = onClickListener;
    }

    /**
     * Null or "" hides the whole right-hand area including the icon; any non-empty text, for
     * example "All", shows it.
     */
    public void setRightText(String text) {
        MethodTracer.enter(42186);
        this.rightText.setText(text);
        boolean hasText = false;
        if (!TextUtils.isEmpty(text)) {
            hasText = true;
        }
        this.rightClickLayout.setVisibility(hasText ? View.VISIBLE : View.GONE);
        MethodTracer.exit(42186);
    }

    public ListHomeTitleTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Every constructor ends here, so init always runs once per instance.
     */
    public ListHomeTitleTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }
}
