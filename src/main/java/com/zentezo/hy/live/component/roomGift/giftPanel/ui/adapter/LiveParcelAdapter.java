/*
 * Shows a list of LiveParcelProduct items in a RecyclerView, one LiveParcelItemView per row.
 * onCreateViewHolder builds each row as a new item view wrapped in ParcelViewHolder.
 * onBindViewHolder then gives that view the product at its position and the adapter's shared click
 * listener. textColorEnabled is read only when a holder is built, so it takes effect through the
 * constructor, before any rows exist.
 */
package com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.zentezo.hy.live.component.roomGift.giftPanel.contract.LiveGiftParcelItemClickListener;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter.itemView.LiveParcelItemView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.List;

public class LiveParcelAdapter extends RecyclerView.Adapter {
    public boolean textColorEnabled = true;
    /**
     * Starts as an empty list. setProducts may later replace it with null, which getItemCount
     * counts as zero rows.
     */
    public List<LiveParcelProduct> products = new ArrayList();
    public LiveGiftParcelItemClickListener itemClickListener;

    public LiveParcelAdapter(LiveGiftParcelItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public LiveParcelAdapter(boolean enableColor, LiveGiftParcelItemClickListener itemClickListener) {
        this.textColorEnabled = enableColor;
        this.itemClickListener = itemClickListener;
    }

    public void setProducts(List<LiveParcelProduct> datas) {
        // Keeps the caller's list by reference, so later changes to it appear on the next bind.
        // Nothing notifies the RecyclerView here; the caller has to trigger the refresh.
        this.products = datas;
    }

    @Override
    public int getItemCount() {
        MethodTracer.enter(56247);
        // A null list gives zero items, so the RecyclerView shows an empty panel instead of
        // failing.
        int size = this.products != null ? this.products.size() : 0;
        MethodTracer.exit(56247);
        return size;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MethodTracer.enter(56248);
        // The cast holds because onCreateViewHolder only ever produces ParcelViewHolder, for every
        // view type.
        bindParcel((ParcelViewHolder) holder, position);
        MethodTracer.exit(56248);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodTracer.enter(56249);
        ParcelViewHolder giftViewHolder = createParcelViewHolder(parent, viewType);
        MethodTracer.exit(56249);
        return giftViewHolder;
    }

    public void bindParcel(ParcelViewHolder holder, int position) {
        MethodTracer.enter(56246);
        // The position comes from the RecyclerView and must lie inside products, so the list and
        // the adapter's notified size have to stay in step.
        LiveParcelProduct product = this.products.get(position);
        holder.parcelItemView.setParcelProduct(product);
        // Every row gets the same adapter-level listener, and it is set again on each bind of a
        // recycled view.
        holder.parcelItemView.setClickItemListener(itemClickListener);
        MethodTracer.exit(56246);
    }

    public ParcelViewHolder createParcelViewHolder(ViewGroup parent, int viewType) {
        MethodTracer.enter(56245);
        // viewType is ignored. Every row is the same item view, built from the parent's context.
        ParcelViewHolder parcelViewHolder = new ParcelViewHolder(new LiveParcelItemView(parent.getContext()));
        MethodTracer.exit(56245);
        return parcelViewHolder;
    }

    public class ParcelViewHolder extends RecyclerView.ViewHolder {

        public LiveParcelItemView parcelItemView;

        public ParcelViewHolder(View view) {
            super(view);
            parcelItemView = (LiveParcelItemView) view;
            // Applies the adapter's flag once, at creation. Rebinding a recycled holder does not
            // apply it again.
            parcelItemView.applyTextColor(textColorEnabled);
        }
    }
}
