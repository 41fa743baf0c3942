package evnonia;

import android.content.Context;

import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder;
import ui.adapter.ViewHolderProvider;

/**
 * Seat item provider base of the live room's seat lists: a delegate says which items it takes
 * (isForViewType), which layout it inflates (getLayoutId, also its view type), how many grid
 * spans an item covers and how many of its views the recycled pool keeps; a tap on an item
 * reaches onItemClick.
 */
public abstract class BaseItemDelegate extends ViewHolderProvider {

    /** RecyclerView's own default pool size per view type. */
    public static final int DEFAULT_MAX_RECYCLED_COUNT = 5;

    public abstract boolean isForViewType(Object item, int position);

    @Override
    public boolean matchesItem(Object item, int position) {
        return isForViewType(item, position);
    }

    @Override
    public int getLayoutRes() {
        return getLayoutId();
    }

    @Override
    public int getViewType() {
        return getLayoutId();
    }

    public int getSpanSize() {
        return 1;
    }

    public int getMaxRecycledCount() {
        return DEFAULT_MAX_RECYCLED_COUNT;
    }

    /** The adapter's click path ends in onItemBound; the delegates take it as onItemClick. */
    @Override
    public void onItemBound(Context context, DevViewHolder holder, ItemBean data, int position) {
        onItemClick(context, holder, data, position);
    }

    public void onItemClick(Context context, DevViewHolder holder, ItemBean data, int position) {
    }
}
