/*
 * Fills the fragment's mRecyclerView from the view with id list_result_search_home when
 * constructed, and sets it back to null on unbind. The first unbind drops the target, so a second
 * call throws IllegalStateException.
 */
package com.zentezo.zalnera.ui.home.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.heiye.R;
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;

public class LiveHomeSearchUserFragment_ViewBinding implements Unbinder {
    private LiveHomeSearchUserFragment target;

    @UiThread
    public LiveHomeSearchUserFragment_ViewBinding(LiveHomeSearchUserFragment target, View source) {
        this.target = target;

        // Throws if no view with that id exists or if the view is not a RefreshLoadRecyclerLayout.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_result_search_home, "field 'mRecyclerView'", RefreshLoadRecyclerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveHomeSearchUserFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
