/*
 * A two-option toggle row. setData writes the labels from a LiveSeatStyleBean into a left and a
 * right text view and highlights the side given by selectedItem. Tapping a side that is not
 * selected passes that side's layout style and tips to the registered listener. Tapping the side
 * already selected only records click tracing. The view never changes selectedItem itself, so the
 * highlight moves only when a caller binds new data.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveSeatStyleBean;
import com.dorvinia.cylavik.livebusiness.R;

public class LiveSeatStyleItemView extends FrameLayout {

    public TextView leftText;
    public TextView rightText;
    public LiveSeatStyleBean data;
    public OnSeatStyleChangeClickListener clickListener;

    public LiveSeatStyleItemView(@NonNull Context context) {
        this(context, null);
    }

    public LiveSeatStyleItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LiveSeatStyleItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.live_seat_style_item, this);
        // Fills the parent's width and wraps its height.
        setLayoutParams(new LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        initViews();
    }

    public final void initViews() {
        MethodTracer.i(16596);
        leftText = findViewById(R.id.tvSeatStyleLeft);
        rightText = findViewById(R.id.tvSeatStyleRight);

        leftText.setOnClickListener(v -> onLeftClick(v));
        rightText.setOnClickListener(v -> onRightClick(v));
        MethodTracer.o(16596);
    }


    public void setData(LiveSeatStyleBean data) {
        MethodTracer.i(16597);
        if (data == null) {
            MethodTracer.o(16597);
            return;
        }
        this.data = data;
        leftText.setText(data.leftTxt);
        rightText.setText(data.rightTxt);

        // 0 highlights the left side; every other value highlights the right.
        if (data.selectedItem == 0) {
            leftText.setBackgroundResource(R.drawable.common_bg_fillet_8_8858ff_88a2ff);
            rightText.setBackgroundResource(R.drawable.common_bg_fillet_white_10);
            leftText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            rightText.setTextColor(ContextCompat.getColor(getContext(), R.color.white_90));
        } else {
            leftText.setBackgroundResource(R.drawable.common_bg_fillet_white_10);
            rightText.setBackgroundResource(R.drawable.common_bg_fillet_8_8858ff_88a2ff);
            rightText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            leftText.setTextColor(ContextCompat.getColor(getContext(), R.color.white_90));
        }
        MethodTracer.o(16597);
    }

    public final void onRightClick(View view) {
        MethodTracer.i(16598);
        CobraClickReport.startTrace(view);
        // Only selectedItem 1 counts as the right side already selected; the report and tracer
        // exit still run before the early return.
        if (data.selectedItem == 1) {
            CobraClickReport.reportSafely(0);
            MethodTracer.o(16598);
            return;
        }
        if (clickListener != null) {
            // data is read without a null check, so setData must have received a non-null bean
            // before either side can be clicked.
            clickListener.onSeatStyleChange(data.rightLayoutStyle, data.rightOperateTips);
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(16598);
    }

    public final void onLeftClick(View view) {
        MethodTracer.i(16599);
        CobraClickReport.startTrace(view);
        // Mirrors onRightClick: a left tap while 0 is selected does nothing but close its click
        // trace.
        if (data.selectedItem == 0) {
            CobraClickReport.reportSafely(0);
            MethodTracer.o(16599);
            return;
        }
        if (clickListener != null) {
            clickListener.onSeatStyleChange(data.leftLayoutStyle, data.leftOperateTips);
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(16599);
    }

    public void setSeatStyleChangeClickListener(OnSeatStyleChangeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnSeatStyleChangeClickListener {
        void onSeatStyleChange(int seatStyle, String operateTips);
    }
}
