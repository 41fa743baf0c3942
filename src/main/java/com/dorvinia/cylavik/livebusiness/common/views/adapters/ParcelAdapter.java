/*
 * Shows parcel products in a RecyclerView, one LzParcelItemView per item. Each view gets the
 * shared click listener again on every bind. showDetail is read once, when each holder is created,
 * so holders created earlier keep the value they got.
 */
package com.dorvinia.cylavik.livebusiness.common.views.adapters;

import com.dorvinia.cylavik.livebusiness.live_gift.listener.OnLiveGiftParcelItemClickListener;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.dorvinia.cylavik.livebusiness.live.views.LzParcelItemView;

import java.util.ArrayList;
import java.util.List;

public class ParcelAdapter extends RecyclerView.Adapter<ParcelAdapter.ParcelViewHolder> {

  boolean showDetail = true;
  List<LiveParcelProduct> products = new ArrayList<>();

  private OnLiveGiftParcelItemClickListener clickListener;

  public ParcelAdapter(OnLiveGiftParcelItemClickListener clickItemListener) {
    clickListener = clickItemListener;
  }

  public ParcelAdapter(boolean showDetail, OnLiveGiftParcelItemClickListener clickItemListener) {
    this.showDetail = showDetail;
    clickListener = clickItemListener;
  }

  /**
   * Stores the list as given and does not notify the adapter, so a notify call is needed after
   * replacing it. A null list shows zero items.
   */
  public void setProducts(List<LiveParcelProduct> products) {
    this.products = products;
  }

  @Override
  public int getItemCount() {
    return products != null ? products.size() : 0;
  }

  @Override
  public void onBindViewHolder(ParcelAdapter.ParcelViewHolder holder, int position) {
    LiveParcelProduct product = products.get(position);
    holder.parcelItemView.setParcelProduct(product);
    holder.parcelItemView.setClickItemListener(clickListener);
  }

  @Override
  public ParcelAdapter.ParcelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The item view is built in code rather than inflated. ParcelViewHolder casts it back, so it
    // must stay an LzParcelItemView.
    return new ParcelViewHolder(new LzParcelItemView(parent.getContext()));
  }

  class ParcelViewHolder extends RecyclerView.ViewHolder {
    LzParcelItemView parcelItemView;

    public ParcelViewHolder(View itemView) {
      super(itemView);
      parcelItemView = (LzParcelItemView) itemView;
      parcelItemView.setShowDetail(showDetail);
    }
  }
}
