/*
 * Shows a list footer that switches between a tappable hint and a loading indicator. The
 * constructor inflates the layout and initViews binds its children; callers then use showLoading,
 * setVisibility and setTextVisibility to choose which parts show. Taps on the hint go to the
 * ListFooterListener if one is set, wrapped in click tracing.
 */
package com.zentezo.hy.basic.ui.widget.swipeviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;
import com.dorvinia.cylavik.common.R;

public class ListLoadingFooterView extends LinearLayout {
    /**
     * Receives load-more taps; it may be null, in which case a tap is only traced.
     */
    public ListFooterListener listener;
    public LinearLayout loadingContainer;
    public FrameLayout footerLayout;
    public TextView hintText;
    public AVLoadingIndicatorView loadingIndicator;
    public TextView loadingText;
    public View bottomView;

    public interface ListFooterListener {
        void onLoadMoreClicked();
    }

    public ListLoadingFooterView(Context context) {
        this(context, null);
    }

    public ListLoadingFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.base_view_list_footer_loading, this);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Must run after inflate, because initViews looks up children that exist only once the
        // layout has been inflated into this view.
        initViews();
    }

    public final void initViews() {
        MethodTracer.i(50324);
        footerLayout = (FrameLayout) findViewById(R.id.list_footer_layout);
        loadingText = (TextView) findViewById(R.id.list_footer_loading_text);
        loadingIndicator = (AVLoadingIndicatorView) findViewById(R.id.list_footer_loading_view);
        loadingContainer = (LinearLayout) findViewById(R.id.list_footer_loading_layout);
        hintText = (TextView) findViewById(R.id.list_footer_hint_normal);
        bottomView = findViewById(R.id.list_footer_bottom_view);

        // The listener field is read at click time, so a listener set after construction still
        // receives taps.
        hintText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodTracer.i(50323);
                CobraClickReport.startTrace(view);
                if (listener != null) {
                    listener.onLoadMoreClicked();
                }
                CobraClickReport.reportSafely(0);
                MethodTracer.o(50323);
            }
        });
        MethodTracer.o(50324);
    }

    /**
     * Does not call the superclass, so the footer root keeps its own visibility; only the frame
     * and the indicator change, while the hint, loading container and text keep their state.
     */
    @Override
    public void setVisibility(int visibility) {
        MethodTracer.i(50325);
        footerLayout.setVisibility(visibility);
        loadingIndicator.setVisibility(visibility);
        MethodTracer.o(50325);
    }

    public void showLoading() {
        MethodTracer.i(50326);
        showLoadingLayout();
        MethodTracer.o(50326);
    }


    /**
     * Hides the hint while showing the frame, loading container and indicator, so the hint cannot
     * be tapped during loading.
     */
    public void showLoadingLayout() {
        MethodTracer.i(50327);
        footerLayout.setVisibility(View.VISIBLE);
        hintText.setVisibility(View.GONE);
        loadingContainer.setVisibility(View.VISIBLE);
        loadingIndicator.setVisibility(View.VISIBLE);
        MethodTracer.o(50327);
    }

    public void setListFooterListener(ListFooterListener listener) {
        this.listener = listener;
    }

    public void setTextVisibility(int visibility) {
        MethodTracer.i(50328);
        loadingText.setVisibility(visibility);
        MethodTracer.o(50328);
    }
}
