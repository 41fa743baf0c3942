/*
 * Binds another include of the live-trend entrance: a RelativeLayout root with a portrait image
 * and two text views. HomeViewHomeLiveTrendEntranceBinding.bind calls bind here with the included
 * view, and bind returns a binding or throws a NullPointerException naming the first missing id.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HomeViewHomeLiveTrendEntranceLightClosedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Filled by bind with the same view as rootLayout.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final RoundedImageView ivRoutineUserPortrait;

  @NonNull
  public final TextView tvRoutineLiveDes;

  @NonNull
  public final TextView tvRoutineNickName;

  public HomeViewHomeLiveTrendEntranceLightClosedBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout containerLayout,
      @NonNull RoundedImageView ivRoutineUserPortrait, @NonNull TextView tvRoutineLiveDes,
      @NonNull TextView tvRoutineNickName) {
    this.rootLayout = rootLayout;
    this.containerLayout = containerLayout;
    this.ivRoutineUserPortrait = ivRoutineUserPortrait;
    this.tvRoutineLiveDes = tvRoutineLiveDes;
    this.tvRoutineNickName = tvRoutineNickName;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(33268);
    RelativeLayout relativeLayout = getRootLayout();
    MethodTracer.o(33268);
    return relativeLayout;
  }

  @NonNull
  public static HomeViewHomeLiveTrendEntranceLightClosedBinding bind(@NonNull View rootView) {
    MethodTracer.i(33267);
    int id;
    missingId: {
      // The cast runs before any lookup, so a non-RelativeLayout root throws a ClassCastException
      // before any missing child can be reported.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      // Order is ivRoutineUserPortrait, tvRoutineLiveDes, tvRoutineNickName; if the last two are
      // both absent, the message names tvRoutineLiveDes.
      id = R.id.ivRoutineUserPortrait;
      RoundedImageView ivRoutineUserPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivRoutineUserPortrait == null) {
        break missingId;
      }

      id = R.id.tvRoutineLiveDes;
      TextView tvRoutineLiveDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRoutineLiveDes == null) {
        break missingId;
      }

      id = R.id.tvRoutineNickName;
      TextView tvRoutineNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoutineNickName == null) {
        break missingId;
      }

      HomeViewHomeLiveTrendEntranceLightClosedBinding binding = new HomeViewHomeLiveTrendEntranceLightClosedBinding((RelativeLayout) rootView,
          containerLayout, ivRoutineUserPortrait, tvRoutineLiveDes, tvRoutineNickName);
      MethodTracer.o(33267);
      return binding;
    }
    // getResourceName converts the integer id saved in id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(33267);
    throw e;
  }
}
