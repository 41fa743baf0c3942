/*
 * Binds live_layout_follow_player_guide, whose LinearLayout root holds a RelativeLayout top
 * background and three TextViews named tvDes, tvFollow and tvTile. inflate builds the tree without
 * attaching, adds it to the parent when asked, and passes the root to bind. bind looks up the four
 * children in order and returns a binding only when all are present, otherwise throwing with the
 * first missing id.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

/** Binding for R.layout.live_layout_follow_player_guide */
public final class LiveLayoutFollowPlayerGuideBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final RelativeLayout rlTopBg;
  @NonNull public final TextView tvDes;
  @NonNull public final TextView tvFollow;
  @NonNull public final TextView tvTile;

  public LiveLayoutFollowPlayerGuideBinding(
      @NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlTopBg,
      @NonNull TextView tvDes,
      @NonNull TextView tvFollow,
      @NonNull TextView tvTile) {
    this.rootView = rootView;
    this.rlTopBg = rlTopBg;
    this.tvDes = tvDes;
    this.tvFollow = tvFollow;
    this.tvTile = tvTile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Reads the root between MethodTracer i and o calls that share this method's number, the same
    // pairing used by inflate and bind.
    MethodTracer.i(18015);
    LinearLayout methodRet = rootView;
    MethodTracer.o(18015);
    return methodRet;
  }

  @NonNull
  public static LiveLayoutFollowPlayerGuideBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    MethodTracer.i(18013);
    // With attach false the parent only shapes layout parameters; attachToParent true then needs a
    // non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.live_layout_follow_player_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveLayoutFollowPlayerGuideBinding binding = bind(root);
    MethodTracer.o(18013);
    return binding;
  }

  @NonNull
  public static LiveLayoutFollowPlayerGuideBinding bind(@NonNull View rootView) {
    MethodTracer.i(18014);
    int id;
    // id is reassigned before each lookup, so a break reports the first absent child in the order
    // rlTopBg, tvDes, tvFollow, tvTile.
    missingId: {
      id = R.id.rlTopBg;
      RelativeLayout rlTopBg = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBg == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvTile;
      TextView tvTile = ViewBindings.findChildViewById(rootView, id);
      if (tvTile == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. The three TextView arguments share a
      // type, so their order must follow the constructor exactly.
      LiveLayoutFollowPlayerGuideBinding binding = new LiveLayoutFollowPlayerGuideBinding((LinearLayout) rootView,
          rlTopBg, tvDes, tvFollow, tvTile);
      MethodTracer.o(18014);
      return binding;
    }
    // Reached only when a lookup returned null. A missing tvFollow, for example, gives a message
    // of the fixed prefix followed by its package:id/tvFollow name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exc = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18014);
    throw exc;
  }
}
