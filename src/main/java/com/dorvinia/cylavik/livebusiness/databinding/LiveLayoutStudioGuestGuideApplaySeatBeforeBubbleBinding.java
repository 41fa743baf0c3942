/*
 * Binds a bubble layout whose root is a LinearLayout holding an inner LinearLayout and two
 * TextViews. Both inflate overloads inflate the layout detached and add it to parent only when
 * attachToParent is true. Both then pass the inflated root to bind. bind resolves the three
 * children in a fixed order and casts the root. It throws a NullPointerException naming the first
 * child it cannot find.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveLayoutStudioGuestGuideApplaySeatBeforeBubbleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final TextView requestUpSeat;

  @NonNull
  public final TextView tip;

  /**
   * Keeps the references as given. Only bind checks them for null.
   */
  public LiveLayoutStudioGuestGuideApplaySeatBeforeBubbleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bg, @NonNull TextView requestUpSeat, @NonNull TextView tip) {
    this.rootView = rootView;
    this.bg = bg;
    this.requestUpSeat = requestUpSeat;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLayoutStudioGuestGuideApplaySeatBeforeBubbleBinding inflate(
      @NonNull LayoutInflater inflater) {
    MethodTracer.enter(99625);
    // Delegates with no parent and no attaching, so the returned root stands alone until a caller
    // adds it somewhere.
    LiveLayoutStudioGuestGuideApplaySeatBeforeBubbleBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(99625);
    return binding;
  }

  @NonNull
  public static LiveLayoutStudioGuestGuideApplaySeatBeforeBubbleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(99626);
    // Inflated with attachToRoot false, so the layout's own root comes back even when parent is
    // given.
    View root = inflater.inflate(R.layout.live_layout_studio_guest_guide_applay_seat_before_bubble, parent, false);
    // Requires a non-null parent when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    LiveLayoutStudioGuestGuideApplaySeatBeforeBubbleBinding binding = bind(root);
    MethodTracer.exit(99626);
    return binding;
  }

  @NonNull
  public static LiveLayoutStudioGuestGuideApplaySeatBeforeBubbleBinding bind(@NonNull View rootView) {
    MethodTracer.enter(99627);
    // Each lookup first records the name reported if that view turns out to be missing
    String missingId;
    // Order is bg, then requestUpSeat, then tip. For example, if bg is found but requestUpSeat is
    // not, the lookup of tip never runs and the message ends with "requestUpSeat".
    missingId: {
      missingId = "bg";
      LinearLayout bg = rootView.findViewById(R.id.bg);
      if (bg == null) {
        break missingId;
      }

      missingId = "requestUpSeat";
      TextView requestUpSeat = rootView.findViewById(R.id.request_up_seat);
      if (requestUpSeat == null) {
        break missingId;
      }

      missingId = "tip";
      TextView tip = rootView.findViewById(R.id.tip);
      if (tip == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException; this is
      // reached only after all three lookups succeed.
      LiveLayoutStudioGuestGuideApplaySeatBeforeBubbleBinding binding = new LiveLayoutStudioGuestGuideApplaySeatBeforeBubbleBinding(
          (LinearLayout) rootView, bg, requestUpSeat, tip);
      MethodTracer.exit(99627);
      return binding;
    }
    // missingId is reassigned before every lookup, so it names the one that returned null.
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(99627);
    throw exception;
  }
}
