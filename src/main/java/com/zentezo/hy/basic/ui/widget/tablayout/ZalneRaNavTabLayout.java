/*
 * A two-tab header with live and follow labels, which use indices 0 and 2. A click sets
 * selectedIndex from the view id. notifyTabClick then restyles both labels and passes the index to
 * the optional listener. selectedIndex is public, so code can also set it directly and then call
 * notifyTabClick to apply it.
 */
package com.zentezo.hy.basic.ui.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.R;

public class ZalneRaNavTabLayout extends FrameLayout implements View.OnClickListener {
    public TextView liveText;
    public TextView followText;
    public Context context;
    public OnTabItemClickListener tabItemClickListener;
    /**
     * 0 selects live and 2 selects follow. Any other value makes updateTabStyles leave the styles
     * untouched.
     */
    public int selectedIndex = 0;

    public ZalneRaNavTabLayout(@NonNull Context context) {
        this(context, null);
    }

    public ZalneRaNavTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * For 0 or 2, one label gets the selected style (22 sp, color_e6000000) and the other the
     * unselected style (16 sp, color_80000).
     */
    public final void updateTabStyles() {
        MethodTracer.i(50679);
        if (selectedIndex == 0) {
            setSelectedStyle(liveText);
            setUnselectedStyle(followText);
        } else if (selectedIndex == 2) {
            setSelectedStyle(followText);
            setUnselectedStyle(liveText);
        }
        MethodTracer.o(50679);
    }

    public final void initView(Context context) {

        MethodTracer.i(50676);
        // The two lookups below depend on this inflate having run first.
        inflate(context, R.layout.base_view_pp_nav_tab_layout, this);

        liveText = findViewById(R.id.txt_live);
        followText = findViewById(R.id.txt_follow);
        liveText.setOnClickListener(this);
        followText.setOnClickListener(this);
        this.context = context;
        MethodTracer.o(50676);
    }

    /**
     * Also usable after setting selectedIndex from code, to restyle and notify without a click.
     * The listener is called even when the index has not changed.
     */
    public final void notifyTabClick() {
        MethodTracer.i(50683);
        updateTabStyles();
        if (tabItemClickListener != null) {
            tabItemClickListener.onTabClick(selectedIndex);
        }
        MethodTracer.o(50683);
    }

    public final void setUnselectedStyle(TextView tv) {

        MethodTracer.i(50680);
        // setTextSize with a bare number uses sp units, so this 16 and the 22 in setSelectedStyle
        // are both sp.
        tv.setTextSize(16);
        tv.setTextColor(getResources().getColor(R.color.color_80000));
        MethodTracer.o(50680);
    }

    public final void setSelectedStyle(TextView tv) {

        MethodTracer.i(50681);
        tv.setTextSize(22);
        tv.setTextColor(getResources().getColor(R.color.color_e6000000));
        MethodTracer.o(50681);
    }

    @Override
    public void onClick(View v) {
        MethodTracer.i(50677);
        CobraClickReport.startTrace(v);
        // An id other than the two labels keeps the previous selectedIndex, which is still
        // restyled and reported.
        int id = v.getId();
        if (id == R.id.txt_live) {
            selectedIndex = 0;
        } else if (id == R.id.txt_follow) {
            selectedIndex = 2;
        }
        notifyTabClick();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(50677);
    }

    public void setOnTabItemClickListener(OnTabItemClickListener listener) {
        this.tabItemClickListener = listener;
    }

    public interface OnTabItemClickListener {
        void onTabClick(int position);
    }
}
