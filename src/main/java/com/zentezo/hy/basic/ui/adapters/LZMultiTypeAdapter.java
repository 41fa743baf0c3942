/*
 * RecyclerView adapter built on the multitype library that sends binding to its own two binder
 * kinds. For ItemBindProvider and LayoutProvider binders, onBindViewHolder calls bindItem with the
 * flattened item and the adapter position; any other binder gets the library's default bind.
 * Attach and detach events reach a LayoutProvider through the position its ViewHolder recorded,
 * and that position selects the binder by the view type found there. Errors in binding and in
 * these callbacks are logged and swallowed.
 */
package com.zentezo.hy.basic.ui.adapters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import me.drakeet.multitype.ItemViewBinder;
import app.common.Logger2;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.List;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.MultiTypeAdapter;
import me.drakeet.multitype.TypePool;

public class LZMultiTypeAdapter extends MultiTypeAdapter {

    public LZMultiTypeAdapter(@NonNull List<? extends Item> items) {
        super(items);
    }

    public LZMultiTypeAdapter(@NonNull List<? extends Item> items, TypePool typePool) {
        super(items, typePool);
    }

    /**
     * Reads straight from the backing list, so an index outside it throws; the callers in this
     * class catch that.
     */
    public Item getItemAt(int position) {
        MethodTracer.onMethodEnter(49068);
        Item item = (Item) getItems().get(position);
        MethodTracer.onMethodExit(49068);
        return item;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MethodTracer.onMethodEnter(49067);
        try {
            // The view type doubles as the binder index passed to getProviderByIndex.
            int type = getItemViewType(position);
            Item item = getItemAt(position);
            ItemViewBinder binder = getProviderByIndex(type);
            if (binder instanceof ItemBindProvider) {
                ItemBindProvider provider = (ItemBindProvider) getProviderByIndex(type);
                // The item goes through onFlattenItem first, and the position is handed on so the
                // binder can use it.
                provider.bindItem(holder, onFlattenItem(item), position);
            } else if (binder instanceof LayoutProvider) {
                LayoutProvider provider = (LayoutProvider) getProviderByIndex(type);
                provider.bindItem(holder, onFlattenItem(item), position);
            } else {
                super.onBindViewHolder(holder, position);
            }
        } catch (Exception e) {
            Logger2.d(e);
        }
        MethodTracer.onMethodExit(49067);
    }

    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        MethodTracer.onMethodEnter(49069);
        super.onViewAttachedToWindow(holder);
        if (holder != null)
            try {
                if (holder instanceof LayoutProvider.ViewHolder) {
                    // Only LayoutProvider.ViewHolder has a bound position. The provider must set
                    // it with setPosition. Otherwise it stays NO_POSITION (-1) and the range
                    // check skips the callback, as it does for a position past the current range.
                    int position = ((LayoutProvider.ViewHolder) holder).getBoundPosition();
                    if (position >= 0 && position < getItems().size()) {
                        int type = getItemViewType(position);
                        // The binder comes from the item now at the recorded position. If the list
                        // changed since binding, it may not be the provider that bound this
                        // holder.
                        ItemViewBinder binder = getProviderByIndex(type);
                        if (binder != null && binder instanceof LayoutProvider) {
                            LayoutProvider provider = (LayoutProvider) binder;
                            provider.onViewAttached(holder);
                        }
                    }
                }
            } catch (Exception e) {
                Logger2.d(e);
            }
        MethodTracer.onMethodExit(49069);
    }

    /**
     * Mirrors onViewAttachedToWindow, delivering onViewDetached under the same position and binder
     * checks.
     */
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        MethodTracer.onMethodEnter(49070);
        super.onViewDetachedFromWindow(holder);
        if (holder != null)
            try {
                if (holder instanceof LayoutProvider.ViewHolder) {
                    int position = ((LayoutProvider.ViewHolder) holder).getBoundPosition();
                    if (position >= 0 && position < getItems().size()) {
                        int type = getItemViewType(position);
                        ItemViewBinder binder = getProviderByIndex(type);
                        if (binder != null && binder instanceof LayoutProvider) {
                            LayoutProvider provider = (LayoutProvider) binder;
                            provider.onViewDetached(holder);
                        }
                    }
                }
            } catch (Exception e) {
                Logger2.d(e);
            }
        MethodTracer.onMethodExit(49070);
    }
}
