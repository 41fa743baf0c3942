/*
 * Creates mode-switch rows (LiveFunCallModeItemView) for FunUpMicModeBean items. The mode-change
 * listener is stored in a field and handed to each view when it is created, so it has to be set
 * before the first row exists. bindViewHolder casts its arguments and delegates to bindMode, which
 * passes the position and the item to the holder.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.provider;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.adapters.LayoutProvider;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveFunCallModeItemView;
import com.zentezo.hy.live.service.lanmeBex.bean.FunUpMicModeBean;

import me.drakeet.multitype.Item;

/**
 * 通告列表模式切换的holder提供者
 */
public class CallModeProvider extends LayoutProvider {

    /**
     * Copied into each mode view when it is created; setting it afterward does not update views
     * that already exist.
     */
    public LiveFunCallModeItemView.FunCallModeChangeListener modeChangeListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(16343);
        LiveFunCallModeItemView modeView = new LiveFunCallModeItemView(inflater.getContext());
        modeView.setFunCallModeChangeListener(modeChangeListener);
        final CallModeViewHolder modeViewHolder = new CallModeViewHolder(modeView);
        MethodTracer.o(16343);
        return modeViewHolder;
    }

    public void bindMode(CallModeViewHolder modeViewHolder, FunUpMicModeBean item, int position) {
        MethodTracer.i(16342);
        // Only a null holder is guarded here.
        if (modeViewHolder != null) {
            modeViewHolder.setPosition(position);
            modeViewHolder.bindData(position, item);
        }
        MethodTracer.o(16342);
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Item item, int position) {
        MethodTracer.i(16344);
        // Requires this provider to be registered for FunUpMicModeBean items.
        bindMode((CallModeViewHolder) viewHolder, (FunUpMicModeBean) item, position);
        MethodTracer.o(16344);
    }

    public class CallModeViewHolder extends ViewHolder {

        public LiveFunCallModeItemView modeView;

        public CallModeViewHolder(LiveFunCallModeItemView view) {
            super(view);
            modeView = view;
        }

        public void bindData(int position, FunUpMicModeBean item) {
            MethodTracer.i(16341);
            // The item goes to the view as is, with no null check, and the position is not used.
            modeView.setData(item);
            MethodTracer.o(16341);
        }
    }

    /**
     * Call this before rows are created, because createViewHolder reads the field.
     */
    public void setModeChangeListener(LiveFunCallModeItemView.FunCallModeChangeListener modeChangeListener) {
        this.modeChangeListener = modeChangeListener;
    }
}
