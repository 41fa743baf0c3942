/*
 * Binds a BaseListFragment to its views. The constructor looks up a RefreshLoadRecyclerLayout, an
 * empty-state icon and an empty-state text by id and stores them in the fragment's fields. unbind
 * clears those three fields once and throws on any later call.
 */
package com.zentezo.hy.common.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;
import com.dorvinia.cylavik.commonbusiness.R;

public class BaseListFragment_ViewBinding implements Unbinder {

    public BaseListFragment target;

    @UiThread
    public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
        this.target = target;

        // The third argument only labels the failure message when an id is missing or its view has
        // another type.
        target.recyclerLayout = Utils.findRequiredViewAsType(source, R.id.list_base_view, "field 'mRefreshLoadRecyclerLayout'", RefreshLoadRecyclerLayout.class);
        target.emptyIcon = Utils.findRequiredViewAsType(source, R.id.ivEmptyIcon, "field 'mEmptyIcon'", ImageView.class);
        target.emptyTips = Utils.findRequiredViewAsType(source, R.id.tvEmptyTips, "field 'mEmptyTip'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        MethodTracer.enter(86726);
        BaseListFragment target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodTracer.exit(86726);
            throw illegalStateException;
        }
        // Clearing target before the fields makes the null check above reject a repeated unbind.
        this.target = null;

        target.recyclerLayout = null;
        target.emptyIcon = null;
        target.emptyTips = null;

        MethodTracer.exit(86726);
    }
}
