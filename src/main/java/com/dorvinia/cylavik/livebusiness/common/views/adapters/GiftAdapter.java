/*
 * Shows a list of LiveGiftProduct items in a RecyclerView; each row is an LzGiftItemView built in
 * code rather than inflated. The showDetail flag is applied once when each holder is created, and
 * the product and both click listeners are pushed to the row on every bind. The list given to
 * setGifts is read directly and setGifts sends no notification, so the caller calls a notify
 * method itself.
 */
package com.dorvinia.cylavik.livebusiness.common.views.adapters;

import com.dorvinia.cylavik.livebusiness.live_gift.listener.OnLiveGiftParcelItemClickListener;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.zalnera.livebusiness.kotlin.treasurebox.OnLiveGiftTreasureBoxItemClickListener;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.dorvinia.cylavik.livebusiness.common.views.widget.LzGiftItemView;

import java.util.ArrayList;
import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.GiftViewHolder> {

    OnLiveGiftParcelItemClickListener parcelClickListener;
    private OnLiveGiftTreasureBoxItemClickListener treasureBoxClickListener;
    /**
     * Defaults to true, and only the two-argument constructor sets it. Holders read it when they
     * are created, so a later change reaches only new holders.
     */
    boolean showDetail = true;

    public GiftAdapter(OnLiveGiftParcelItemClickListener clickListener) {
        this.parcelClickListener = clickListener;
     }

    public void setGifts(List<LiveGiftProduct> gifts) {
        // Stores the reference as given. A null list shows zero rows through getItemCount.
        this.gifts = gifts;
    }
    List<LiveGiftProduct> gifts = new ArrayList<>();
    @Override
    public int getItemCount() {
        return gifts != null ? gifts.size() : 0;
    }

    @Override
    public void onBindViewHolder(GiftViewHolder holder, int position) {
        LiveGiftProduct product = gifts.get(position);
        holder.giftView.setGiftProduct(product);
        // Each constructor sets only one of the two listeners, so one of these calls passes the
        // field that was left null.
        holder.giftView.setClickItemListener(parcelClickListener);
        holder.giftView.setClickItemListener(treasureBoxClickListener);
     }

    @Override
    public GiftAdapter.GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LzGiftItemView view = new LzGiftItemView(parent.getContext());
        return new GiftViewHolder(view);
    }

    class GiftViewHolder extends RecyclerView.ViewHolder {
        LzGiftItemView giftView;
        public GiftViewHolder(View giftView) {
            super(giftView);
            // The cast holds because onCreateViewHolder creates only LzGiftItemView rows.
            this.giftView = (LzGiftItemView) giftView;
            this.giftView.setShowDetail(showDetail);
        }
    }

    public GiftAdapter(boolean showDetail, OnLiveGiftParcelItemClickListener clickListener) {
        this.showDetail = showDetail;
        this.parcelClickListener = clickListener;
    }

    public GiftAdapter(OnLiveGiftTreasureBoxItemClickListener clickListener) {
        this.treasureBoxClickListener = clickListener;
    }
}
