/*
 * Base class for the provider of one item view type in a multi-type list adapter: a subclass
 * supplies its view type, layout, item matching and binding, while this class routes clicks,
 * exposure and scroll-state changes. The adapter set through setAdapter is shared by exposure
 * dispatch and by the scroll-state and scheduler getters, which read their values from it.
 * performItemClick runs the click listener, the holder's own click, dispatchExposure and
 * onItemBound, in that order. onDestroy clears the adapter and the listener; after that the
 * getters throw NullPointerException, while click and exposure dispatch skip the cleared steps.
 */
package com.zentezo.hy.basic.ui.multiadapter.provider;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.feed.BasicFeedResumeTaskScheduler;
import com.zentezo.hy.basic.ui.multiadapter.Dispose;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.hy.basic.ui.multiadapter.LzLanvoTixMultipleItemAdapter;
import com.zentezo.hy.basic.ui.multiadapter.MultipleItemAdapter;
import com.zentezo.hy.basic.ui.multiadapter.ViewHolderCreator;
import com.zentezo.hy.basic.ui.multiadapter.contract.BasicSupportScrollStateChangeObserver;
import com.zentezo.hy.basic.ui.multiadapter.define.BasicRecyclerViewItemViewScrollState;
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.listener.BasicRecyclerViewScrollStateListener;

import java.io.IOException;
import java.util.List;

/**
 * Each item view type is delegated to a provider; this is the base class
 */
public abstract class ItemProvider implements Dispose, ViewHolderCreator, BasicRecyclerViewScrollStateListener {
    /**
     * Set by setAdapter and nulled by onDestroy; dispatchExposure and both getters read it.
     */
    public MultipleItemAdapter adapter;
    /**
     * Optional; when it is null, performItemClick skips the listener step.
     */
    public OnItemClickListener itemClickListener;
    public abstract int getViewType();

    /**
     * Binds data into the holder; convertWithPayloads also reaches it by default.
     */
    public abstract void convert(Context context, DevViewHolder holder, ItemBean data, int position) throws IOException;

    public abstract int getLayoutRes();

    /**
     * The layout of the item view; the default is the row layout, getLayoutRes.
     */
    public int getItemLayoutRes() {
        return getLayoutRes();
    }

    /**
     * The item layout, for providers that name it here as well as in getLayoutRes; 0 unless overridden.
     */
    public int getLayoutId() {
        return 0;
    }

    /**
     * How many item views the adapter inflates ahead of time for this provider; 0 inflates none.
     */
    public int getPrefetchCount() {
        return 0;
    }

    /**
     * The default rebinds the whole item through convert and does not read payloads; a subclass
     * overrides this to apply partial updates.
     */
    public void convertWithPayloads(Context context, DevViewHolder helper, ItemBean data, int position, List payloads) throws IOException {
        MethodTracer.i(49539);
        convert(context, helper, data, position);
        MethodTracer.o(49539);
    }

    public abstract boolean matchesItem(Object item, int position);

    public int getPriority() {
        return 0;
    }

    public boolean isItemEnabled() {
        return true;
    }

    public boolean isRecyclable() {
        return true;
    }

    public boolean onItemLongClick(Context context, DevViewHolder holder, ItemBean data, int position) {
        return false;
    }

    /**
     * The last step of a click; the default hands it to onItemClick.
     */
    public void onItemBound(Context context, DevViewHolder holder, ItemBean data, int position) {
        onItemClick(context, holder, data, position);
    }

    public void onItemClick(Context context, DevViewHolder holder, ItemBean data, int position) {
    }

    /**
     * Order per click: the listener runs first, then an LzViewHolder's own onItemClick, then
     * exposure dispatch, then onItemBound. Any of them may see state changed by the previous step.
     */
    public final void performItemClick(Context context, DevViewHolder holder, ItemBean data, int position) {
        MethodTracer.i(49540);
        // A null listener, as after onDestroy, only skips this step.
        if (itemClickListener != null) {
            itemClickListener.onClick(context, holder.itemView, data, position);
        }
        if (holder instanceof LzViewHolder) {
            ((LzViewHolder) holder).onItemClick();
        }
        // Every click also counts as an exposure, and it runs before onItemBound.
        dispatchExposure(holder.itemView, data, position);
        onItemBound(context, holder, data, position);
        MethodTracer.o(49540);
    }

