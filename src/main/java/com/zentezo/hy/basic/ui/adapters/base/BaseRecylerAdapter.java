/*
 * Backs a RecyclerView with one shared item list, leaving subclasses to build a row in
 * createItemView and fill it in bindItemView. onCreateViewHolder wraps each new row in an
 * RVHolder. onBindViewHolder fetches the item by position, passes the holder's binding, the
 * position and the item to bindItemView, then hooks the row click to an AdapterView-style
 * listener.
 */
package com.zentezo.hy.basic.ui.adapters.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import app.viewholder.ViewHolder;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter {
    public AdapterView.OnItemClickListener itemClickListener;
    public List items;
    /** The same list as items, typed; the adapters read it as mDataList. */
    public List<T> mDataList;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes made through
     * replaceItems also reach the caller. A null list becomes a new empty one, so items is not
     * null after construction.
     */
    public BaseRecylerAdapter(List<T> aData) {
        if (aData != null) {
            items = mDataList = aData;
        } else {
            items = mDataList = new ArrayList<T>();
        }
    }

    /**
     * Returns null for any position outside 0 to size minus 1, and bindItem then passes that null
     * on to bindItemView.
     */
    public Object getItem(int position) {
        MethodTracer.i(49084);
        if (items != null && position >= 0 && position < items.size()) {
            Object object = items.get(position);
            MethodTracer.o(49084);
            return object;
        }
        MethodTracer.o(49084);
        return null;
    }

    public View getItemView(RVHolder holder) {
        return holder.itemView;
    }

    /**
     * The click listener is attached only if one was set before this bind. It reports the position
     * captured now, with null as the AdapterView parent.
     */
    public void bindItem(final RVHolder holder, final int aPosition) {
        MethodTracer.i(49082);
        bindItemView(holder.getBinding(), aPosition, (T) getItem(aPosition));
        final View view = getItemView(holder);
        if (null != itemClickListener && null != view) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodTracer.i(49078);
                    CobraClickReport.startTrace(v);
                    itemClickListener.onItemClick(null, v, aPosition, holder.getItemId());
                    CobraClickReport.reportSafely(0);
                    MethodTracer.o(49078);
                }
            });
        }
        MethodTracer.o(49082);
    }

    public RVHolder createHolder(ViewGroup parent, int viewType) {
        MethodTracer.i(49080);
        View convertView = createItemView(parent, viewType);
        RVHolder holder = new RVHolder(convertView);
        MethodTracer.o(49080);
        return holder;
    }


    public abstract View createItemView(ViewGroup parent, int viewType);

    public abstract void bindItemView(ViewHolder aViewHolder, int aPosition, T aItem);

    @Override
    public int getItemCount() {
        MethodTracer.i(49083);
        int count = items == null ? 0 : items.size();
        MethodTracer.o(49083);
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        MethodTracer.i(49079);
        // RecyclerView.Adapter returns 0 here, so all rows share one view type unless a subclass
        // overrides this.
        int itemYype = super.getItemViewType(position);
        MethodTracer.o(49079);
        return itemYype;
    }

    public void recycleHolder(RVHolder aHolder) {
        MethodTracer.i(49081);
        // Calls super directly because onViewRecycled calls this method, and going through this
        // class's onViewRecycled would recurse.
        super.onViewRecycled(aHolder);
        MethodTracer.o(49081);
    }

    public void replaceItems(List aList) {
        MethodTracer.i(49085);
        // Passing items itself skips the clear, which would otherwise empty the source before
        // copying it. mDataList sees the change because it is the same list.
        if (aList != items) {
            items.clear();
            if (aList != null) {
                items.addAll(aList);
            }
        }
        notifyDataSetChanged();
        MethodTracer.o(49085);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MethodTracer.i(49087);
        // The cast holds as long as createHolder returns an RVHolder, as it does here.
        bindItem((RVHolder) holder, position);
        MethodTracer.o(49087);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodTracer.i(49088);
        RVHolder holder = createHolder(parent, viewType);
        MethodTracer.o(49088);
        return holder;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        MethodTracer.i(49086);
        recycleHolder((RVHolder) holder);
        MethodTracer.o(49086);
    }
}
