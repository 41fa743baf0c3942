/*
 * A header bar with three tabs: follow, recommend and hot. It inflates a layout that holds the
 * three text views and registers itself as their click listener. On a click it maps the view id to
 * an index, restyles the labels through updateTabStyles, and then passes the index to the optional
 * OnTabItemClickListener. initView sets the context field, and updateTabStyles reads it for
 * colors. Both constructors with fewer arguments chain to the three-argument one, which calls
 * initView, so the field is set before any restyle.
 */
package com.zentezo.hy.basic.ui.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.R;

public class MyNavTabLayout extends FrameLayout implements View.OnClickListener {

    /**
     * Set by initView and used in this class only to resolve color resources in updateTabStyles.
     */
    public Context context;
    public TextView followText;
    public TextView recommendText;
    public TextView hotText;

    public MyNavTabLayout(Context context) {
        this(context, null);
    }

    public MyNavTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyNavTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Recolors the three labels for the given position and sets text sizes to 16 sp. Position 0
     * highlights the follow label and position 2 the hot label with color_b2000, and the other two
     * are dimmed with color_4c000. Position 3 uses its own pair of color resources. Any other
     * value leaves the styles as they are.
     */
    public void updateTabStyles(int position) {
        MethodTracer.i(50579);
        switch (position) {
            case 0:
                hotText.setTextColor(context.getResources().getColor(R.color.color_4c000));
                hotText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                followText.setTextColor(context.getResources().getColor(R.color.color_b2000));
                followText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                recommendText.setTextColor(context.getResources().getColor(R.color.color_4c000));
                recommendText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                break;
            case 2:
                followText.setTextColor(context.getResources().getColor(R.color.color_4c000));
                followText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                recommendText.setTextColor(context.getResources().getColor(R.color.color_4c000));
                recommendText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                hotText.setTextColor(context.getResources().getColor(R.color.color_b2000));
                hotText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                break;
            // onClick only produces 0, 1 or 2, so position 3 can only come from a direct call.
            case 3:
                recommendText.setTextColor(context.getResources().getColor(R.color.color_b3ffffff));
                recommendText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                followText.setTextColor(context.getResources().getColor(R.color.color_4cffffff));
                followText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                hotText.setTextColor(context.getResources().getColor(R.color.color_4cffffff));
                followText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                break;
            default:
                break;
        }
        MethodTracer.o(50579);
    }

    @SuppressWarnings("unused")
    public final void initView(Context context, AttributeSet attrs, int defStyleAttr) {

        MethodTracer.i(50577);
        inflate(context, R.layout.base_my_nav_tab_layout, this);

        followText = findViewById(R.id.txt_follow);
        recommendText = findViewById(R.id.txt_recommend);
        hotText = findViewById(R.id.txt_hot);
        followText.setOnClickListener(this);
        recommendText.setOnClickListener(this);
        hotText.setOnClickListener(this);
        this.context = context;
        MethodTracer.o(50577);
    }

    /**
     * Optional. When it is null, clicks still restyle the tabs but nothing is reported.
     */
    public OnTabItemClickListener tabItemClickListener;

    @Override
    public void onClick(View v) {
        MethodTracer.i(50578);
        CobraClickReport.startTrace(v);
        int selectedIndex = 0;
        int id = v.getId();
        if (id == R.id.txt_follow) {
            selectedIndex = 0;
        } else if (id == R.id.txt_recommend) {
            selectedIndex = 1;
        } else if (id == R.id.txt_hot) {
            selectedIndex = 2;
        }

        updateTabStyles(selectedIndex);
        if (tabItemClickListener != null) {
            tabItemClickListener.onTabClick(selectedIndex);
        }
        // Closes the click trace that startTrace opened at the top of this method.
        CobraClickReport.reportSafely(0);
        MethodTracer.o(50578);
    }

    /**
     * Replaces any earlier listener. Passing null stops the callbacks.
     */
    public void setOnTabItemClickListener(OnTabItemClickListener listener) {
        this.tabItemClickListener = listener;
    }

    public interface OnTabItemClickListener {
        void onTabClick(int position);
    }
}
