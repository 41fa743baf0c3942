/*
 * Binds the poppupwindow_citypicker layout, whose LinearLayout root holds three WheelView wheels
 * and a title bar with cancel, confirm and title texts. The one-argument inflate delegates to the
 * three-argument form with no parent. That form inflates the layout and passes its root to bind,
 * which looks up eight child views in a fixed order. bind then returns a binding holding them all,
 * or throws a NullPointerException naming the first view that is absent. getRoot, both inflate
 * methods and bind each call MethodTracer.i on entry and MethodTracer.o with the same argument
 * before returning or throwing.
 */
package com.dorvinia.lizhi.miletro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.lizhi.miletro.R;
import com.dorvinia.lizhi.miletro.wight.citypicker.wheel.WheelView;

/**
 * View binding for the poppupwindow_citypicker layout.
 */
public final class PoppupwindowCitypickerBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final WheelView cityWheel;

  public final WheelView districtWheel;

  public final WheelView provinceWheel;

  /**
   * Holds the view with id ll_title, not the root.
   */
  public final LinearLayout rootContent;

  // The root layout itself, exposed a second time.
  public final LinearLayout containerLayout;

  public final RelativeLayout titleBar;

  public final TextView cancelText;

  public final TextView confirmText;

  public final TextView titleText;

  public PoppupwindowCitypickerBinding(LinearLayout rootView,
      WheelView cityWheel, WheelView districtWheel,
      WheelView provinceWheel, LinearLayout rootContent,
      LinearLayout containerLayout,
      RelativeLayout titleBar, TextView cancelText, TextView confirmText,
      TextView titleText) {
    this.rootView = rootView;
    this.cityWheel = cityWheel;
    this.districtWheel = districtWheel;
    this.provinceWheel = provinceWheel;
    this.rootContent = rootContent;
    this.containerLayout = containerLayout;
    this.titleBar = titleBar;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.titleText = titleText;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(58839);
    LinearLayout root = getRootView();
    MethodTracer.o(58839);
    return root;
  }

  public static PoppupwindowCitypickerBinding inflate(LayoutInflater inflater) {
    MethodTracer.i(58836);
    // With a null parent and false, the root gets no layout parameters from a parent and stays
    // detached.
    PoppupwindowCitypickerBinding poppupwindowCitypickerBinding = PoppupwindowCitypickerBinding.inflate(inflater, null, false);
    MethodTracer.o(58836);
    return poppupwindowCitypickerBinding;
  }

  public static PoppupwindowCitypickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(58837);
    // Passing false keeps the returned view the inflated root rather than parent, and attachment
    // happens only when attachToParent is set; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.poppupwindow_citypicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    PoppupwindowCitypickerBinding poppupwindowCitypickerBinding = PoppupwindowCitypickerBinding.bind(root);
    MethodTracer.o(58837);
    return poppupwindowCitypickerBinding;
  }

  public static PoppupwindowCitypickerBinding bind(View rootView) {
    MethodTracer.i(58838);
    int id;
    // Lookups run in the order id_city, id_district, id_province, ll_title, rl_title, tv_cancel,
    // tv_confirm, tv_title. id is assigned before each one, so a break leaves it on the first
    // missing view, and the message below names that view.
    missingId: {
      id = R.id.id_city;
      WheelView cityWheel = ViewBindings.findChildViewById(rootView, id);
      if (cityWheel == null) {
        break missingId;
      }

      id = R.id.id_district;
      WheelView districtWheel = ViewBindings.findChildViewById(rootView, id);
      if (districtWheel == null) {
        break missingId;
      }

      id = R.id.id_province;
      WheelView provinceWheel = ViewBindings.findChildViewById(rootView, id);
      if (provinceWheel == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout rootContent = ViewBindings.findChildViewById(rootView, id);
      if (rootContent == null) {
        break missingId;
      }

      // The root is used as itself rather than searched for. The cast throws ClassCastException
      // for a non-LinearLayout root, but only after the first four lookups have succeeded.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.rl_title;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      PoppupwindowCitypickerBinding poppupwindowCitypickerBinding = new PoppupwindowCitypickerBinding(containerLayout,
          cityWheel, districtWheel, provinceWheel, rootContent, containerLayout, titleBar, cancelText, confirmText,
          titleText);
      MethodTracer.o(58838);
      return poppupwindowCitypickerBinding;
    }
    // Reached only through a break; getResourceName turns the id of the missing view into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(58838);
    throw exception;
  }
}
