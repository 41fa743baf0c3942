/*
 * A list view holder for a shared trend item. convert narrows the ItemBean to TrendInfo and
 * forwards it to bindItem, which only runs the base LzViewHolder binding and sets no view data of
 * its own. When the row is attached to the window, its live state is rendered again from the
 * stored data field, if one has been bound. The enter, visible, invisible and recycle hooks only
 * add tracing around the LzViewHolder calls.
 */
package com.zentezo.heiye.trend.ui.holder;

import android.content.Context;
import android.view.View;

import com.zentezo.heiye.trend.ui.view.BaseTrendItemView;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.trend.bean.TrendInfo;

import org.jetbrains.annotations.NotNull;

public final class TrendingShareHolder extends LzViewHolder {
    @Override
    public void convert(Context context, ItemProvider itemProvider, ItemBean data, int position) throws Exception {
        // If the ItemBean is not a TrendInfo, this cast throws ClassCastException before any
        // binding happens.
        MethodTracer.enter(66056);
        bindItem(context, itemProvider, (TrendInfo) data, position);
        MethodTracer.exit(66056);
    }

    @Override
    public void onViewAttachToWindow() {
        MethodTracer.enter(66055);
        super.onViewAttachToWindow();
        // The data field is read here, so a row attached before any bind skips rendering.
        TrendInfo trendInfo = (TrendInfo) this.data;
        if (trendInfo != null) {
            ((BaseTrendItemView) this.itemView).renderLiveState(trendInfo);
        }
        MethodTracer.exit(66055);
    }

    @Override
    public void onViewEnter(boolean enter) {
        MethodTracer.enter(66054);
        super.onViewEnter(enter);
        MethodTracer.exit(66054);
    }

    @Override
    public void onViewInvisible() {
        MethodTracer.enter(66051);
        super.onViewInvisible();
        MethodTracer.exit(66051);
    }

    @Override
    public void onViewRecycled() {
        MethodTracer.enter(66053);
        super.onViewRecycled();
        MethodTracer.exit(66053);
    }

    @Override
    public void onViewVisible() {
        MethodTracer.enter(66052);
        super.onViewVisible();
        MethodTracer.exit(66052);
    }

    /**
     * Only the base binding runs here. All filling of this row's content is left to LzViewHolder
     * and the row view.
     */
    public void bindItem(@NotNull Context context, @NotNull ItemProvider provider, @NotNull TrendInfo data, int position) throws Exception {
        MethodTracer.enter(66050);
        super.convert(context, (ItemProvider) provider, data, position);
        MethodTracer.exit(66050);
    }

    public TrendingShareHolder(@NotNull View view) {
        super(view);
    }
}
