/*
 * Catch-all item provider: it accepts every item, binds nothing, and inflates a fixed fallback
 * layout whose resource id also serves as its view type. Holder creation goes through
 * newViewHolder, which wraps the inflated view in a plain DevViewHolder, so a subclass can
 * override that one method to supply another holder.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider;
import com.dorvinia.cylavik.common.R;

/**
 * 没有匹配的ItemProvider时使用的默认Provider
 */
public class FallbackItemProvider extends ItemProvider {

    @Override
    public boolean matchesItem(Object itemData, int position) {
        // Matching is unconditional, so this provider must only be consulted after all specific
        // providers have failed, or it would take every item.
        return true;
    }

    @Override
    public void convert(Context context, DevViewHolder holder, ItemBean itemData, int position) {
        // do nothing
    }

    @Override
    public int getViewType() {
        return R.layout.base_item_view_fall_back;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.base_item_view_fall_back;
    }

    @Override
    public BaseViewHolder create(View view, ViewGroup parent) {
        MethodTracer.i(49498);
        DevViewHolder devViewHolder = newViewHolder(view, parent);
        MethodTracer.o(49498);
        return devViewHolder;
    }

    /**
     * 创建ViewHolder
     */
    public DevViewHolder newViewHolder(View view,ViewGroup parent) {
        MethodTracer.i(49497);
        DevViewHolder holder = new DevViewHolder(view);
        MethodTracer.o(49497);
        return holder;
    }
}
