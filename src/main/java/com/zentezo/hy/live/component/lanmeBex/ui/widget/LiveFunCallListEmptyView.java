/*
 * Empty-state view for the call list: every constructor chains to the three-argument one, which
 * inflates the empty layout into this frame and sets full width and content height.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvinia.cylavik.livebusiness.R;

/**
 * 直播间连麦 - 空
 */
public class LiveFunCallListEmptyView extends FrameLayout {
    public LiveFunCallListEmptyView(@NonNull Context context) {
        this(context, null);
    }

    public LiveFunCallListEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes -1 as the default style attribute to the full constructor rather than 0.
        this(context, attrs, -1);
    }

    public LiveFunCallListEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.live_view_fun_call_list_emptry, this);
        this.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
