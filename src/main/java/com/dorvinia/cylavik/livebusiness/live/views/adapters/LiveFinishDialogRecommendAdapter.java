/*
 * Recycler adapter for a list of LiveRecommendBean items. Each row is a
 * LiveFinishDialogRecommendLiveCardItem built in code, and binding passes the row position and the
 * bean to that card's bindData.
 */
package com.dorvinia.cylavik.livebusiness.live.views.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorvinia.cylavik.common.base.views.adapters.base.AbsBaseRVAdapter;
import com.dorvinia.cylavik.common.base.views.adapters.base.BaseRViewHolder;
import com.dorvinia.cylavik.livebusiness.common.views.LiveFinishDialogRecommendLiveCardItem;
import com.dorvinia.cylavik.livebusiness.live.models.bean.LiveRecommendBean;

import java.util.List;

/**
 * 直播结束推荐
 */
public class LiveFinishDialogRecommendAdapter extends AbsBaseRVAdapter<LiveRecommendBean> {

  /**
   * No click listener is supplied here; null is passed on to the base adapter.
   */
  public LiveFinishDialogRecommendAdapter(Context context, List<LiveRecommendBean> dataList) {
    this(context, dataList, null);
  }

  public LiveFinishDialogRecommendAdapter(Context mContext, List<LiveRecommendBean> mDataList, OnRVClickListener mListener) {
    super(mContext, mDataList, mListener);
  }

  /**
   * Builds the card from the parent's context with no layout inflation, so viewType plays no part.
   */
  @Override
  public View createItemView(ViewGroup parent, int viewType) {
    LiveFinishDialogRecommendLiveCardItem cardItem = new LiveFinishDialogRecommendLiveCardItem(parent.getContext());
    return cardItem;
  }

  /**
   * The cast holds because createItemView only ever creates this card type.
   */
  @Override
  public void bindItem(BaseRViewHolder holder, LiveRecommendBean bean, int pos) {
    ((LiveFinishDialogRecommendLiveCardItem) holder.itemView).bindData(pos, bean);
  }
}
