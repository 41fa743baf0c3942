/*
 * Binds the live_view_join_seat_guide layout, a ConstraintLayout root containing one required
 * ImageView. Either inflate path ends in bind. bind finds the image by ID, throws naming ivIcon if
 * it is absent, and otherwise wraps the root and the image together.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewJoinSeatGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  public LiveViewJoinSeatGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    MethodTracer.i(102246);
    ConstraintLayout constraintLayout = this.rootView;
    MethodTracer.o(102246);
    return constraintLayout;
  }

  @NonNull
  public static LiveViewJoinSeatGuideBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.i(102243);
    // Null parent and false give a standalone root; its layout_ attributes have no parent to
    // generate params from, so they are not turned into layout params.
    LiveViewJoinSeatGuideBinding inflate = inflate(inflater, null, false);
    MethodTracer.o(102243);
    return inflate;
  }

  @NonNull
  public static LiveViewJoinSeatGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(102244);
    View root = inflater.inflate(R.layout.live_view_join_seat_guide, parent, false);
    // Attaching after inflation, rather than through inflate, keeps root as the returned view, so
    // bind always receives the layout's own root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    LiveViewJoinSeatGuideBinding bind = bind(root);
    MethodTracer.o(102244);
    return bind;
  }

  @NonNull
  public static LiveViewJoinSeatGuideBinding bind(@NonNull View rootView) {
    MethodTracer.i(102245);
    ImageView icon = rootView.findViewById(R.id.ivIcon);
    if (icon == null) {
      NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(
          "ivIcon"));
      MethodTracer.o(102245);
      throw nullPointerException;
    }
    // The cast assumes the root is a ConstraintLayout; bind on any other view type that has an
    // ivIcon child throws ClassCastException after the lookup succeeds.
    LiveViewJoinSeatGuideBinding liveViewJoinSeatGuideBinding = new LiveViewJoinSeatGuideBinding((ConstraintLayout) rootView, icon);
    MethodTracer.o(102245);
    return liveViewJoinSeatGuideBinding;
  }
}
