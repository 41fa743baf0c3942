/*
 * Binds the single refresh list of a LiveMyFunCallListFragment from a source view and clears it in
 * unbind(). The constructor throws IllegalStateException if the id is missing or the view is not a
 * RefreshLoadRecyclerLayout.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;
import com.dorvinia.cylavik.livebusiness.R;

public class LiveMyFunCallListFragment_ViewBinding implements Unbinder {
    public LiveMyFunCallListFragment target;

    @UiThread
    public LiveMyFunCallListFragment_ViewBinding(LiveMyFunCallListFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.live_entmode_refresh_recycler_layout, "field 'refreshLayout'", RefreshLoadRecyclerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodTracer.begin(114034);
        LiveMyFunCallListFragment target = this.target;
        // A second unbind() reaches this branch and throws after closing the tracer block.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodTracer.end(114034);
            throw illegalStateException;
        }
        // Nulling this first makes any repeated unbind() fail at the guard above.
        this.target = null;

        target.refreshLayout = null;

        MethodTracer.end(114034);
    }
}
