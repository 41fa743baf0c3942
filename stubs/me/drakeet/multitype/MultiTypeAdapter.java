// Stand-in for MultiType 2's MultiTypeAdapter (me.drakeet.multitype), which no registry serves.
package me.drakeet.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows a list of items of several classes: each registered class gets a view type, and its
 * binder creates and binds the views of that class's items.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<?> items;
    private final TypePool typePool;

    public MultiTypeAdapter(List<?> items) {
        this(items, new TypePool());
    }

    public MultiTypeAdapter(List<?> items, TypePool typePool) {
        this.items = items;
        this.typePool = typePool;
    }

    public <T> void register(Class<? extends T> clazz, ItemViewBinder<T, ?> binder) {
        typePool.register(clazz, binder);
    }

    public List<?> getItems() {
        return items;
    }

    public ItemViewBinder getProviderByIndex(int index) {
        return typePool.getItemViewBinder(index);
    }

    /** The item a binder is given for a list item; the item itself unless a subclass says otherwise. */
    public Item onFlattenItem(Item item) {
        return item;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        int type = typePool.indexOf(item.getClass());
        if (type < 0) {
            throw new IllegalStateException("No ItemViewBinder registered for " + item.getClass().getName());
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewBinder binder = getProviderByIndex(viewType);
        return binder.onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewBinder binder = getProviderByIndex(holder.getItemViewType());
        binder.onBindViewHolder(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
