/*
 * Adapter that forwards each ListAdapter query to a wrapped delegate and returns the answer
 * unchanged, with each forwarded call placed between a pair of MethodTracer calls that share one
 * number. The delegate is a public mutable field, so replacing it changes what every later call
 * reports, and it must be non-null before the list first queries the adapter.
 */
package ui.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class DelegatingListAdapter extends BaseAdapter {
    
    /**
     * Observers registered on this wrapper go to BaseAdapter's own list, so they are told of
     * changes only through this wrapper's notifyDataSetChanged, including after the field is
     * replaced.
     */
    public ListAdapter delegate;

    public DelegatingListAdapter(ListAdapter delegate) {
        this.delegate = delegate;
    }

    public boolean areAllItemsEnabled() {
        MethodTracer.i(50459);
        boolean areAllItemsEnabled = this.delegate.areAllItemsEnabled();
        MethodTracer.o(50459);
        return areAllItemsEnabled;
    }

    public int getCount() {
        MethodTracer.i(50455);
        int count = this.delegate.getCount();
        MethodTracer.o(50455);
        return count;
    }

    public Object getItem(int position) {
        MethodTracer.i(50456);
        Object item = this.delegate.getItem(position);
        MethodTracer.o(50456);
        return item;
    }

    public long getItemId(int position) {
        MethodTracer.i(50457);
        long itemId = this.delegate.getItemId(position);
        MethodTracer.o(50457);
        return itemId;
    }

    public int getItemViewType(int position) {
        MethodTracer.i(50460);
        int itemViewType = this.delegate.getItemViewType(position);
        MethodTracer.o(50460);
        return itemViewType;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        MethodTracer.i(50458);
        // convertView is passed through as is, so view recycling depends on the delegate's
        // getItemViewType and getViewTypeCount, which are forwarded as well.
        View view = this.delegate.getView(position, convertView, parent);
        MethodTracer.o(50458);
        return view;
    }

    public int getViewTypeCount() {
        MethodTracer.i(50461);
        int viewTypeCount = this.delegate.getViewTypeCount();
        MethodTracer.o(50461);
        return viewTypeCount;
    }

    public boolean hasStableIds() {
        MethodTracer.i(50462);
        boolean hasStableIds = this.delegate.hasStableIds();
        MethodTracer.o(50462);
        return hasStableIds;
    }

    public boolean isEmpty() {
        MethodTracer.i(50463);
        boolean isEmpty = this.delegate.isEmpty();
        MethodTracer.o(50463);
        return isEmpty;
    }

    public boolean isEnabled(int position) {
        MethodTracer.i(50464);
        boolean isEnabled = this.delegate.isEnabled(position);
        MethodTracer.o(50464);
        return isEnabled;
    }
}
