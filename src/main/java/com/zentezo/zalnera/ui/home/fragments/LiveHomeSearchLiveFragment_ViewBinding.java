/*
 * Butter Knife binding for LiveHomeSearchLiveFragment: the constructor finds the required
 * RefreshLoadRecyclerLayout by ID in the given root and assigns it to the fragment's
 * mRecyclerView, and unbind clears that field.
 */
package com.zentezo.zalnera.ui.home.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.heiye.R;
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;

public class LiveHomeSearchLiveFragment_ViewBinding implements Unbinder {

    private LiveHomeSearchLiveFragment target;

    @UiThread
    public LiveHomeSearchLiveFragment_ViewBinding(LiveHomeSearchLiveFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_result_search_home,
                "field 'mRecyclerView'", RefreshLoadRecyclerLayout.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        LiveHomeSearchLiveFragment target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
