/*
 * Creates LiveMyFunLikeMomentItemView rows for LiveFunLikeMomentItem items. bindViewHolder casts
 * its arguments and delegates to bindMoment, which passes the position to the holder but gives
 * only the item to bindData. The view is then filled through setData, and a null item or a null
 * view is skipped.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.adapters.LayoutProvider;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveMyFunLikeMomentItemView;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunLikeMomentItem;

import me.drakeet.multitype.Item;

public class MyLikeMomentProvider extends LayoutProvider {

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(16349);
        // The row view is built directly from the inflater's context, and no listener is attached.
        final MyLikeMomentViewHolder titleViewHolder = new MyLikeMomentViewHolder(new LiveMyFunLikeMomentItemView(inflater.getContext()));
        MethodTracer.o(16349);
        return titleViewHolder;
    }

    public void bindMoment(MyLikeMomentViewHolder modeViewHolder, LiveFunLikeMomentItem item, int position) {
        MethodTracer.i(16348);
        if (modeViewHolder != null) {
            modeViewHolder.setPosition(position);
            // Unlike the other providers, the position is not forwarded to bindData, so the view
            // receives only the item.
            modeViewHolder.bindData(item);
        }
        MethodTracer.o(16348);
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Item item, int position) {
        MethodTracer.i(16350);
        // Requires this provider to be registered for LiveFunLikeMomentItem items.
        bindMoment((MyLikeMomentViewHolder) viewHolder, (LiveFunLikeMomentItem) item, position);
        MethodTracer.o(16350);
    }

    public class MyLikeMomentViewHolder extends ViewHolder {

        public LiveMyFunLikeMomentItemView momentView;

        public MyLikeMomentViewHolder(View view) {
            super(view);
            // The view must be a LiveMyFunLikeMomentItemView, or this cast throws.
            momentView = (LiveMyFunLikeMomentItemView) view;
        }

        public void bindData(LiveFunLikeMomentItem item) {
            MethodTracer.i(16347);
            if (momentView != null && item != null) {
                momentView.setData(item);
            }
            MethodTracer.o(16347);
        }
    }

}
