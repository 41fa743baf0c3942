/*
 * Binds the home_live_item_view_follow_place_holder layout, rooted in a FrameLayout, to an inner
 * FrameLayout and an icon-font arrow view. inflate creates the view and passes it to bind. bind
 * resolves both ids in order and either returns the binding or throws a NullPointerException
 * naming the first missing field. Each static method and getRoot pair MethodTracer enter and exit
 * calls with one number.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.home.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeLiveItemViewFollowPlaceHolderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * An inner FrameLayout found by id, separate from rootView.
   */
  @NonNull
  public final FrameLayout llPlaceholder;

  @NonNull
  public final IconFontTextView tvArrow;

  public HomeLiveItemViewFollowPlaceHolderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout llPlaceholder, @NonNull IconFontTextView tvArrow) {
    this.rootView = rootView;
    this.llPlaceholder = llPlaceholder;
    this.tvArrow = tvArrow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    MethodTracer.enter(88161);
    FrameLayout it = rootView;
    MethodTracer.exit(88161);
    return it;
  }

  @NonNull
  public static HomeLiveItemViewFollowPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(88158);
    // Null parent and no attach yield a standalone root.
    HomeLiveItemViewFollowPlaceHolderBinding it = inflate(inflater, null, false);
    MethodTracer.exit(88158);
    return it;
  }

  @NonNull
  public static HomeLiveItemViewFollowPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(88159);
    // Attachment happens only through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_live_item_view_follow_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    HomeLiveItemViewFollowPlaceHolderBinding it = bind(root);
    MethodTracer.exit(88159);
    return it;
  }

  @NonNull
  public static HomeLiveItemViewFollowPlaceHolderBinding bind(@NonNull View rootView) {
    MethodTracer.enter(88160);
    // Each missing view breaks out with its name for the error message.
    String missingId;
    missingId: {
      // llPlaceholder is checked first, so if both views are absent the message names it rather
      // than tvArrow.
      missingId = "llPlaceholder";
      FrameLayout llPlaceholder = rootView.findViewById(R.id.ll_placeholder);
      if (llPlaceholder == null) {
        break missingId;
      }

      missingId = "tvArrow";
      IconFontTextView tvArrow = rootView.findViewById(R.id.tv_arrow);
      if (tvArrow == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout at the top of the layout; any other type throws
      // ClassCastException.
      HomeLiveItemViewFollowPlaceHolderBinding rv = new HomeLiveItemViewFollowPlaceHolderBinding((FrameLayout) rootView,
          llPlaceholder, tvArrow);
      MethodTracer.exit(88160);
      return rv;
    }
    NullPointerException e = new NullPointerException("Missing required view with ID: " + missingId);
    // Exit is logged ahead of the throw so the tracer pair stays matched.
    MethodTracer.exit(88160);
    throw e;
  }
}
