/*
 * Pager adapter base that reuses page views through a holder stored in each view's tag. For a new
 * view, createItem builds the holder; for a reused view, the holder is read back from the tag. In
 * both cases bindItem then fills it for the position. Subclasses supply those two methods, and the
 * item count is the size of the data list.
 */
package com.dorvinia.cylavik.plugin.imagepicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.List;

import app.pager.RecyclePagerAdapter;

public abstract class BaseHolderAdapter extends RecyclePagerAdapter {
    /**
     * Held by reference, so changes the caller makes to the list show up in getItemCount.
     */
    public List data;
    public Context context;
    public LayoutInflater inflater;

    public BaseHolderAdapter(Context context, List<Object> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        MethodTracer.i(95411);
        int size = data.size();
        MethodTracer.o(95411);
        return size;
    }

    public abstract ItemViewHolder createItem(ViewGroup container, int position);

    public abstract void bindItem(ItemViewHolder holder, int position);

    @Override
    public View createView(int position, View convertView, ViewGroup container) {
        MethodTracer.i(95410);
        ItemViewHolder holder;
        if (convertView == null) {
            holder = createItem(container, position);
            // Storing the holder in the tag lets a reused convertView be rebound without calling
            // createItem again. Any convertView passed back in must therefore be a rootView made
            // here, whose tag holds an ItemViewHolder.
            holder.rootView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        bindItem(holder, position);
        View rootView = holder.rootView;
        MethodTracer.o(95410);
        return rootView;
    }

    public static class ItemViewHolder {
        public View rootView;

        public ItemViewHolder(View view) {
            rootView = view;
        }
    }

    public List getData() {
        return data;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }
}
