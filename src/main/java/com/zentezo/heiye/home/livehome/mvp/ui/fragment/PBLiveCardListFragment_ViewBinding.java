/*
 * Wires a fragment to two views found by id in its root view, a recycler view and a refresh
 * layout. The constructor keeps the fragment as target and fills its fields. unbind nulls target
 * and both fields, and a second unbind throws IllegalStateException because target is already
 * null.
 */
package com.zentezo.heiye.home.livehome.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PBLiveCardListFragment_ViewBinding implements Unbinder {
    public PBLiveCardListFragment target;

    @UiThread
    public PBLiveCardListFragment_ViewBinding(PBLiveCardListFragment pBLiveCardListFragment, View view) {
        this.target = pBLiveCardListFragment;
        // findRequiredViewAsType fails at once if the id is absent or the view has another class;
        // the quoted field text only names the field in that error.
        pBLiveCardListFragment.mRecyclerView = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        pBLiveCardListFragment.smartRefreshLayout = (SmartRefreshLayout) Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MethodTracer.enter(106944);
        PBLiveCardListFragment pBLiveCardListFragment = this.target;
        if (pBLiveCardListFragment != null) {
            this.target = null;
            pBLiveCardListFragment.mRecyclerView = null;
            pBLiveCardListFragment.smartRefreshLayout = null;
            MethodTracer.exit(106944);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodTracer.exit(106944);
        throw illegalStateException;
    }
}