    /**
     * onItemExposed runs on every call. onLanvoTixExposed runs only when the adapter is a
     * LzLanvoTixMultipleItemAdapter and markExposed accepts the item's key.
     */
    public final void dispatchExposure(View view, ItemBean data, int position) {
        MethodTracer.i(49541);
        // A null adapter fails this check, so only onItemExposed runs.
        if (adapter instanceof LzLanvoTixMultipleItemAdapter) {
            // The default getItemKey returns the same value for every item, so a provider that
            // does not override it gives markExposed one key for all its items.
            String itemKey = getItemKey(view, data);
            if (((LzLanvoTixMultipleItemAdapter) adapter).markExposed(itemKey)) {
                onLanvoTixExposed(view, data, position);
            }
        }
        onItemExposed(view, data, position);
        MethodTracer.o(49541);
    }

    public String getItemKey(View view, ItemBean data) {
        return "";
    }

    public void onItemExposed(View view, ItemBean data, int position) {

    }
    public void onLanvoTixExposed(View view, ItemBean data, int position) {

    }


    @Override
    public final BasicRecyclerViewItemViewScrollState getScrollState() {
        MethodTracer.i(49545);
        // Needs setAdapter to have been called and no onDestroy since; with a null adapter this
        // throws NullPointerException.
        BasicRecyclerViewItemViewScrollState state = adapter.getScrollState();
        MethodTracer.o(49545);
        return state;
    }

    @Override
    public final BasicFeedResumeTaskScheduler getTaskScheduler() {
        MethodTracer.i(49546);
        // Same precondition as getScrollState: the adapter must be non-null.
        BasicFeedResumeTaskScheduler scheduler = adapter.getFeedResumeTaskScheduler();
        MethodTracer.o(49546);
        return scheduler;
    }


    public void dispatchScrollStateChange(View view,
                                          ItemBean itemData,
                                          int position,
                                          BasicRecyclerViewItemViewScrollState oldState,
                                          BasicRecyclerViewItemViewScrollState newState) {
        MethodTracer.i(49544);
        // Views that do not implement the observer interface get no notification. The scheduler is
        // fetched anew on each dispatch, so this branch also needs a non-null adapter.
        if (view instanceof BasicSupportScrollStateChangeObserver) {
            BasicSupportScrollStateChangeObserver observer = (BasicSupportScrollStateChangeObserver) view;
            observer.onScrollStateChange(itemData, oldState, newState, getTaskScheduler());
        }
        MethodTracer.o(49544);
    }

    public void setAdapter(MultipleItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDestroy() {
        // After this, clicks skip the listener and exposure skips the LanvoTix branch, but a
        // scroll callback that reaches a supporting view throws.
        this.itemClickListener = null;
        this.adapter = null;
    }

    @Override
    public void onScrollStateChange(View container,
                                    Object data, int position,
                                    BasicRecyclerViewItemViewScrollState oldState,
                                    BasicRecyclerViewItemViewScrollState newState) {
        MethodTracer.i(49547);
        // The cast throws ClassCastException if data is not an ItemBean; a null value passes
        // through the cast.
        dispatchScrollStateChange(container, (ItemBean) data, position, oldState, newState);
        MethodTracer.o(49547);
    }

    /**
     * The interface is generic in T, but the listener is stored as a raw type, so performItemClick
     * hands it the ItemBean whatever T is.
     */
    public interface OnItemClickListener<T> {
        void onClick(@NonNull Context context, @NonNull View view, @NonNull T data, int position);
    }

    /**
     * Replaces any earlier listener; passing null removes it.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

}
