/*
 * Creates the placeholder row (LiveFunCallListEmptyView) that stands for LiveCallListEmptyBean
 * items. bindViewHolder casts its arguments and delegates to bindEmptyView, which still passes the
 * position to the holder, but binding copies no data. The row's whole appearance therefore comes
 * from constructing the view.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.provider;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.adapters.LayoutProvider;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveFunCallListEmptyView;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveCallListEmptyBean;

import me.drakeet.multitype.Item;

/**
 * 通告列表：空item
 */
public class EmptyCallProvider extends LayoutProvider {

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(16331);
        // A new empty view is built for each holder from the inflater's context.
        final EmptyCallViewHolder emptyCallViewHolder = new EmptyCallViewHolder(new LiveFunCallListEmptyView(inflater.getContext()));
        MethodTracer.o(16331);
        return emptyCallViewHolder;
    }

    public void bindEmptyView(EmptyCallViewHolder emptyCallViewHolder, LiveCallListEmptyBean bean, int position) {
        MethodTracer.i(16330);
        if (emptyCallViewHolder != null) {
            emptyCallViewHolder.setPosition(position);
            emptyCallViewHolder.bindData(position, bean);
        }
        MethodTracer.o(16330);
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Item item, int position) {
        MethodTracer.i(16332);
        // Requires this provider to be registered for LiveCallListEmptyBean items.
        bindEmptyView((EmptyCallViewHolder) viewHolder, (LiveCallListEmptyBean) item, position);
        MethodTracer.o(16332);
    }

    public class EmptyCallViewHolder extends ViewHolder {

        public LiveFunCallListEmptyView emptyView;

        public EmptyCallViewHolder(LiveFunCallListEmptyView view) {
            super(view);
            emptyView = view;
        }

        /**
         * Intentionally reads nothing from the bean, so any content it carries is ignored.
         */
        public void bindData(int position, LiveCallListEmptyBean bean) {

        }
    }
}
