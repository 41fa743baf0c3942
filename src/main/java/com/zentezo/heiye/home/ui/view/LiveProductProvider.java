/*
 * Supplies RecyclerView rows for purchasable products on the live page: each row is a
 * LiveProductView built in code, filled from a LiveProduct, and wired to forward clicks to one
 * shared listener. bindViewHolder casts the generic holder and item, so this provider must only be
 * registered for LiveProduct items. Each click also reports how long the listener took.
 */
package com.zentezo.heiye.home.ui.view;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.hy.basic.ui.adapters.LayoutProvider;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.util.pay.LiveProduct;

import me.drakeet.multitype.Item;

/**
 * 直播页面购买页面商品Provider
 */
public class LiveProductProvider extends LayoutProvider {
    /**
     * Shared by all rows and read at click time, so setting it after rows are bound still takes
     * effect.
     */
    public OnLiveProductClickListener clickListener;

    public LiveProductProvider() {
    }

    public void setClickListener(OnLiveProductClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull LayoutInflater inflater,
                                                      @NonNull ViewGroup parent) {
        MethodTracer.enter(82291);
        // The row view is constructed directly with the parent's context rather than inflated from
        // a layout.
        ViewHolder viewHolder = new ViewHolder(new LiveProductView(parent.getContext()));
        MethodTracer.exit(82291);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Item item, int position) {
        MethodTracer.enter(82293);
        // Both casts throw ClassCastException if the item is not a LiveProduct or the holder came
        // from another provider.
        bindItem((ViewHolder) viewHolder, (LiveProduct) item, position);
        MethodTracer.exit(82293);
    }

    /**
     * 数据绑定
     */
    public void bindItem(@NonNull ViewHolder holder, @NonNull LiveProduct item, int position) {
        MethodTracer.enter(82292);
        if (holder != null) {
            holder.setPosition(position);
            holder.bind(item);
        }
        MethodTracer.exit(82292);
    }

    /**
     * Non-static, so each holder reaches the provider's clickListener field.
     */
    public class ViewHolder extends LayoutProvider.ViewHolder {
        public LiveProductView liveProductView;

        public ViewHolder(View itemView) {
            super(itemView);
            liveProductView = (LiveProductView) itemView;
        }

        /**
         * 具体bind数据，用于更新每个元素的绑定数据
         */
        public void bind(@NonNull LiveProduct item) {
            MethodTracer.enter(79017);
            if (itemView != null && item != null) {
                liveProductView.setData(item);
            }
            // A new listener is set on each bind, so a recycled row reports the item it currently
            // shows, not an earlier one.
            liveProductView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodTracer.enter(82305);
                    // The time spent in the listener callback is measured and passed to
                    // CobraClickReport with the view.
                    long time = SystemClock.elapsedRealtime();
                    if (null != clickListener) {
                        clickListener.onLiveProductClick(item);
                    }
                    CobraClickReport.reportSafely((Object) view, SystemClock.elapsedRealtime() - time, 0);
                    MethodTracer.exit(82305);
                }
            });
            MethodTracer.exit(79017);
        }
    }

    public interface OnLiveProductClickListener {
        void onLiveProductClick(LiveProduct item);
    }
}
