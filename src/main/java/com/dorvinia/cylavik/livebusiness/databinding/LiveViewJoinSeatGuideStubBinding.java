/*
 * Binds the live_view_join_seat_guide_stub layout, whose root is a LiveJoinSeatGuideView. It
 * exposes both that root and a LiveJoinSeatGuideView found by the live_join_seat_guide_layout ID.
 * The inflate overloads funnel into bind, which does the lookup, throws if it fails and then casts
 * the root.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.live.component.roomOperation.seatGuide.ui.widget.LiveJoinSeatGuideView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewJoinSeatGuideStubBinding implements ViewBinding {
  @NonNull
  public final LiveJoinSeatGuideView rootView;

  /**
   * View.findViewById matches the view it is called on as well as its descendants, so this can be
   * the same object as rootView when the root carries the ID.
   */
  @NonNull
  public final LiveJoinSeatGuideView joinSeatGuideLayout;

  public LiveViewJoinSeatGuideStubBinding(@NonNull LiveJoinSeatGuideView rootView,
      @NonNull LiveJoinSeatGuideView joinSeatGuideLayout) {
    this.rootView = rootView;
    this.joinSeatGuideLayout = joinSeatGuideLayout;
  }

  @Override
  @NonNull
  public LiveJoinSeatGuideView getRoot() {
    MethodTracer.i(113162);
    LiveJoinSeatGuideView liveJoinSeatGuideView = this.rootView;
    MethodTracer.o(113162);
    return liveJoinSeatGuideView;
  }

  @NonNull
  public static LiveViewJoinSeatGuideStubBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.i(113159);
    LiveViewJoinSeatGuideStubBinding inflate = inflate(inflater, null, false);
    MethodTracer.o(113159);
    return inflate;
  }

  @NonNull
  public static LiveViewJoinSeatGuideStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(113160);
    // When attachToParent is true, parent must be non-null, since addView is called on it directly
    // after inflation.
    View root = inflater.inflate(R.layout.live_view_join_seat_guide_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveViewJoinSeatGuideStubBinding bind = bind(root);
    MethodTracer.o(113160);
    return bind;
  }

  @NonNull
  public static LiveViewJoinSeatGuideStubBinding bind(@NonNull View rootView) {
    MethodTracer.i(113161);
    LiveJoinSeatGuideView joinSeatGuideLayout = rootView.findViewById(R.id.live_join_seat_guide_layout);
    if (joinSeatGuideLayout == null) {
      // The message uses the camelCase name liveJoinSeatGuideLayout, not the resource name
      // live_join_seat_guide_layout, so search for the resource name when tracing this error.
      NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(
          "liveJoinSeatGuideLayout"));
      MethodTracer.o(113161);
      throw nullPointerException;
    }
    LiveViewJoinSeatGuideStubBinding liveViewJoinSeatGuideStubBinding = new LiveViewJoinSeatGuideStubBinding((LiveJoinSeatGuideView) rootView, joinSeatGuideLayout);
    MethodTracer.o(113161);
    return liveViewJoinSeatGuideStubBinding;
  }
}
