/*
 * Wires a MyFragment's view fields and two click handlers to views found by id under a given root
 * view, and later undoes that wiring. The constructor looks up each required view, casts it to its
 * field's type and stores it on the fragment. The feedback and scan items also get debounced
 * listeners that call back into the fragment. unbind is meant to be called once; afterwards the
 * fragment's fields are null and both listeners are detached.
 */
package com.dorvinia.cylavik.activities.fm.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.common.base.views.widget.MyGeneralItemView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.mine.views.MyInfoHeaderView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment; unbind sets it to null to mark the binding as released.
   */
  private MyFragment target;

  /**
   * These views are held only so unbind can remove their click listeners later.
   */
  private View feedBackItemView;
  private View scanItemView;

  /**
   * Must run on the UI thread. If any id is missing from source, the lookup throws and names the
   * field or method from its description string, so every id here must exist in the layout.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    target.mInfoHeaderView = Utils.findRequiredViewAsType(source, R.id.my_info_header, "field 'mInfoHeaderView'", MyInfoHeaderView.class);
    target.mMyCoinView = Utils.findRequiredViewAsType(source, R.id.my_coin_item, "field 'mMyCoinView'", RelativeLayout.class);
    target.mMyWealthLevelView = Utils.findRequiredViewAsType(source, R.id.my_wealth_level_item, "field 'mMyWealthLevelView'", RelativeLayout.class);
    target.mVipIdentityView = Utils.findRequiredViewAsType(source, R.id.my_vip_identity_item, "field 'mVipIdentityView'", RelativeLayout.class);
    target.mMyPackageView = Utils.findRequiredViewAsType(source, R.id.my_package_item, "field 'mMyPackageView'", MyGeneralItemView.class);
    View view;
    // The feedback item is both a field and a click target. It is found once as a plain View, cast
    // for the field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.my_feed_back_item, "field 'mFeedBackView' and method 'enterFeedBack'");
    target.mFeedBackView = Utils.castView(view, R.id.my_feed_back_item, "field 'mFeedBackView'", RelativeLayout.class);
    feedBackItemView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap calls enterFeedBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.enterFeedBack();
      }
    });
    target.mOpenLiveEnterance = Utils.findRequiredViewAsType(source, R.id.my_openlive_entrance, "field 'mOpenLiveEnterance'", RelativeLayout.class);
    target.mSignAgreementEnterance = Utils.findRequiredViewAsType(source, R.id.my_sign_entrance, "field 'mSignAgreementEnterance'", RelativeLayout.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.ivMyVipIdentity = Utils.findRequiredViewAsType(source, R.id.iv_vip_identity, "field 'ivMyVipIdentity'", ImageView.class);
    target.myUnreadTv = Utils.findRequiredViewAsType(source, R.id.tv_unread_msg, "field 'myUnreadTv'", ShapeTvTextView.class);
    target.mGamecenterItem = Utils.findRequiredViewAsType(source, R.id.my_gamecenter_identity_item, "field 'mGamecenterItem'", RelativeLayout.class);
    target.mSocialExperimentItem = Utils.findRequiredViewAsType(source, R.id.my_social_experiment, "field 'mSocialExperimentItem'", RelativeLayout.class);
    target.mCouponItemEnterance = Utils.findRequiredViewAsType(source, R.id.my_coupon_item, "field 'mCouponItemEnterance'", RelativeLayout.class);
    target.mCarnivalChartsItemEnterance = Utils.findRequiredViewAsType(source, R.id.my_carnival_charts_experiment, "field 'mCarnivalChartsItemEnterance'", RelativeLayout.class);
    target.mCarnivalChartsItemTitle = Utils.findRequiredViewAsType(source, R.id.my_carnival_charts_title, "field 'mCarnivalChartsItemTitle'", TextView.class);
    // Stored as a plain View with no cast, so any view type with the header_setting id is
    // accepted.
    target.settingView = Utils.findRequiredView(source, R.id.header_setting, "field 'settingView'");
    target.mPlayAuthEntrance = Utils.findRequiredViewAsType(source, R.id.my_play_auth_entrance, "field 'mPlayAuthEntrance'", RelativeLayout.class);
    // Only a listener is attached here, because the fragment has no field for the scan item. The
    // description therefore names just the method.
    view =  Utils.findRequiredView(source, R.id.my_scan_item, "method 'enterScan'");
    scanItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.enterScan();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released from this point on.
    this.target = null;

    target.mInfoHeaderView = null;
    target.mMyCoinView = null;
    target.mMyWealthLevelView = null;
    target.mVipIdentityView = null;
    target.mMyPackageView = null;
    target.mFeedBackView = null;
    target.mOpenLiveEnterance = null;
    target.mSignAgreementEnterance = null;
    target.tvLevel = null;
    target.ivMyVipIdentity = null;
    target.myUnreadTv = null;
    target.mGamecenterItem = null;
    target.mSocialExperimentItem = null;
    target.mCouponItemEnterance = null;
    target.mCarnivalChartsItemEnterance = null;
    target.mCarnivalChartsItemTitle = null;
    target.settingView = null;
    target.mPlayAuthEntrance = null;

    // Detaching the listeners means these views no longer hold the anonymous listeners, which
    // refer to the fragment.
    feedBackItemView.setOnClickListener(null);
    feedBackItemView = null;
    scanItemView.setOnClickListener(null);
    scanItemView = null;
  }
}
