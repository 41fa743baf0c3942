package com.zentezo.hy.live.component.lanmeBex.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * Binds the call list fragment's views and the call button's click handler; unbind() later clears
 * both. A second unbind() on the same instance throws.
 */
public class LiveFunCallListFragment_ViewBinding implements Unbinder {
    public LiveFunCallListFragment target;

    public View viewClientCallMicroBtn;

    @UiThread
    public LiveFunCallListFragment_ViewBinding(final LiveFunCallListFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from source or has another view type,
        // so the layout must supply all of them.
        target.mLoadRecyclerLayout = Utils.findRequiredViewAsType(source, R.id.client_call_micro_recycler_view, "field 'mLoadRecyclerLayout'", RefreshLoadRecyclerLayout.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.live_call_list_loading, "field 'mLoadingView'", AVLoadingIndicatorView.class);
        view = Utils.findRequiredView(source, R.id.client_call_micro_btn, "field 'mCallBtn' and method 'onCallMicroClick'");
        target.mCallBtn = Utils.castView(view, R.id.client_call_micro_btn, "field 'mCallBtn'", ShapeTvTextView.class);
        // Kept apart from target.mCallBtn because that field is nulled in unbind() before the
        // listener is removed.
        viewClientCallMicroBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodTracer.begin(113987);
                // castParam hands the clicked view to onCallMicroClick as a TextView; this holds
                // only while the button stays a TextView subtype.
                target.onCallMicroClick(Utils.castParam(v, "doClick", 0, "onCallMicroClick", 0, TextView.class));
                MethodTracer.end(113987);
            }
        });
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodTracer.begin(113988);
        LiveFunCallListFragment target = this.target;
        if (target == null) {
            // The tracer is ended before throwing, so begin and end stay paired on this path too.
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodTracer.end(113988);
            throw illegalStateException;
        }
        // Cleared first, so a repeated unbind() stops at the null check above.
        this.target = null;

        target.mLoadRecyclerLayout = null;
        target.mLoadingView = null;
        target.mCallBtn = null;
        target.mEmptyLayout = null;

        viewClientCallMicroBtn.setOnClickListener(null);
        viewClientCallMicroBtn = null;

        MethodTracer.end(113988);
    }
}
