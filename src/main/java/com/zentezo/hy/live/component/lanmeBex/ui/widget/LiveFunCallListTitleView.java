/*
 * Title header for the call list: the constructor inflates the title layout into this frame, and
 * updateTitle later sets the text and the title's top and bottom margins.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

import ui.util.ScreenUtils;

/**
 * 直播间连麦列表-title
 */
public class LiveFunCallListTitleView extends FrameLayout {
    public LiveFunCallListTitleView(@NonNull Context context) {
        this(context, null);
    }

    public LiveFunCallListTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LiveFunCallListTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.live_fun_call_list_title, this);
    }

    public void updateTitle(String title, int topMargin, int bottomMargin) {
        MethodTracer.i(16370);
        TextView tvTitle = findViewById(R.id.tvTitle);
        // Null or empty titles become an empty string, so a previous title does not remain.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("");
        }
        // Negative margins mean use the default: top becomes 12dp in pixels and bottom 0, so
        // updateTitle("x", -1, -1) gives 12dp and 0, while 0 is kept as given.
        if (topMargin < 0) {
            topMargin = ScreenUtils.dpToPx(12.0F);
        }
        if (bottomMargin < 0) {
            bottomMargin = 0;
        }
        // The cast holds only when tvTitle's direct parent is a FrameLayout; setting the params
        // back makes the new margins take effect on the next layout.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tvTitle.getLayoutParams();
        lp.topMargin = topMargin;
        lp.bottomMargin = bottomMargin;
        tvTitle.setLayoutParams(lp);
        MethodTracer.o(16370);
    }
}
