/*
 * Binds the home_activity_new_recharge layout, rooted in a RelativeLayout, to five typed children:
 * a content container, two icon-font buttons, a tab bar view and a ViewPager. Callers either
 * inflate the layout, which delegates to bind, or pass an already inflated view straight to bind.
 * bind resolves the children in declaration order and throws a NullPointerException carrying the
 * first unresolved field name. As a result, bind never builds an object with a null child. Each
 * static method and getRoot pair MethodTracer enter and exit with one number.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zentezo.heiye.home.R;
import com.zalnera.base.widgets.PPTabsSecondBarView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeActivityNewRechargeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final IconFontTextView icBackBtn;

  @NonNull
  public final IconFontTextView icMoreBtn;

  @NonNull
  public final PPTabsSecondBarView ppTabsBarView;

  /**
   * Nothing here connects ppTabsBarView to viewPager; any linking between them happens in the code
   * that uses this binding.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the given views as they are, with no lookup or null check; the non-null contract is
   * enforced only when construction goes through bind.
   */
  public HomeActivityNewRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull IconFontTextView icBackBtn,
      @NonNull IconFontTextView icMoreBtn, @NonNull PPTabsSecondBarView ppTabsBarView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.icBackBtn = icBackBtn;
    this.icMoreBtn = icMoreBtn;
    this.ppTabsBarView = ppTabsBarView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    MethodTracer.enter(93957);
    RelativeLayout it = rootView;
    MethodTracer.exit(93957);
    return it;
  }

  @NonNull
  public static HomeActivityNewRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(93954);
    // Delegates with a null parent and no attach, so the caller gets a detached root view.
    HomeActivityNewRechargeBinding it = inflate(inflater, null, false);
    MethodTracer.exit(93954);
    return it;
  }

  @NonNull
  public static HomeActivityNewRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(93955);
    // Attaching is done separately after inflation, so attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.home_activity_new_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    HomeActivityNewRechargeBinding it = bind(root);
    MethodTracer.exit(93955);
    return it;
  }

  @NonNull
  public static HomeActivityNewRechargeBinding bind(@NonNull View rootView) {
    MethodTracer.enter(93956);
    // Each missing view breaks out with its name for the error message.
    String missingId;
    missingId: {
      // The first null short-circuits the rest; with icMoreBtn and viewPager both absent, the
      // message reads Missing required view with ID: icMoreBtn.
      missingId = "contentContainer";
      LinearLayout contentContainer = rootView.findViewById(R.id.content_container);
      if (contentContainer == null) {
        break missingId;
      }

      missingId = "icBackBtn";
      IconFontTextView icBackBtn = rootView.findViewById(R.id.icBackBtn);
      if (icBackBtn == null) {
        break missingId;
      }

      missingId = "icMoreBtn";
      IconFontTextView icMoreBtn = rootView.findViewById(R.id.icMoreBtn);
      if (icMoreBtn == null) {
        break missingId;
      }

      missingId = "ppTabsBarView";
      // findViewById is generic, so the declared type sets the expectation; a view with this id
      // but another class fails with ClassCastException instead of the null break.
      PPTabsSecondBarView ppTabsBarView = rootView.findViewById(R.id.ppTabsBarView);
      if (ppTabsBarView == null) {
        break missingId;
      }

      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout ties this binding to that root type in the layout.
      HomeActivityNewRechargeBinding rv = new HomeActivityNewRechargeBinding((RelativeLayout) rootView,
          contentContainer, icBackBtn, icMoreBtn, ppTabsBarView, viewPager);
      MethodTracer.exit(93956);
      return rv;
    }
    NullPointerException e = new NullPointerException("Missing required view with ID: " + missingId);
    // Exit is logged before throwing so enter and exit stay balanced when bind fails.
    MethodTracer.exit(93956);
    throw e;
  }
}
