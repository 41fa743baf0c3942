/*
 * Connects the fields and click handlers of FunGiftContainerView to the views of its inflated
 * layout, and undoes this on unbind. The constructor looks up each required view by id, casts it
 * to the field's type, and attaches debouncing listeners that call goHomePage, onRecharge or
 * onClick. Views that carry only a click handler are held here so unbind can detach them. unbind
 * clears the target's fields and all listeners, and a second call throws.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.dorvinia.cylavik.common.base.views.widget.springindicator.SpringIndicator;
import com.dorvinia.cylavik.livebusiness.R;

public class FunGiftContainerView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private FunGiftContainerView target;

  /**
   * Each of these View fields keeps one clickable view so unbind can remove its listener.
   */
  private View receiverAvatarView;

  private View receiverNameView;

  private View walletView;

  private View multipleBtnLeftView;

  private View multipleBtnRightView;

  private View receiverHomePageView;

  private View rechargeView;

  private View priceIconView;

  @UiThread
  public FunGiftContainerView_ViewBinding(FunGiftContainerView target) {
    // The panel inflates its layout into itself, so the target also serves as the root for the
    // lookups.
    this(target, target);
  }

  @UiThread
  public FunGiftContainerView_ViewBinding(final FunGiftContainerView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.fun_gift_receiver_avatar, "field 'mReceiverAvatar' and method 'goHomePage'");
    target.mReceiverAvatar = Utils.castView(view, R.id.fun_gift_receiver_avatar, "field 'mReceiverAvatar'", ImageView.class);
    receiverAvatarView = view;
    // The debouncing listener suppresses rapid repeated taps before it calls the target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHomePage();
      }
    });
    view = Utils.findRequiredView(source, R.id.fun_gift_receiver_name, "field 'mReceiverName' and method 'goHomePage'");
    target.mReceiverName = Utils.castView(view, R.id.fun_gift_receiver_name, "field 'mReceiverName'", TextView.class);
    receiverNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHomePage();
      }
    });
    // Views without a click handler are found and cast in one step.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fun_gift_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.fun_gift_indicator, "field 'mIndicator'", SpringIndicator.class);
    view = Utils.findRequiredView(source, R.id.fun_gift_wallet, "field 'mWalletView' and method 'onRecharge'");
    target.mWalletView = Utils.castView(view, R.id.fun_gift_wallet, "field 'mWalletView'", TextView.class);
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecharge();
      }
    });
    target.txtMultipleNum = Utils.findRequiredViewAsType(source, R.id.txtMultipleNum, "field 'txtMultipleNum'", TextView.class);
    target.iconFontTextView = Utils.findRequiredViewAsType(source, R.id.iconFont, "field 'iconFontTextView'", IconFontTextView.class);
    // Both count buttons call the same onClick with the clicked view, and onClick switches on its
    // id.
    view = Utils.findRequiredView(source, R.id.multiple_live_btn_left, "field 'multipleLiveBtnLeft' and method 'onClick'");
    target.multipleLiveBtnLeft = Utils.castView(view, R.id.multiple_live_btn_left, "field 'multipleLiveBtnLeft'", RelativeLayout.class);
    multipleBtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.multiple_live_btn_right, "field 'multipleLiveBtnRight' and method 'onClick'");
    target.multipleLiveBtnRight = Utils.castView(view, R.id.multiple_live_btn_right, "field 'multipleLiveBtnRight'", RelativeLayout.class);
    multipleBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.multipleBtnContainer = Utils.findRequiredView(source, R.id.fun_gift_send_btn_container, "field 'multipleBtnContainer'");
    // The home-page, recharge and price-icon views have no field in the target; only their
    // listeners are wired.
    view = Utils.findRequiredView(source, R.id.fun_gift_receiver_home_page, "method 'goHomePage'");
    receiverHomePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHomePage();
      }
    });
    view = Utils.findRequiredView(source, R.id.fun_gift_recharge, "method 'onRecharge'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.fun_gift_price_icon, "method 'onRecharge'");
    priceIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecharge();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FunGiftContainerView target = this.target;
    // Throws on a second call instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the target's references to the views.
    target.mReceiverAvatar = null;
    target.mReceiverName = null;
    target.mViewPager = null;
    target.mIndicator = null;
    target.mWalletView = null;
    target.txtMultipleNum = null;
    target.iconFontTextView = null;
    target.multipleLiveBtnLeft = null;
    target.multipleLiveBtnRight = null;
    target.multipleBtnContainer = null;

    // Detaching the listeners stops the views from referencing the target through the anonymous
    // listeners.
    receiverAvatarView.setOnClickListener(null);
    receiverAvatarView = null;
    receiverNameView.setOnClickListener(null);
    receiverNameView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    multipleBtnLeftView.setOnClickListener(null);
    multipleBtnLeftView = null;
    multipleBtnRightView.setOnClickListener(null);
    multipleBtnRightView = null;
    receiverHomePageView.setOnClickListener(null);
    receiverHomePageView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    priceIconView.setOnClickListener(null);
    priceIconView = null;
  }
}
