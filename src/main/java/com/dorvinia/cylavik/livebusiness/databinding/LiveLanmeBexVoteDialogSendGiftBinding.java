/*
 * Binds the send-gift vote dialog layout into one holder of final references to its root and
 * eleven required children. The one-argument inflate forwards to the three-argument form with no
 * parent. That form inflates R.layout.live_room_seating_vote_dialog_send_gift, optionally adds it
 * to the parent, and hands the root to bind. bind casts the root to ConstraintLayout, looks up
 * each child by id in a fixed order, and throws a NullPointerException naming the first id it
 * cannot find. No partly filled binding is ever returned.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveLanmeBexVoteDialogSendGiftBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final TextView confirmTextView;

  /**
   * Holds the same ConstraintLayout as rootView, since bind fills both from the one root view.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView checkBoxView;

  @NonNull
  public final View giftView;

  @NonNull
  public final ImageView giftImageView;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final LinearLayout tipsContainerLayout;

  @NonNull
  public final TextView tipsTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Arguments must follow this parameter order, not the field order. With six TextView parameters
   * in a row, swapping two still compiles but wires text to the wrong view, so keep this in step
   * with the call in bind.
   */
  public LiveLanmeBexVoteDialogSendGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView checkBoxView,
      @NonNull ImageView giftImageView, @NonNull LinearLayout priceLayout,
      @NonNull LinearLayout tipsContainerLayout, @NonNull TextView cancelTextView,
      @NonNull TextView confirmTextView, @NonNull TextView priceTextView,
      @NonNull TextView subTitleTextView, @NonNull TextView tipsTextView,
      @NonNull TextView titleTextView, @NonNull View giftView) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.confirmTextView = confirmTextView;
    this.containerLayout = containerLayout;
    this.checkBoxView = checkBoxView;
    this.giftView = giftView;
    this.giftImageView = giftImageView;
    this.priceLayout = priceLayout;
    this.priceTextView = priceTextView;
    this.subTitleTextView = subTitleTextView;
    this.tipsContainerLayout = tipsContainerLayout;
    this.tipsTextView = tipsTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(18949);
    ConstraintLayout rootLayout = getRootLayout();
    MethodTracer.o(18949);
    return rootLayout;
  }

  @NonNull
  public static LiveLanmeBexVoteDialogSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.i(18946);
    // With a null parent and no attaching, the inflater has no container to create layout params
    // from. The root carries none until something adds it to a parent.
    LiveLanmeBexVoteDialogSendGiftBinding inflate = inflate(inflater, null, false);
    MethodTracer.o(18946);
    return inflate;
  }

  @NonNull
  public static LiveLanmeBexVoteDialogSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(18947);
    // parent serves only as the source of layout params. Attaching is done by hand below, so bind
    // always receives the dialog's own root rather than parent.
    View root = inflater.inflate(R.layout.live_room_seating_vote_dialog_send_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveLanmeBexVoteDialogSendGiftBinding inflate = bind(root);
    MethodTracer.o(18947);
    return inflate;
  }

  @NonNull
  public static LiveLanmeBexVoteDialogSendGiftBinding bind(@NonNull View rootView) {
    MethodTracer.i(18948);
    // Casting first means a root that is not a ConstraintLayout fails with ClassCastException
    // before any child lookup.
    ConstraintLayout containerLayout = (ConstraintLayout) rootView;
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Every step writes its id before the lookup, so after a break the variable names the missing
    // view. The order runs from ivCheckBox to viewGift, so with both tvTitle and ivGift absent the
    // error names ivGift.
    missingId: {
      id = R.id.ivCheckBox;
      ImageView checkBoxView = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxView == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView giftImageView = ViewBindings.findChildViewById(rootView, id);
      if (giftImageView == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.llTipsContainer;
      LinearLayout tipsContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsContainerLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView confirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tipsTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipsTextView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.viewGift;
      View giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      LiveLanmeBexVoteDialogSendGiftBinding returnData = new LiveLanmeBexVoteDialogSendGiftBinding((ConstraintLayout) rootView,
              containerLayout, checkBoxView, giftImageView, priceLayout, tipsContainerLayout,
              cancelTextView, confirmTextView, priceTextView, subTitleTextView, tipsTextView,
              titleTextView, giftView);
      MethodTracer.o(18948);
      return returnData;
    }
    // Reached only through a break. The exit trace runs before the throw, so each MethodTracer.i
    // call still has its matching MethodTracer.o.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException localNPE = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18948);
    throw localNPE;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }
}
