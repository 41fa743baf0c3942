/*
 * Binds a bubble layout whose root is a RelativeLayout holding an inner RelativeLayout and one
 * TextView. The inflate overloads inflate the layout detached, attach it to parent only on
 * request, and pass the inflated root to bind. bind finds the two children in order, casts the
 * root, and throws a NullPointerException naming the first child it cannot find.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveLayoutStudioGuestGuideBubbleUpSeatIngBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bg;

  @NonNull
  public final TextView tip;

  /**
   * Stores the references without checks. Null-safety comes from bind.
   */
  public LiveLayoutStudioGuestGuideBubbleUpSeatIngBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bg, @NonNull TextView tip) {
    this.rootView = rootView;
    this.bg = bg;
    this.tip = tip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLayoutStudioGuestGuideBubbleUpSeatIngBinding inflate(
      @NonNull LayoutInflater inflater) {
    MethodTracer.enter(80889);
    // Uses no parent, so nothing is attached and no parent layout params apply.
    LiveLayoutStudioGuestGuideBubbleUpSeatIngBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(80889);
    return binding;
  }

  @NonNull
  public static LiveLayoutStudioGuestGuideBubbleUpSeatIngBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(80890);
    // attachToRoot is false, so the inflated root is returned and attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.live_layout_studio_guest_guide_bubble_up_seat_ing, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    LiveLayoutStudioGuestGuideBubbleUpSeatIngBinding binding = bind(root);
    MethodTracer.exit(80890);
    return binding;
  }

  @NonNull
  public static LiveLayoutStudioGuestGuideBubbleUpSeatIngBinding bind(@NonNull View rootView) {
    MethodTracer.enter(80891);
    // Each lookup first records the name reported if that view turns out to be missing
    String missingId;
    // bg is checked before tip. If bg is missing, tip is never looked up and the message names
    // "bg".
    missingId: {
      missingId = "bg";
      RelativeLayout bg = rootView.findViewById(R.id.bg);
      if (bg == null) {
        break missingId;
      }

      missingId = "tip";
      TextView tip = rootView.findViewById(R.id.tip);
      if (tip == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise the cast throws ClassCastException.
      LiveLayoutStudioGuestGuideBubbleUpSeatIngBinding binding = new LiveLayoutStudioGuestGuideBubbleUpSeatIngBinding(
          (RelativeLayout) rootView, bg, tip);
      MethodTracer.exit(80891);
      return binding;
    }
    // Only reached through a break, with missingId naming the absent child.
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(80891);
    throw exception;
  }
}
