/*
 * Holds the banner widget found under R.id.banner and ties its auto-scroll to the holder's pause
 * and resume callbacks. On resume it restarts scrolling and reports exposure only when the banner
 * is on screen; otherwise scrolling stays paused.
 */
package com.zentezo.zalnera.livebusiness.kotlin.livehome.provider.holders;

import android.view.View;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.home.model.BannerData;
import com.dorvinia.cylavik.livebusiness.livehome.views.widgets.LiveHomeBannerView;

public class LiveBannerViewHolder extends LzViewHolder<BannerData> {

  private LiveHomeBannerView bannerView;

  public LiveBannerViewHolder(View itemView) {
    super(itemView);
    // The cast assumes the layout's banner id is a LiveHomeBannerView; any other view type throws
    // ClassCastException here.
    bannerView = (LiveHomeBannerView) itemView.findViewById(R.id.banner);
  }

  @Override
  public void onPause() {
    super.onPause();
    bannerView.pauseScroll();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Only keep the banner scrolling while it is actually visible
    if (DensityUtils.isViewVisibleOnScreen(bannerView)) {
      bannerView.resumeScrollWithDelay();
      bannerView.reportBannerExposure();
    } else {
      bannerView.pauseScroll();
    }
  }

  public LiveHomeBannerView getBannerView() {
    return bannerView;
  }

}
