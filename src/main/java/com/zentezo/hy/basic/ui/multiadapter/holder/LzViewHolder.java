package com.zentezo.hy.basic.ui.multiadapter.holder;

import android.content.Context;
import android.view.View;

import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider;

/**
 * DevViewHolder that keeps the item it is bound to and converts it itself.
 */
public class LzViewHolder<T extends ItemBean> extends DevViewHolder {

    /**
     * Null until the first bind.
     */
    public T data;
    public int position = -1;

    public LzViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The item last bound, or null before the first bind.
     */
    public T getItem() {
        return data;
    }

    /**
     * Stores the item and its position before handing them to convert. A failure in convert is
     * only printed.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onBind(Context context, ItemProvider provider, ItemBean item, int position) {
        super.onBind(context, provider, item, position);
        this.data = (T) item;
        this.position = position;
        try {
            convert(context, provider, (T) item, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void convert(Context context, ItemProvider provider, T data, int position) throws Exception {
    }

    /**
     * Releasing the holder also destroys it.
     */
    @Override
    public void onViewRelease() {
        super.onViewRelease();
        onDestroy();
    }

    /**
     * Called by the provider's performItemClick after the click listener.
     */
    public void onItemClick() {
    }

    /**
     * The window attach and detach the adapter reports reach subclasses as onViewAttached and
     * onViewDetached.
     */
    @Override
    public void onViewAttachToWindow() {
        super.onViewAttachToWindow();
        onViewAttached();
    }

    @Override
    public void onViewDetachFromWindow() {
        super.onViewDetachFromWindow();
        onViewDetached();
    }

    public void onViewAttached() {
    }

    public void onViewDetached() {
    }

    public void onLifecycleResume() {
    }

    public void onLifecyclePause() {
    }

    public void onDestroy() {
    }
}
