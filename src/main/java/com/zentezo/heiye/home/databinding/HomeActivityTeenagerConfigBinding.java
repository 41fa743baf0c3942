/*
 * Inflates or binds the teenager-config layout and keeps its root FrameLayout and six child views
 * in final fields. inflate passes a null parent to inflateWithParent. inflateWithParent inflates
 * without attaching, attaches only on request, and then calls bind. bind casts the root first and
 * then finds each child by id in a fixed order. It builds the binding from those views or throws a
 * NullPointerException naming the first id not found. The root view is stored twice, in rootLayout
 * and in rootFrame.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;

public final class HomeActivityTeenagerConfigBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * bind passes the same root view here and to rootLayout, so both fields refer to one
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final LinearLayout llEntrance;

  @NonNull
  public final RelativeLayout teenagerContentView;

  @NonNull
  public final ImageView teenagerIcon;

  @NonNull
  public final TextView teenagerTips;

  @NonNull
  public final TextView tvTeenagerEnterTip;

  @NonNull
  public final TextView tvTeenagerKnow;

  /**
   * Assigns each argument as given and does not check that rootLayout and rootFrame match or that
   * the children come from one layout.
   */
  public HomeActivityTeenagerConfigBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout rootFrame, @NonNull LinearLayout llEntrance,
      @NonNull RelativeLayout teenagerContentView, @NonNull ImageView teenagerIcon,
      @NonNull TextView teenagerTips, @NonNull TextView tvTeenagerEnterTip,
      @NonNull TextView tvTeenagerKnow) {
    this.rootLayout = rootLayout;
    this.rootFrame = rootFrame;
    this.llEntrance = llEntrance;
    this.teenagerContentView = teenagerContentView;
    this.teenagerIcon = teenagerIcon;
    this.teenagerTips = teenagerTips;
    this.tvTeenagerEnterTip = tvTeenagerEnterTip;
    this.tvTeenagerKnow = tvTeenagerKnow;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    MethodTracer.i(32854);
    FrameLayout tmpRet = getRootLayout();
    MethodTracer.o(32854);
    return tmpRet;
  }

  @NonNull
  public static HomeActivityTeenagerConfigBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.i(32851);
    // A null parent means the root's layout parameters are not taken from any container during
    // inflation.
    HomeActivityTeenagerConfigBinding tmpRet = inflateWithParent(inflater, null, false);
    MethodTracer.o(32851);
    return tmpRet;
  }

  @NonNull
  public static HomeActivityTeenagerConfigBinding inflateWithParent(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(32852);
    // The inflater never attaches; addView does it, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_activity_teenager_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    HomeActivityTeenagerConfigBinding tmpRet = bind(root);
    MethodTracer.o(32852);
    return tmpRet;
  }

  @NonNull
  public static HomeActivityTeenagerConfigBinding bind(@NonNull View rootView) {
    MethodTracer.i(32853);
    // Each lookup leaves the block with the id of the first missing child view.
    FrameLayout rootFrame = (FrameLayout) rootView;
    // The cast above runs before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException even if every child is present.
    int id;
    missingId: {
      // Order matters for the message: a layout lacking both teenager_icon and tv_teenager_know
      // reports teenager_icon, because it is checked first.
      id = R.id.ll_entrance;
      LinearLayout llEntrance = ViewBindings.findChildViewById(rootView, id);
      if (llEntrance == null) {
        break missingId;
      }

      id = R.id.teenager_content_view;
      RelativeLayout teenagerContentView = ViewBindings.findChildViewById(rootView, id);
      if (teenagerContentView == null) {
        break missingId;
      }

      id = R.id.teenager_icon;
      ImageView teenagerIcon = ViewBindings.findChildViewById(rootView, id);
      if (teenagerIcon == null) {
        break missingId;
      }

      id = R.id.teenager_tips;
      TextView teenagerTips = ViewBindings.findChildViewById(rootView, id);
      if (teenagerTips == null) {
        break missingId;
      }

      id = R.id.tv_teenager_enter_tip;
      TextView tvTeenagerEnterTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTeenagerEnterTip == null) {
        break missingId;
      }

      id = R.id.tv_teenager_know;
      TextView tvTeenagerKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvTeenagerKnow == null) {
        break missingId;
      }

      // rootFrame fills both the rootLayout and rootFrame slots.
      HomeActivityTeenagerConfigBinding tmpRet = new HomeActivityTeenagerConfigBinding(rootFrame,
          rootFrame, llEntrance, teenagerContentView, teenagerIcon, teenagerTips,
          tvTeenagerEnterTip, tvTeenagerKnow);
      MethodTracer.o(32853);
      return tmpRet;
    }
    // The id still holds the failed lookup, and getResourceName turns it into the readable name
    // used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(32853);
    throw npe;
  }
}
