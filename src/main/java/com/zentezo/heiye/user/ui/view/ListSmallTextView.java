/*
 * Builds a smaller title row: text on the left and a clickable right-hand area with text and an
 * icon, inflated from its own layout but using the same child IDs as the home title row. init
 * caches the children and forwards clicks on the right-hand area to a listener that can be set at
 * any time. setRightText controls both the right text and whether the area is shown.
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

public class ListSmallTextView extends RelativeLayout {
    public TextView contentText;
    public IconFontTextView rightIcon;
    public TextView rightText;
    public LinearLayout rightClickLayout;
    /**
     * Read when the right-hand area is clicked; while it is null, clicks there are ignored.
     */
    public View.OnClickListener onRightTextClickListener;

    public ListSmallTextView(Context context) {
        this(context, null);
    }

    private void init() {
        MethodTracer.enter(64573);
        View inflate = RelativeLayout.inflate(getContext(), R.layout.user_view_list_small_title, this);
        this.contentText = (TextView) inflate.findViewById(R.id.txv_content);
        this.rightIcon = (IconFontTextView) inflate.findViewById(R.id.txv_right_icon);
        this.rightText = (TextView) inflate.findViewById(R.id.txv_right_text);
        this.rightClickLayout = (LinearLayout) inflate.findViewById(R.id.view_right_click_layout);
        // The listener always receives rightClickLayout as its view argument.
        this.rightClickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodTracer.enter(64576);
                if (ListSmallTextView.this.onRightTextClickListener != null) {
                    ListSmallTextView.this.onRightTextClickListener.onClick(ListSmallTextView.this.rightClickLayout);
                }
                MethodTracer.exit(64576);
            }
        });
        MethodTracer.exit(64573);
    }

    public void setLeftText(String text) {
        MethodTracer.enter(64574);
        this.contentText.setText(text);
        MethodTracer.exit(64574);
    }

    public void setOnRightTextClickListener(View.OnClickListener onClickListener) {
        this.onRightTextClickListener = onClickListener;
    }

    /**
     * The text is set before the visibility check, so hiding the area on an empty value still
     * clears the old text; "Edit" would show it.
     */
    public void setRightText(String text) {
        MethodTracer.enter(64575);
        this.rightText.setText(text);
        boolean hasText = false;
        if (!TextUtils.isEmpty(text)) {
            hasText = true;
        }
        this.rightClickLayout.setVisibility(hasText ? View.VISIBLE : View.GONE);
        MethodTracer.exit(64575);
    }

    public ListSmallTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The one- and two-argument constructors both chain here, so init always runs once.
     */
    public ListSmallTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }
}
