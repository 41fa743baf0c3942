/*
 * Creates LiveFunCallItemView rows for EntModeCall items and binds each item to its row. The two
 * click listeners live in fields and are copied into each view in createViewHolder, so they must
 * be set before rows are created. bindViewHolder casts its arguments and delegates to bindItem,
 * which passes the position and the item to the holder.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.adapters.LayoutProvider;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveFunCallItemView;
import com.zentezo.hy.live.service.lanmeBex.bean.EntModeCall;

import me.drakeet.multitype.Item;

/**
 * 通告列表item的holder提供者
 */
public class CallItemProvider extends LayoutProvider {

    /**
     * Handler for the row's connect button; it is copied into each new view and may be null if it
     * was never set.
     */
    public LiveFunCallItemView.OnConnectChangedClickListener connectChangedListener;

    public LiveFunCallItemView.OnLiveFunCallItemListener itemListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(16335);
        // Each row is a freshly built view rather than one inflated from a layout.
        LiveFunCallItemView itemView = new LiveFunCallItemView(inflater.getContext());
        itemView.setOnConnectChangedClickListener(connectChangedListener);
        itemView.setItemListener(itemListener);
        final CallItemViewHolder callItemViewHolder = new CallItemViewHolder(itemView);
        MethodTracer.o(16335);
        return callItemViewHolder;
    }

    public void bindItem(CallItemViewHolder callItemViewHolder, EntModeCall item, int position) {
        MethodTracer.i(16334);
        // A null holder is skipped, and the holder ignores a null item.
        if (callItemViewHolder != null) {
            callItemViewHolder.setPosition(position);
            callItemViewHolder.bindData(position, item);
        }
        MethodTracer.o(16334);
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Item item, int position) {
        MethodTracer.i(16336);
        // The casts hold only if this provider is registered for EntModeCall items, as the list
        // fragment does.
        bindItem((CallItemViewHolder) viewHolder, (EntModeCall) item, position);
        MethodTracer.o(16336);
    }

    public class CallItemViewHolder extends ViewHolder {

        public LiveFunCallItemView itemView;

        public CallItemViewHolder(View view) {
            super(view);
            // The view must be a LiveFunCallItemView or this cast throws.
            itemView = (LiveFunCallItemView) view;
        }

        public void bindData(int position, EntModeCall item) {
            MethodTracer.i(16333);
            if (itemView != null && item != null) {
                itemView.bindCall(position, item);
            }
            MethodTracer.o(16333);
        }
    }

    public void setItemListener(LiveFunCallItemView.OnLiveFunCallItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setConnectChangedListener(LiveFunCallItemView.OnConnectChangedClickListener connectChangedListener) {
        this.connectChangedListener = connectChangedListener;
    }

}
