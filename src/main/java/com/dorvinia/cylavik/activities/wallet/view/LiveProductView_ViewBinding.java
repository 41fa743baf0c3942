/*
 * Connects LiveProductView's three annotated fields to views in its layout and clears them again
 * on unbind. Construction looks up each required view by id and type, and unbind nulls the fields
 * and can run only once.
 */
package com.dorvinia.cylavik.activities.wallet.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.R;

public class LiveProductView_ViewBinding implements Unbinder {
    private LiveProductView target;

    @UiThread
    public LiveProductView_ViewBinding(LiveProductView target) {
        // Uses the view itself as the root for the lookups.
        this(target, target);
    }

    @UiThread
    public LiveProductView_ViewBinding(LiveProductView target, View source) {
        this.target = target;

        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvNeedRmb = Utils.findRequiredViewAsType(source, R.id.tv_need_rmb, "field 'tvNeedRmb'", TextView.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.ll_parent_layout, "field 'mRootView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveProductView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMoney = null;
        target.tvNeedRmb = null;
        target.mRootView = null;
    }
}
