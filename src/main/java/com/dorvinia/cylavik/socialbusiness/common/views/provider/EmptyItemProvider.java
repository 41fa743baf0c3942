/*
 * Shows a caller-supplied view as a list row through the multitype LayoutProvider, with nothing to
 * bind per item.
 */
package com.dorvinia.cylavik.socialbusiness.common.views.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.hy.basic.ui.adapters.LayoutProvider;

import me.drakeet.multitype.Item;

public class EmptyItemProvider extends LayoutProvider<Item, EmptyItemProvider.EmptyHolder> {

    private View emptyView;

    public static class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    public EmptyItemProvider(View emptyView) {
        this.emptyView = emptyView;
    }

    @NonNull
    @Override
    protected EmptyHolder createViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Wraps the view given to the constructor instead of inflating one; the inflater and
        // parent are unused.
        return new EmptyHolder(emptyView);
    }

    /**
     * Left empty because the row content is fixed by the supplied view.
     */
    @Override
    protected void bindViewHolder(@NonNull EmptyHolder holder, @NonNull Item data, int position) {

    }
}
