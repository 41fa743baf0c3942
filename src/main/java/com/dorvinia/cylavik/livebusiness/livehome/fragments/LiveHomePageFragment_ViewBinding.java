/*
 * ButterKnife binding for LiveHomePageFragment. The constructor finds six views in the given
 * source view by id and stores each in the matching fragment field. They are the refresh layout,
 * the app bar, the tab view, the view pager, the banner view and the accompany-dispatch view. Each
 * lookup is required and fails at bind time if the view is missing or of the wrong type. unbind
 * clears all six fields and drops the reference to the fragment.
 */
package com.dorvinia.cylavik.livebusiness.livehome.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.livehome.views.widgets.LiveHomeTabView;
import com.dorvinia.cylavik.livebusiness.livehome.views.widgets.PPHomeAccompanyDispatchView;
import com.dorvinia.cylavik.livebusiness.livehome.views.widgets.PPHomeBannerView;

public class LiveHomePageFragment_ViewBinding implements Unbinder {
  private LiveHomePageFragment target;

  @UiThread
  public LiveHomePageFragment_ViewBinding(LiveHomePageFragment target, View source) {
    this.target = target;

    // Every field is set in the constructor, so each bound view is available right after binding.
    target.mHomeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_live_home, "field 'mHomeRefreshLayout'", SmartRefreshLayout.class);
    target.mHomeAppBarLayout = Utils.findRequiredViewAsType(source, R.id.home_appbar_layout, "field 'mHomeAppBarLayout'", AppBarLayout.class);
    target.mLiveHomeTabView = Utils.findRequiredViewAsType(source, R.id.tab_live_home, "field 'mLiveHomeTabView'", LiveHomeTabView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_live_home, "field 'mViewPager'", ViewPager.class);
    target.mLiveHomeBannerView = Utils.findRequiredViewAsType(source, R.id.home_banner_view, "field 'mLiveHomeBannerView'", PPHomeBannerView.class);
    target.mPPHomeAccompanyDispatchView = Utils.findRequiredViewAsType(source, R.id.home_accompany_dispatch_view, "field 'mPPHomeAccompanyDispatchView'", PPHomeAccompanyDispatchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveHomePageFragment target = this.target;
    // Once the target is cleared, any further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeRefreshLayout = null;
    target.mHomeAppBarLayout = null;
    target.mLiveHomeTabView = null;
    target.mViewPager = null;
    target.mLiveHomeBannerView = null;
    target.mPPHomeAccompanyDispatchView = null;
  }
}
