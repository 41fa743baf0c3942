/*
 * Shows one page of gift products in a RecyclerView, with one LiveGiftItemView per product created
 * in code rather than inflated. On each bind the view gets the live id, its product and the shared
 * click listener. The showDetail flag from the constructor sets the text color once per view, when
 * its holder is made.
 */
package com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.live.component.roomGift.giftPanel.contract.LiveGiftParcelItemClickListener;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter.itemView.LiveGiftItemView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.List;

public class LiveGiftAdapter extends RecyclerView.Adapter {

    public boolean showDetail = true;
    public List<LiveGiftProduct> products = new ArrayList<>();
    public LiveGiftParcelItemClickListener itemClickListener;
    public long liveId;


    public LiveGiftAdapter(boolean showDetail, LiveGiftParcelItemClickListener liveGiftParcelItemClickListener) {
        this.showDetail = showDetail;
        this.itemClickListener = liveGiftParcelItemClickListener;
    }

    /**
     * Swaps the list reference without notifying, so the caller must call notifyDataSetChanged
     * afterwards, as the pager adapter does right after setting products.
     */
    public void setProducts(List<LiveGiftProduct> products) {
        this.products = products;
    }

    @Override
    public int getItemCount() {
        MethodTracer.enter(112466);
        int count = products != null ? products.size() : 0;
        MethodTracer.exit(112466);
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MethodTracer.enter(112467);
        bindGiftViewHolder((GiftViewHolder) holder, position);
        MethodTracer.exit(112467);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodTracer.enter(112468);
        GiftViewHolder holder = createGiftViewHolder(parent, viewType);
        MethodTracer.exit(112468);
        return holder;
    }

    public void setLiveId(long liveid) {
        this.liveId = liveid;
    }

    public GiftViewHolder createGiftViewHolder(ViewGroup parent, int viewType) {
        MethodTracer.enter(112464);
        GiftViewHolder holder = new GiftViewHolder(new LiveGiftItemView(parent.getContext()));
        MethodTracer.exit(112464);
        return holder;
    }

    /**
     * All three setters run on every bind, because a recycled holder may previously have shown
     * another product with other state.
     */
    public void bindGiftViewHolder(GiftViewHolder holder, int position) {
        MethodTracer.enter(112465);
        LiveGiftProduct product = products.get(position);

        holder.giftView.setLiveId(liveId);
        holder.giftView.setGiftProduct(product);
        holder.giftView.setClickItemListener(itemClickListener);
        MethodTracer.exit(112465);
    }

    public class GiftViewHolder extends RecyclerView.ViewHolder {

        public LiveGiftItemView giftView;

        public GiftViewHolder(View itemView) {
            super(itemView);
            // The cast holds because createGiftViewHolder always passes a LiveGiftItemView as the
            // item view. The text color is applied here once, not on each bind.
            giftView = (LiveGiftItemView) itemView;
            giftView.applyTextColor(showDetail);
        }
    }
}
