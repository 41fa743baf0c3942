/*
 * Creates title rows (LiveFunCallListTitleView) for LiveFunCallListTitleBean items. bindViewHolder
 * casts its arguments and delegates to bindTitle, which passes the position and the bean to the
 * holder. The holder copies the bean's title and its top and bottom margins into the view, and it
 * needs no listener.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.provider;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.adapters.LayoutProvider;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveFunCallListTitleView;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunCallListTitleBean;

import me.drakeet.multitype.Item;

/**
 * 通告列表title
 */
public class CallTitleProvider extends LayoutProvider {

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(16339);
        // The title view is built directly from the inflater's context.
        final CallTitleViewHolder titleViewHolder = new CallTitleViewHolder(new LiveFunCallListTitleView(inflater.getContext()));
        MethodTracer.o(16339);
        return titleViewHolder;
    }

    public void bindTitle(CallTitleViewHolder commonViewHolder, LiveFunCallListTitleBean item, int position) {
        MethodTracer.i(16338);
        // Only a null holder is skipped, so a null bean reaches bindData.
        if (commonViewHolder != null) {
            commonViewHolder.setPosition(position);
            commonViewHolder.bindData(position, item);
        }
        MethodTracer.o(16338);
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Item item, int position) {
        MethodTracer.i(16340);
        // Requires this provider to be registered for LiveFunCallListTitleBean items.
        bindTitle((CallTitleViewHolder) viewHolder, (LiveFunCallListTitleBean) item, position);
        MethodTracer.o(16340);
    }

    public class CallTitleViewHolder extends ViewHolder {

        public LiveFunCallListTitleView titleView;

        public CallTitleViewHolder(LiveFunCallListTitleView view) {
            super(view);
            titleView = view;
        }

        public void bindData(int position, LiveFunCallListTitleBean item) {
            MethodTracer.i(16337);
            // The item must be non-null, because its title and margin fields are read directly.
            titleView.updateTitle(item.title, item.marginTop, item.marginBottom);
            MethodTracer.o(16337);
        }
    }

}
