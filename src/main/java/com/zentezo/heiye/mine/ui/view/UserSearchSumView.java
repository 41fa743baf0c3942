/*
 * Shows a count line for search results in a fans or follow list. setSumData formats a CountItem's
 * number into a string resource. The attach and detach overrides only wrap the superclass calls in
 * tracing.
 */
package com.zentezo.heiye.mine.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;

public class UserSearchSumView extends RelativeLayout {
    public TextView sumTextView;
    public CountItem sumItem;
    public UserSearchSumView(Context context) {
        this(context, null);
    }

    public UserSearchSumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserSearchSumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        MethodTracer.i(30068);
        View.inflate(getContext(), R.layout.user_view_user_fans_search_sum_item, this);
        // A view being built in its constructor has no layout params yet, so this normally falls
        // back to full width and content height.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setLayoutParams(layoutParams);
        sumTextView = findViewById(R.id.user_fans_search_sum_tv);
        MethodTracer.o(30068);

    }

    /**
     * Example: a count of 12 becomes the string "12", which fills the placeholder in
     * my_fanse_follow_search_sum.
     */
    public void setSumData(int position, CountItem item) {
        MethodTracer.i(30069);
        sumItem = item;

        sumTextView.setText(getContext().getString(R.string.my_fanse_follow_search_sum, String.valueOf(item.getCount())));
        MethodTracer.o(30069);
    }

    @Override
    public void onAttachedToWindow() {
        MethodTracer.i(30070);
        super.onAttachedToWindow();
        MethodTracer.o(30070);
    }

    @Override
    public void onDetachedFromWindow() {
        MethodTracer.i(30071);
        super.onDetachedFromWindow();
        MethodTracer.o(30071);
    }
}
