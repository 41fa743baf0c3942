package com.zentezo.hy.basic.ui.multiadapter.holder;

import android.content.Context;
import android.view.View;

import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider;

/**
 * Holder of MultipleItemAdapter. The adapter drives the lifecycle entry points (onBind, onVisible,
 * onInvisible, onAttached, onDetached, onRecycled, onRelease); subclasses override the onView*
 * hooks they dispatch to.
 */
public class DevViewHolder extends BaseViewHolder {

    /**
     * True between onVisible and the next onInvisible, onRecycled or onRelease.
     */
    public boolean visible;

    public DevViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Called by the adapter after the provider has converted the item.
     */
    public void onBind(Context context, ItemProvider provider, ItemBean item, int position) {
    }

    /**
     * Repeated calls while already visible are ignored.
     */
    public void onVisible() {
        if (!visible) {
            visible = true;
            onViewVisible();
            onViewEnter(true);
        }
    }

    /**
     * Does nothing unless the holder is visible.
     */
    public void onInvisible() {
        if (visible) {
            visible = false;
            onViewInvisible();
            onViewEnter(false);
        }
    }

    public void onAttached() {
        onViewAttachToWindow();
    }

    /**
     * A holder leaving the window is no longer visible.
     */
    public void onDetached() {
        onInvisible();
        onViewDetachFromWindow();
    }

    public void onRecycled() {
        visible = false;
        onViewRecycled();
    }

    public void onRelease() {
        visible = false;
        onViewRelease();
    }

    /**
     * Exposure is only counted while the item view is shown on screen.
     */
    public boolean canExpose() {
        return itemView.isShown();
    }

    /**
     * Called by a scroll listener each time it reports this holder as exposed on screen.
     */
    public void onExposure() {
    }

    /**
     * Called by LzMultipleItemAdapter when the selection state of this item changes.
     */
    public void onSelectedChanged(boolean selected) {
    }

    /**
     * Whether the item counts as visible to a list that scans its rows; the default asks only that
     * the item view is shown. Holders override it with the share of the view that must be on
     * screen.
     */
    public boolean isItemVisible() {
        return itemView.isShown();
    }

    /**
     * Called by a list's own visibility scan when the item becomes visible.
     */
    public void onItemVisible() {
    }

    /**
     * Called by a list's own visibility scan when the item is no longer visible.
     */
    public void onItemInvisible() {
    }

    public void onViewVisible() {
    }

    public void onViewInvisible() {
    }

    /**
     * enter is true when the holder becomes visible and false when it stops being visible.
     */
    public void onViewEnter(boolean enter) {
    }

    public void onViewAttachToWindow() {
    }

    public void onViewDetachFromWindow() {
    }

    public void onViewRecycled() {
    }

    public void onViewRelease() {
    }
}
