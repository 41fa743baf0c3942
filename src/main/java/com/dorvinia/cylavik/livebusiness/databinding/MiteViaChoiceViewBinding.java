/*
 * Binds the nine required children of a layout inflated directly into a caller-supplied parent,
 * which then serves as the root. inflate attaches the layout and hands the parent to bind. bind
 * looks the children up in a fixed order and either builds the binding from all of them or throws
 * a NullPointerException naming the first one missing. MethodTracer.i and MethodTracer.o are
 * called with the same number on each exit path.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaChoiceShotView;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaProcessCountDownView;
import com.dorvinia.cylavik.livebusiness.R;

public final class MiteViaChoiceViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; after inflate this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final HYEffectView hyEffectViewChoiceEffect;

  @NonNull
  public final HYEffectView hyEffectViewGuideHand;

  @NonNull
  public final HYEffectView hyEffectViewGuideStep1;

  @NonNull
  public final HYEffectView hyEffectViewGuideStep2;

  @NonNull
  public final ImageView ivGuideChoiceUserFrame;

  @NonNull
  public final MiteViaChoiceShotView miteViaChoiceShotView;

  @NonNull
  public final MiteViaProcessCountDownView miteViaCountDown;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGiveUp;

  /**
   * Stores the views as given, with no lookups or checks; bind calls it only after every lookup
   * has returned a non-null view.
   */
  public MiteViaChoiceViewBinding(@NonNull View rootView,
      @NonNull HYEffectView hyEffectViewChoiceEffect, @NonNull HYEffectView hyEffectViewGuideHand,
      @NonNull HYEffectView hyEffectViewGuideStep1, @NonNull HYEffectView hyEffectViewGuideStep2,
      @NonNull ImageView ivGuideChoiceUserFrame,
      @NonNull MiteViaChoiceShotView miteViaChoiceShotView,
      @NonNull MiteViaProcessCountDownView miteViaCountDown,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvGiveUp) {
    this.rootView = rootView;
    this.hyEffectViewChoiceEffect = hyEffectViewChoiceEffect;
    this.hyEffectViewGuideHand = hyEffectViewGuideHand;
    this.hyEffectViewGuideStep1 = hyEffectViewGuideStep1;
    this.hyEffectViewGuideStep2 = hyEffectViewGuideStep2;
    this.ivGuideChoiceUserFrame = ivGuideChoiceUserFrame;
    this.miteViaChoiceShotView = miteViaChoiceShotView;
    this.miteViaCountDown = miteViaCountDown;
    this.recyclerView = recyclerView;
    this.tvGiveUp = tvGiveUp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MiteViaChoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.i(17731);
    // Rejected up front because the layout is attached to parent and parent is then passed to bind
    // as the root; the trace exit call runs before the throw.
    if (parent == null) {
      NullPointerException e = new NullPointerException("parent");
      MethodTracer.o(17731);
      throw e;
    }
    // With a non-null parent this two-argument inflate attaches the inflated children to it; the
    // returned view is not used.
    inflater.inflate(R.layout.live_dating_choice_view, parent);
    MiteViaChoiceViewBinding binding = bind(parent);
    MethodTracer.o(17731);
    return binding;
  }

  @NonNull
  public static MiteViaChoiceViewBinding bind(@NonNull View rootView) {
    MethodTracer.i(17732);
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in the declared order, and the first failure leaves the block with id set to
    // that view's id. For example, if both ivGuideChoiceUserFrame and tvGiveUp are absent, only
    // ivGuideChoiceUserFrame is reported, since the search stops at the fifth lookup.
    missingId: {
      id = R.id.hyEffectViewChoiceEffect;
      HYEffectView hyEffectViewChoiceEffect = ViewBindings.findChildViewById(rootView, id);
      if (hyEffectViewChoiceEffect == null) {
        break missingId;
      }

      id = R.id.hyEffectViewGuideHand;
      HYEffectView hyEffectViewGuideHand = ViewBindings.findChildViewById(rootView, id);
      if (hyEffectViewGuideHand == null) {
        break missingId;
      }

      id = R.id.hyEffectViewGuideStep1;
      HYEffectView hyEffectViewGuideStep1 = ViewBindings.findChildViewById(rootView, id);
      if (hyEffectViewGuideStep1 == null) {
        break missingId;
      }

      id = R.id.hyEffectViewGuideStep2;
      HYEffectView hyEffectViewGuideStep2 = ViewBindings.findChildViewById(rootView, id);
      if (hyEffectViewGuideStep2 == null) {
        break missingId;
      }

      id = R.id.ivGuideChoiceUserFrame;
      ImageView ivGuideChoiceUserFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideChoiceUserFrame == null) {
        break missingId;
      }

      id = R.id.miteViaChoiceShotView;
      MiteViaChoiceShotView miteViaChoiceShotView = ViewBindings.findChildViewById(rootView, id);
      if (miteViaChoiceShotView == null) {
        break missingId;
      }

      id = R.id.miteViaCountDown;
      MiteViaProcessCountDownView miteViaCountDown = ViewBindings.findChildViewById(rootView, id);
      if (miteViaCountDown == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvGiveUp;
      TextView tvGiveUp = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveUp == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the trace exit is called before returning.
      MiteViaChoiceViewBinding viewBinding= new MiteViaChoiceViewBinding(rootView,
          hyEffectViewChoiceEffect, hyEffectViewGuideHand, hyEffectViewGuideStep1,
          hyEffectViewGuideStep2, ivGuideChoiceUserFrame, miteViaChoiceShotView,
          miteViaCountDown, recyclerView, tvGiveUp);
      MethodTracer.o(17732);
      return viewBinding;
    }
    // The resource name of the failed id is appended to the message, so the exception identifies
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(17732);
    throw e;
  }
}
