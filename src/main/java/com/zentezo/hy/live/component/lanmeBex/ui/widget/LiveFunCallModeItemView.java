/*
 * Lets the user choose between two call modes shown as two tappable panels. setData stores the
 * current mode and highlights its panel; a tap on the other panel reports mode 1 or 2 to the
 * listener, while a tap on the already current panel is ignored. The stored mode changes only
 * through setData, so after a change the caller must call setData again for the highlight and the
 * ignore check to follow.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.service.lanmeBex.bean.FunUpMicModeBean;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.spider.view.core.ext.SpiderViewCoreExtKt;
import com.dorvinia.cylavik.livebusiness.R;

public class LiveFunCallModeItemView extends FrameLayout {
    public View normalModeView, freeModeView;
    public TextView normalModeTitle, freeModeTitle;
    public TextView normalModeContent, freeModeContent;
    public FunCallModeChangeListener changeListener;
    /**
     * Holds the last value from setData; it is 0 before the first call, in which case taps on
     * either panel are reported.
     */
    public int mode;

    public interface FunCallModeChangeListener {
        /**
         * 1 定序模式
         * 2 自由模式
         *
         * @param modeCall
         */
        void onFunCallModeChange(int modeCall);
    }

    public LiveFunCallModeItemView(@NonNull Context context) {
        this(context, null);
    }

    public LiveFunCallModeItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LiveFunCallModeItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.live_fun_call_mode_item, this);
        this.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        initViews();
    }

    /**
     * Called from the constructor after the layout is inflated, so all six views exist before
     * click listeners are attached.
     */
    public final void initViews() {
        MethodTracer.i(16371);
        normalModeView = this.findViewById(R.id.clNormalMode);
        freeModeView = this.findViewById(R.id.clFreeMode);
        normalModeTitle = this.findViewById(R.id.tvNormalModeTitle);
        freeModeTitle = this.findViewById(R.id.tvFreeModeTitle);
        normalModeContent = this.findViewById(R.id.tvNormalModeContent);
        freeModeContent = this.findViewById(R.id.tvFreeModeContent);

        normalModeView.setOnClickListener(this::onNormalModeClick);
        freeModeView.setOnClickListener(this::onFreeModeClick);
        // The seat manager is checked only here: in its ten mode the free panel is hidden, and
        // neither setData nor the clicks recheck it.
        if (LiveRoomSeatManager.getInstance().isModeTen()) {
            SpiderViewCoreExtKt.setInvisible(freeModeView);
        } else {
            SpiderViewCoreExtKt.setVisible(freeModeView);
        }
        MethodTracer.o(16371);
    }

    public final void onNormalModeClick(View v) {
        MethodTracer.i(16374);
        CobraClickReport.startTrace(v);
        // Already in mode 1: the click is still reported and the trace closed before returning,
        // and no listener call is made.
        if (mode == 1) {
            CobraClickReport.reportSafely(0);
            MethodTracer.o(16374);
            return;
        }
        // A missing listener drops the request; no local state changes here.
        if (changeListener != null) {
            changeListener.onFunCallModeChange(1);
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(16374);
    }

    public final void onFreeModeClick(View v) {
        MethodTracer.i(16373);
        CobraClickReport.startTrace(v);
        // Same guard as the normal panel, for mode 2.
        if (mode == 2) {
            CobraClickReport.reportSafely(0);
            MethodTracer.o(16373);
            return;
        }
        if (changeListener != null) {
            changeListener.onFunCallModeChange(2);
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(16373);
    }

    /**
     * Styling is recomputed on each call, so it can be called whenever the mode changes.
     */
    public void setData(FunUpMicModeBean funUpMicModeBean) {
        MethodTracer.i(16372);
        this.mode = funUpMicModeBean.getMode();
        // Mode 2 highlights the free panel and dims the normal one; any other value, including 0,
        // highlights the normal panel, so exactly one panel looks selected after each call.
        if (funUpMicModeBean.getMode() == 2) {
            normalModeView.setBackgroundResource(R.drawable.common_bg_fillet_white_10);
            freeModeView.setBackgroundResource(R.drawable.common_bg_fillet_8_8858ff_88a2ff);
            freeModeContent.setTextColor(ContextCompat.getColor(getContext(), R.color.white_90));
            normalModeContent.setTextColor(ContextCompat.getColor(getContext(), R.color.white_50));
            freeModeTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            normalModeTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white_80));
        } else {
            normalModeView.setBackgroundResource(R.drawable.common_bg_fillet_8_8858ff_88a2ff);
            freeModeView.setBackgroundResource(R.drawable.common_bg_fillet_white_10);
            normalModeContent.setTextColor(ContextCompat.getColor(getContext(), R.color.white_90));
            freeModeContent.setTextColor(ContextCompat.getColor(getContext(), R.color.white_50));
            normalModeTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            freeModeTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white_80));
        }
        MethodTracer.o(16372);
    }

    public void setFunCallModeChangeListener(FunCallModeChangeListener listener) {
        this.changeListener = listener;
    }
}
