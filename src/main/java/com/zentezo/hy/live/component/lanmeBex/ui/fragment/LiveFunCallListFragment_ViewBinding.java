/*
 * Wires a LiveFunCallListFragment's fields to views found under a source view and later clears
 * them again. The constructor looks up the refresh list, the loading indicator, the wait-mic
 * button and the empty layout by id. It sends debounced taps on the button to the fragment's
 * onConnectClick. unbind() may run once after construction: it drops the fragment reference, nulls
 * the four fields and removes the click listener, so the button no longer keeps the fragment
 * reachable.
 */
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
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveLanmeBexWaitMicView;
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;
import com.dorvinia.cylavik.livebusiness.R;

public class LiveFunCallListFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(), which treats null here as its already-cleared
     * marker.
     */
    public LiveFunCallListFragment target;

    public View viewClientCallMicroBtn;

    @UiThread
    public LiveFunCallListFragment_ViewBinding(final LiveFunCallListFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the quoted field if source
        // lacks the id or the view has another type, so the layout must contain all four ids.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.client_call_micro_recycler_view, "field 'refreshLayout'", RefreshLoadRecyclerLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.live_call_list_loading, "field 'loadingView'", AVLoadingIndicatorView.class);
        view = Utils.findRequiredView(source, R.id.client_call_micro_btn, "field 'waitMicView' and method 'onConnectClick'");
        target.waitMicView = Utils.castView(view, R.id.client_call_micro_btn, "field 'waitMicView'", LiveLanmeBexWaitMicView.class);
        // Kept apart from target.waitMicView because that field is nulled in unbind() before the
        // listener is removed.
        viewClientCallMicroBtn = view;
        // The debouncing listener ignores taps that follow an accepted one before clicks are
        // re-enabled, so a quick double tap reaches onConnectClick once, with the tapped view
        // passed through.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodTracer.begin(113987);
                target.onConnectClick(v);
                MethodTracer.end(113987);
            }
        });
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty_layout, "field 'emptyLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodTracer.begin(113988);
        LiveFunCallListFragment target = this.target;
        if (target == null) {
            // end() runs before the throw so the begin() above stays paired even on a repeated
            // unbind().
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodTracer.end(113988);
            throw illegalStateException;
        }
        // Cleared before anything else so a later call stops at the guard above.
        this.target = null;

        target.refreshLayout = null;
        target.loadingView = null;
        target.waitMicView = null;
        target.emptyLayout = null;

        // Removing the listener lets go of the anonymous class that captured the fragment.
        viewClientCallMicroBtn.setOnClickListener(null);
        viewClientCallMicroBtn = null;

        MethodTracer.end(113988);
    }
}
