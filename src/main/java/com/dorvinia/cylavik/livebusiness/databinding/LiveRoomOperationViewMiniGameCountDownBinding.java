/*
 * Binds a countdown layout rooted at a ConstraintLayout with five required children: a progress
 * view, an effect view, an image, a text view and a plain View. inflate builds the root detached,
 * adds it to the parent when asked, and then hands it to bind. bind resolves the children by id in
 * that order. It either returns a binding holding all of them or throws a NullPointerException
 * naming the first missing id. The root is exposed as a ConstraintLayout by getRootLayout and as a
 * View by getRoot.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.live.component.roomOperation.landMine.ui.widget.LiveRoomOperationLandMineCountDownProgressView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomOperationViewMiniGameCountDownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LiveRoomOperationLandMineCountDownProgressView countDownPv;

  @NonNull
  public final HYEffectView hyEffectViewMineBomb;

  @NonNull
  public final ImageView ivPunishment;

  @NonNull
  public final TextView tvCount;

  /**
   * viewClock is typed as a plain View, so a view of any type with this id satisfies bind.
   */
  @NonNull
  public final View viewClock;

  public LiveRoomOperationViewMiniGameCountDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveRoomOperationLandMineCountDownProgressView countDownPv,
      @NonNull HYEffectView hyEffectViewMineBomb, @NonNull ImageView ivPunishment,
      @NonNull TextView tvCount, @NonNull View viewClock) {
    this.rootView = rootView;
    this.countDownPv = countDownPv;
    this.hyEffectViewMineBomb = hyEffectViewMineBomb;
    this.ivPunishment = ivPunishment;
    this.tvCount = tvCount;
    this.viewClock = viewClock;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(18663);
    ConstraintLayout constraintLayout = getRootLayout();
    MethodTracer.o(18663);
    return constraintLayout;
  }

  @NonNull
  public static LiveRoomOperationViewMiniGameCountDownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(18661);
    // Attach is false here so that the parent, when present, only provides layout params; addView
    // attaches afterwards, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.live_room_operation_view_mini_game_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveRoomOperationViewMiniGameCountDownBinding binding = bind(root);
    MethodTracer.o(18661);
    return binding;
  }

  @NonNull
  public static LiveRoomOperationViewMiniGameCountDownBinding bind(@NonNull View rootView) {
    MethodTracer.i(18662);
    // Each missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The order of lookups decides the reported id: if hyEffectViewMineBomb and tvCount are both
      // missing, the break happens at hyEffectViewMineBomb and tvCount is never checked.
      id = R.id.countDownPv;
      LiveRoomOperationLandMineCountDownProgressView countDownPv = ViewBindings.findChildViewById(rootView, id);
      if (countDownPv == null) {
        break missingId;
      }

      id = R.id.hyEffectViewMineBomb;
      HYEffectView hyEffectViewMineBomb = ViewBindings.findChildViewById(rootView, id);
      if (hyEffectViewMineBomb == null) {
        break missingId;
      }

      id = R.id.ivPunishment;
      ImageView ivPunishment = ViewBindings.findChildViewById(rootView, id);
      if (ivPunishment == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.viewClock;
      View viewClock = ViewBindings.findChildViewById(rootView, id);
      if (viewClock == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all five
      // lookups have succeeded.
      LiveRoomOperationViewMiniGameCountDownBinding binding = new LiveRoomOperationViewMiniGameCountDownBinding((ConstraintLayout) rootView,
          countDownPv, hyEffectViewMineBomb, ivPunishment, tvCount, viewClock);
      MethodTracer.o(18662);
      return binding;
    }
    // Reached only by a break, so id holds the first missing child; getResourceName expands it to
    // the package:type/entry string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18662);
    throw e;
  }
}
