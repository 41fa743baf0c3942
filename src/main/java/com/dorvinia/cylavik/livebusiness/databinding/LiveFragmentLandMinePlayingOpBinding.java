/*
 * Binds the live_fragment_land_mine_playing_op layout to final view fields. Both inflate overloads
 * end in bind, which resolves six required children under the ConstraintLayout root in a fixed
 * order and builds an instance from them. If a child is not found, bind instead throws a
 * NullPointerException naming the first missing id. The static methods and getRoot call
 * MethodTracer.i and MethodTracer.o with one number per method before each return or throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomOperation.miniGame.ui.widget.LiveMiniGameTimeSelectSliderView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveFragmentLandMinePlayingOpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout countDownLayout;

  @NonNull
  public final LiveMiniGameTimeSelectSliderView delayTimeSlider;

  @NonNull
  public final TextView advanceEndGameText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final TextView countDownLabel;

  /**
   * Stores the seven views without checks; bind is the path that ensures each exists.
   */
  public LiveFragmentLandMinePlayingOpBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout countDownLayout,
      @NonNull LiveMiniGameTimeSelectSliderView delayTimeSlider,
      @NonNull TextView advanceEndGameText, @NonNull TextView confirmText,
      @NonNull TextView countDownText, @NonNull TextView countDownLabel) {
    this.rootLayout = rootLayout;
    this.countDownLayout = countDownLayout;
    this.delayTimeSlider = delayTimeSlider;
    this.advanceEndGameText = advanceEndGameText;
    this.confirmText = confirmText;
    this.countDownText = countDownText;
    this.countDownLabel = countDownLabel;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(17862);
    ConstraintLayout result = getRootLayout();
    MethodTracer.o(17862);
    return result;
  }

  @NonNull
  public static LiveFragmentLandMinePlayingOpBinding inflate(
      @NonNull LayoutInflater inflater) {
    MethodTracer.i(17859);
    // Delegates with no parent and no attaching.
    LiveFragmentLandMinePlayingOpBinding result = inflate(inflater, null, false);
    MethodTracer.o(17859);
    return result;
  }

  @NonNull
  public static LiveFragmentLandMinePlayingOpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(17860);
    // Inflates with attachToRoot false, so the layout's own root comes back. A non-null parent
    // only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.live_fragment_land_mine_playing_op, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    LiveFragmentLandMinePlayingOpBinding result = bind(root);
    MethodTracer.o(17860);
    return result;
  }

  @NonNull
  public static LiveFragmentLandMinePlayingOpBinding bind(@NonNull View rootView) {
    MethodTracer.i(17861);
    // The id of the first missing child view is reported after the block.
    int id;
    // Each step assigns id before searching, so a break leaves id on the failed lookup. If several
    // children are absent, only the first in this order is reported, starting with clCountDown.
    missingId: {
      id = R.id.clCountDown;
      // findChildViewById returns null when nothing below rootView has this id. The assignment
      // casts, so a match of the wrong type throws ClassCastException rather than being reported
      // missing.
      ConstraintLayout countDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.tsSlideViewDelayTime;
      LiveMiniGameTimeSelectSliderView delayTimeSlider = ViewBindings.findChildViewById(rootView, id);
      if (delayTimeSlider == null) {
        break missingId;
      }

      id = R.id.tvAdvanceEndGame;
      TextView advanceEndGameText = ViewBindings.findChildViewById(rootView, id);
      if (advanceEndGameText == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.tvCountDownLabel;
      TextView countDownLabel = ViewBindings.findChildViewById(rootView, id);
      if (countDownLabel == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; casting rootView throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      LiveFragmentLandMinePlayingOpBinding result = new LiveFragmentLandMinePlayingOpBinding((ConstraintLayout) rootView, countDownLayout,
          delayTimeSlider, advanceEndGameText, confirmText, countDownText, countDownLabel);
      MethodTracer.o(17861);
      return result;
    }
    // Example: with clCountDown found but tsSlideViewDelayTime absent, id stays at
    // R.id.tsSlideViewDelayTime, giving a message that ends in a package:id/tsSlideViewDelayTime
    // style name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(17861);
    throw e;
  }
}
