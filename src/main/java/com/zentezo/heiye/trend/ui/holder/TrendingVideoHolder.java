/*
 * Binds a TrendInfo item in a multi-type list adapter and passes its lifecycle events on to
 * LzViewHolder, wrapping each override in a MethodTracer enter/exit pair that uses one id per
 * method. When the view attaches to the window and an item is bound, the item view is cast to
 * BaseTrendItemView and renders the live state. When the item becomes visible, the view and the
 * item go to the callback the owner set with setMCobubCallBack. The other overrides only delegate
 * to the base class.
 */
package com.zentezo.heiye.trend.ui.holder;

import android.content.Context;
import android.view.View;

import com.zentezo.heiye.trend.bean.TrendInfo;
import com.zentezo.heiye.trend.ui.view.BaseTrendItemView;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrendingVideoHolder extends LzViewHolder<TrendInfo> {
    // Invoked with the item view and its data each time the item becomes visible
    @Nullable
    public Function2<? super View, ? super TrendInfo, Unit> mCobubCallBack;

    public TrendingVideoHolder(@NotNull View view) {
        super(view);
    }

    @Nullable
    public final Function2<View, TrendInfo, Unit> getMCobubCallBack() {
        // Narrows the stored wildcard type to the exact View and TrendInfo signature;
        // onViewVisible reads the callback through this getter rather than the field.
        return (Function2<View, TrendInfo, Unit>) this.mCobubCallBack;
    }

    /**
     * Passing null clears the callback, after which onViewVisible still runs the base class logic
     * but reports nothing.
     */
    public final void setMCobubCallBack(@Nullable Function2<? super View, ? super TrendInfo, Unit> callBack) {
        this.mCobubCallBack = callBack;
    }

    @Override // com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
    public void convert(@NotNull Context context, @NotNull ItemProvider itemProvider, @NotNull TrendInfo trendInfo, int position) throws Exception {
        MethodTracer.enter(52527);
        super.convert(context, (ItemProvider) itemProvider, trendInfo, position);
        MethodTracer.exit(52527);
    }

    @Override // com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
    public void onViewAttachToWindow() {
        MethodTracer.enter(52536);
        super.onViewAttachToWindow();
        // data can be null, for example before any item has been bound, and the check below then
        // skips rendering.
        TrendInfo trendInfo = (TrendInfo) this.data;
        // The cast requires the holder to be built around a BaseTrendItemView; any other item view
        // type throws ClassCastException here.
        if (trendInfo != null) {
            ((BaseTrendItemView) this.itemView).renderLiveState(trendInfo);
        }
        MethodTracer.exit(52536);
    }

    @Override // com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
    public void onViewEnter(boolean enter) {
        MethodTracer.enter(52535);
        super.onViewEnter(enter);
        MethodTracer.exit(52535);
    }

    @Override // com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
    public void onViewInvisible() {
        MethodTracer.enter(52534);
        super.onViewInvisible();
        MethodTracer.exit(52534);
    }

    @Override // com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
    public void onViewRecycled() {
        MethodTracer.enter(52530);
        super.onViewRecycled();
        MethodTracer.exit(52530);
    }

    @Override // com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
    public void onViewVisible() {
        MethodTracer.enter(52533);
        Function2<? super View, ? super TrendInfo, Unit> callBack;
        super.onViewVisible();
        TrendInfo trendInfo = (TrendInfo) this.data;
        // Both the bound item and a callback must be present; if either is null the visibility
        // event reaches the base class above but is not reported to the owner.
        if (trendInfo != null && (callBack = getMCobubCallBack()) != null) {
            View view = this.itemView;
            callBack.invoke(view, trendInfo);
        }
        MethodTracer.exit(52533);
    }
}
