/*
 * Creates seat-style switch rows (LiveSeatStyleItemView) for LiveSeatStyleBean items. The
 * style-change listener is kept in a field and handed to each view in createViewHolder, so it must
 * be set before rows are created. bindViewHolder casts its arguments and delegates to
 * bindSeatStyle, which passes the position and the item to the holder, and the holder then calls
 * setData.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.provider;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.adapters.LayoutProvider;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveSeatStyleItemView;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveSeatStyleBean;

import me.drakeet.multitype.Item;

/**
 * 通告列表的座位模式切换的holder提供者
 */
public class SeatStyleProvider extends LayoutProvider {

    /**
     * Copied into each style view when it is created; a later change does not reach views that
     * already exist.
     */
    public LiveSeatStyleItemView.OnSeatStyleChangeClickListener styleChangeListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(16357);
        LiveSeatStyleItemView styleView = new LiveSeatStyleItemView(inflater.getContext());
        styleView.setSeatStyleChangeClickListener(styleChangeListener);
        final SeatStyleViewHolder styleViewHolder = new SeatStyleViewHolder(styleView);
        MethodTracer.o(16357);
        return styleViewHolder;
    }

    public void bindSeatStyle(SeatStyleViewHolder seatStyleViewHolder, LiveSeatStyleBean item, int position) {
        MethodTracer.i(16356);
        // Only a null holder is guarded here.
        if (seatStyleViewHolder != null) {
            seatStyleViewHolder.setPosition(position);
            seatStyleViewHolder.bindData(position, item);
        }
        MethodTracer.o(16356);
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Item item, int position) {
        MethodTracer.i(16358);
        // Requires this provider to be registered for LiveSeatStyleBean items.
        bindSeatStyle((SeatStyleViewHolder) viewHolder, (LiveSeatStyleBean) item, position);
        MethodTracer.o(16358);
    }

    public class SeatStyleViewHolder extends ViewHolder {

        public LiveSeatStyleItemView styleView;

        public SeatStyleViewHolder(LiveSeatStyleItemView view) {
            super(view);
            styleView = view;
        }

        public void bindData(int position, LiveSeatStyleBean item) {
            MethodTracer.i(16355);
            // The item is passed to the view without a null check, and the position is unused.
            styleView.setData(item);
            MethodTracer.o(16355);
        }
    }

    /**
     * Call this before the adapter creates rows, because createViewHolder reads the field.
     */
    public void setStyleChangeListener(LiveSeatStyleItemView.OnSeatStyleChangeClickListener styleChangeListener) {
        this.styleChangeListener = styleChangeListener;
    }
}
