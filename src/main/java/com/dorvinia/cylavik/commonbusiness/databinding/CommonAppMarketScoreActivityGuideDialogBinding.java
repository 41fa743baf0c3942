/*
 * Binds a ConstraintLayout dialog layout with five required children: a close IconFontTextView, a
 * gift ImageView and TextViews for complaint, gift name and praise. The one-argument inflate
 * forwards with no parent to the three-argument one, which inflates the layout, adds it to parent
 * when asked and passes the root to bind. bind looks up the children in a fixed order and returns
 * a binding only if all five are present; otherwise it throws, naming the first missing id.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.commonbusiness.R;

public final class CommonAppMarketScoreActivityGuideDialogBinding implements ViewBinding {
  
  public final ConstraintLayout rootLayout;

  public final IconFontTextView closeIcon;

  public final ImageView giftImage;

  public final TextView complaintText;

  public final TextView giftNameText;

  public final TextView praiseText;

  public CommonAppMarketScoreActivityGuideDialogBinding(ConstraintLayout rootLayout,
      IconFontTextView closeIcon, ImageView giftImage, TextView complaintText, TextView giftNameText,
      TextView praiseText) {
    this.rootLayout = rootLayout;
    this.closeIcon = closeIcon;
    this.giftImage = giftImage;
    this.complaintText = complaintText;
    this.giftNameText = giftNameText;
    this.praiseText = praiseText;
  }

  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(45780);
    ConstraintLayout layout = getRootLayout();
    MethodTracer.o(45780);
    return layout;
  }

  public static CommonAppMarketScoreActivityGuideDialogBinding inflate(
      LayoutInflater inflater) {
    MethodTracer.i(45777);
    // A null parent with attachToParent false means the root is neither attached nor given layout
    // params from a parent.
    CommonAppMarketScoreActivityGuideDialogBinding binding = inflate(inflater, null, false);
    MethodTracer.o(45777);
    return binding;
  }

  public static CommonAppMarketScoreActivityGuideDialogBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(45778);
    // The layout is inflated unattached, so the addView below is the only attach, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.common_app_market_score_activity_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    CommonAppMarketScoreActivityGuideDialogBinding binding = bind(root);
    MethodTracer.o(45778);
    return binding;
  }

  public static CommonAppMarketScoreActivityGuideDialogBinding bind(View rootView) {
    MethodTracer.i(45779);
    int id;
    // id tracks the lookup in progress, and any null breaks out with id still pointing at that
    // view. For example, a missing ivGift stops at the second lookup, and the message names
    // R.id.ivGift.
    missingId: {
      id = R.id.iftvClose;
      IconFontTextView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.tvComplaint;
      TextView complaintText = ViewBindings.findChildViewById(rootView, id);
      if (complaintText == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView giftNameText = ViewBindings.findChildViewById(rootView, id);
      if (giftNameText == null) {
        break missingId;
      }

      id = R.id.tvPraise;
      TextView praiseText = ViewBindings.findChildViewById(rootView, id);
      if (praiseText == null) {
        break missingId;
      }

      // The root cast comes last here, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all five children have been found.
      CommonAppMarketScoreActivityGuideDialogBinding binding = new CommonAppMarketScoreActivityGuideDialogBinding((ConstraintLayout) rootView,
           closeIcon, giftImage, complaintText, giftNameText, praiseText);
      MethodTracer.o(45779);
      return binding;
    }
    // Reached only by a break. getResourceName turns the failing id into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(45779);
    throw exception;
  }

}
