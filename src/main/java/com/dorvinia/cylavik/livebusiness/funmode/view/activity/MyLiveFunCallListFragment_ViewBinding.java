/*
 * Binds the fragment's swipe layout field to the view with the matching id when it is constructed,
 * and nulls the field again on unbind.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;
import com.dorvinia.cylavik.livebusiness.R;

public class MyLiveFunCallListFragment_ViewBinding implements Unbinder {
    private MyLiveFunCallListFragment target;

    @UiThread
    public MyLiveFunCallListFragment_ViewBinding(MyLiveFunCallListFragment target, View source) {
        this.target = target;

        // Throws if the source view has no view with this id or the view is of another type.
        target.mCallSwipeLayout = Utils.findRequiredViewAsType(source, R.id.live_entmode_refresh_recycler_layout, "field 'mCallSwipeLayout'", RefreshLoadRecyclerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyLiveFunCallListFragment target = this.target;
        // A second unbind is rejected because the first call already cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCallSwipeLayout = null;
    }
}
