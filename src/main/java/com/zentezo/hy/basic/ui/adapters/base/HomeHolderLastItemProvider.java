/*
 * Supplies the row for a HomeEndItemModel item. Each holder wraps a new HomeBottomItemView built
 * from the parent's context, and binding casts the item and passes it to bindItem, which does
 * nothing here so subclasses fill it in.
 */
package com.zentezo.hy.basic.ui.adapters.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.HomeEndItemModel;
import com.zentezo.hy.basic.ui.adapters.ItemBindProvider;
import com.zentezo.hy.basic.ui.widget.imageView.HomeBottomItemView;

import me.drakeet.multitype.Item;

public class HomeHolderLastItemProvider extends ItemBindProvider {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        MethodTracer.i(49089);
        Holder holder = new Holder(new HomeBottomItemView(viewGroup.getContext()));
        MethodTracer.o(49089);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Item item, int position) {
        MethodTracer.i(49090);
        // Any other item type routed to this provider fails this cast with ClassCastException.
        bindItem((Holder) holder, (HomeEndItemModel) item, position);
        MethodTracer.o(49090);
    }

    public void bindItem(Holder holder, HomeEndItemModel endItemModel, int position) {
    }


    /**
     * Being an inner class, each Holder keeps a reference to its provider.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
