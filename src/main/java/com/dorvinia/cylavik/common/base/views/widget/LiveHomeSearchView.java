/*
 * A white, fixed-height container that inflates its search layout into itself. The two shorter
 * constructors chain to the three-argument one, passing -1 as defStyleAttr. initView then sets
 * full-width layout params of 34 dp height with 16 dp margins on left and right.
 */
package com.dorvinia.cylavik.common.base.views.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvinia.cylavik.common.R;

import com.dorvinia.cylavik.common.base.utils.DimenUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class LiveHomeSearchView extends ConstraintLayout {
    /**
     * Converted from dp once at class load and shared by every instance.
     */
    public static final int heightPx = DimenUtils.dpToPx(34.0F);
    public static final int marginPx = DimenUtils.dpToPx(16.0F);

    public LiveHomeSearchView(@NonNull Context context) {
        this(context, null);
    }

    public LiveHomeSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LiveHomeSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        MethodTracer.enter(95205);
        inflate(getContext(), R.layout.base_view_layout_live_home_search, this);
        setBackgroundColor(Color.WHITE);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, heightPx
        );
        params.leftMargin = marginPx;
        params.rightMargin = marginPx;
        // These params are built in code. A parent that adds this view with its own params
        // replaces them.
        setLayoutParams(params);
        MethodTracer.exit(95205);
    }
}
