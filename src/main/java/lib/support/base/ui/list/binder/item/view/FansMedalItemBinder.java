package lib.support.base.ui.list.binder.item.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.hy.live.component.common.contract.LiveIItemView;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binder whose rows are one custom view each: the subclass creates the view, and binding hands
 * the item and its position to the view when it is a LiveIItemView.
 *
 * @param <V> the row view
 * @param <T> the item type the binder is registered for
 */
public abstract class FansMedalItemBinder<V extends View, T> extends ItemViewBinder<T, FansMedalItemBinder.ViewHolder<V>> {

    public abstract V createItemView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    public void onBindItemView(V view, int position, T item) {
        if (view instanceof LiveIItemView) {
            ((LiveIItemView) view).setData(position, item);
        }
    }

    @NonNull
    @Override
    protected ViewHolder<V> onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder<>(createItemView(inflater, parent));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder<V> holder, @NonNull T item) {
        onBindItemView(holder.view, getPosition(holder), item);
    }

    public static class ViewHolder<V extends View> extends RecyclerView.ViewHolder {
        public final V view;

        public ViewHolder(V view) {
            super(view);
            this.view = view;
        }
    }
}
