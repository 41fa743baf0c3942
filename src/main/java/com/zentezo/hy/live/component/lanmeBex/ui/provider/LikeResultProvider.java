/*
 * Creates LikeMomentResultItemView rows for LiveHeartbeatMomentResult items. bindViewHolder casts
 * its arguments and delegates to bindResult, which passes the position and the item to the holder.
 * The holder forwards both to the view's bindResult only when the view and the item are non-null.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.adapters.LayoutProvider;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LikeMomentResultItemView;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveHeartbeatMomentResult;

import me.drakeet.multitype.Item;

public class LikeResultProvider extends LayoutProvider {

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(16353);
        // Each result row is a freshly constructed view rather than an inflated layout.
        final LikeResultViewHolder modeViewHolder = new LikeResultViewHolder(new LikeMomentResultItemView(inflater.getContext()));
        MethodTracer.o(16353);
        return modeViewHolder;
    }

    public void bindResult(LikeResultViewHolder modeViewHolder, LiveHeartbeatMomentResult item, int position) {
        MethodTracer.i(16352);
        // A null holder is skipped, and the holder skips a null item.
        if (modeViewHolder != null) {
            modeViewHolder.setPosition(position);
            modeViewHolder.bindData(position, item);
        }
        MethodTracer.o(16352);
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Item item, int position) {
        MethodTracer.i(16354);
        // Requires this provider to be registered for LiveHeartbeatMomentResult items.
        bindResult((LikeResultViewHolder) viewHolder, (LiveHeartbeatMomentResult) item, position);
        MethodTracer.o(16354);
    }

    public class LikeResultViewHolder extends ViewHolder {

        public LikeMomentResultItemView resultView;

        public LikeResultViewHolder(View view) {
            super(view);
            // The view passed in must be a LikeMomentResultItemView, or this cast throws.
            resultView = (LikeMomentResultItemView) view;
        }

        public void bindData(int position, LiveHeartbeatMomentResult item) {
            MethodTracer.i(16351);
            if (resultView != null && item != null) {
                resultView.bindResult(position, item);
            }
            MethodTracer.o(16351);
        }
    }

}
