/*
 * Binds the room background layout, which needs four child views: an effect view, two image views
 * and a marker view. inflate adds the layout to parent and passes parent to bind. bind looks the
 * four children up in a fixed order and builds the binding only when all of them are found;
 * otherwise it throws with the name of the first one missing.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.effect.ui.widget.HyEffectView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveViewRoomBackgroundBinding implements ViewBinding {

   @NonNull public final View rootView;

   @NonNull public final HyEffectView effectView;

   @NonNull public final ImageView ivSingRoomStageBg;

   @NonNull public final ImageView ivStaticBg;

   @NonNull public final View viewBgMark;

  /**
   * The effect view arrives as effectViewDynamicBg, matching its layout id, but is stored in the
   * field effectView.
   */
  public LiveViewRoomBackgroundBinding(
      @NonNull View rootView,
      @NonNull HyEffectView effectViewDynamicBg,
      @NonNull ImageView ivSingRoomStageBg,
      @NonNull ImageView ivStaticBg,
      @NonNull View viewBgMark) {
      this.rootView = rootView;
      this.effectView = effectViewDynamicBg;
      this.ivSingRoomStageBg = ivSingRoomStageBg;
      this.ivStaticBg = ivStaticBg;
      this.viewBgMark = viewBgMark;
  }

   @Override
   @NonNull public View getRoot() {
        return rootView;
  }

  @NonNull
  public static LiveViewRoomBackgroundBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
      MethodTracer.enter(129171);
      // A null parent throws before any inflation, with the tracer exit recorded first.
      if (parent == null) {
          NullPointerException nullPointerException = new NullPointerException("parent");
          MethodTracer.exit(129171);
          throw nullPointerException;
      }
      // Attaching to parent makes parent the root that is handed to bind.
      inflater.inflate(R.layout.live_view_room_background, parent);
    LiveViewRoomBackgroundBinding liveViewRoomBackgroundBinding = bind(parent);
      MethodTracer.exit(129171);
      return liveViewRoomBackgroundBinding;
  }

  @NonNull
  public static LiveViewRoomBackgroundBinding bind(@NonNull View rootView) {
      MethodTracer.enter(129172);

      int id;
      // Each lookup overwrites id before it searches, so after a break id names the view that
      // failed. For example, if only ivStaticBg is missing, id is R.id.ivStaticBg and the two
      // views already found are discarded.
      missingId: {
          id = R.id.effectViewDynamicBg;
          HyEffectView effectViewDynamicBg = ViewBindings.findChildViewById(rootView, id);
          if (effectViewDynamicBg == null) {
              break missingId;
          }

          id = R.id.ivSingRoomStageBg;
          ImageView ivSingRoomStageBg = ViewBindings.findChildViewById(rootView, id);
          if (ivSingRoomStageBg == null) {
              break missingId;
          }

          id = R.id.ivStaticBg;
          ImageView ivStaticBg = ViewBindings.findChildViewById(rootView, id);
          if (ivStaticBg == null) {
              break missingId;
          }

          id = R.id.viewBgMark;
          View viewBgMark = ViewBindings.findChildViewById(rootView, id);
          if (viewBgMark == null) {
              break missingId;
          }

          LiveViewRoomBackgroundBinding liveViewRoomBackgroundBinding = new LiveViewRoomBackgroundBinding(rootView,
              effectViewDynamicBg, ivSingRoomStageBg, ivStaticBg, viewBgMark);
          MethodTracer.exit(129172);
          return liveViewRoomBackgroundBinding;
      }
      // The resolved name of the failing id goes into the exception text, and the tracer exit runs
      // just before the throw.
      String missingId = rootView.getResources().getResourceName(id);
      NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
      MethodTracer.exit(129172);
      throw nullPointerException;
  }
}
